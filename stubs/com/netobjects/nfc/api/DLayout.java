// Stand-in for NetObjects Fusion's component API (com.netobjects.nfc.api), which can't be had here.
package com.netobjects.nfc.api;

import java.util.ArrayList;
import java.util.List;

//---------------------------------------------------------------------------------------------------------------------------------------------------
// DLayout - a page layout: keeps the objects placed on it.
//---------------------------------------------------------------------------------------------------------------------------------------------------
public class DLayout
{
	public final List<DDrawJava> objects = new ArrayList<>();

	public void AddObject(DDrawJava object)
	{
		objects.add(object);
	}
} // DLayout
