// Stand-in for NetObjects Fusion's component API (com.netobjects.nfc.api), which can't be had here.
package com.netobjects.nfc.api;

import java.util.LinkedHashMap;
import java.util.Map;

//---------------------------------------------------------------------------------------------------------------------------------------------------
// DDrawJava - a Java applet object on a page, written as an <applet> tag when published.
//---------------------------------------------------------------------------------------------------------------------------------------------------
public class DDrawJava
{
	static String codeBase = "";	// Folder the host installed the component from, set by the host.

	String imageFile;
	int stretch;
	String appletFileName;
	DRect position;
	final Map<String, String> params = new LinkedHashMap<>();

	public String getCodeBase()
	{
		return codeBase;
	}

	public void setImageFile(String file) { imageFile = file; }
	public void setStretch(int stretch) { this.stretch = stretch; }
	public void setAppletFileName(String name) { appletFileName = name; }

	public void SetPositionRect(int left, int top, int right, int bottom)
	{
		position = new DRect(left, top, right, bottom);
	}

	// A name given again replaces its value; the order of first use is kept.
	public void AddParam(String name, String type, String value)
	{
		params.put(name, value);
	}

	public String toString()
	{
		StringBuilder tag = new StringBuilder("<applet code=\"" + appletFileName + "\" width=\""
			+ (position.getRight() - position.getLeft()) + "\" height=\"" + (position.getBottom() - position.getTop()) + "\">\n");
		for (Map.Entry<String, String> param : params.entrySet())
			tag.append("<param name=\"" + param.getKey() + "\" value=\"" + param.getValue().replace("&", "&amp;").replace("\"", "&quot;") + "\">\n");
		return tag.append("</applet>").toString();
	}
} // DDrawJava
