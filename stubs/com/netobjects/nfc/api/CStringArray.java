// Stand-in for NetObjects Fusion's component API (com.netobjects.nfc.api), which can't be had here.
package com.netobjects.nfc.api;

import java.util.ArrayList;
import java.util.List;

//---------------------------------------------------------------------------------------------------------------------------------------------------
// CStringArray - a list of strings filled by the component, read back by the host.
//---------------------------------------------------------------------------------------------------------------------------------------------------
public class CStringArray
{
	final List<String> entries = new ArrayList<>();

	public void Set(String value)
	{
		entries.add(value);
	}
} // CStringArray
