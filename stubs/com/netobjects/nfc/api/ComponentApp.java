// Stand-in for NetObjects Fusion's component API (com.netobjects.nfc.api), which can't be had here.
package com.netobjects.nfc.api;

import java.io.Serializable;

//---------------------------------------------------------------------------------------------------------------------------------------------------
// ComponentApp - the base of a component: the handlers Fusion calls.
//---------------------------------------------------------------------------------------------------------------------------------------------------
public abstract class ComponentApp implements Serializable, Cloneable
{
	public abstract String onInstall(DAssetManager cam, String codeBase);
	public abstract void onUnInstall(DAssetManager cam);
	public abstract void onDrop(DLayout layout, DRect r, int fDrop);
	public abstract void onInspect(CStringArray Names, CStringArray Types);
	public abstract String PropertyListener(String Event, String Value, int Get, int propIndex, IDInspector insp);
	public abstract void onPublish(DAssetManager asm, int context);
	public abstract void onCopy();
	protected abstract void onFinalize();

	// Fusion copies a component as a shallow clone, then calls onCopy on the copy.
	protected ComponentApp clone() throws CloneNotSupportedException
	{
		return (ComponentApp) super.clone();
	}
} // ComponentApp
