// Stand-in for NetObjects Fusion's component API (com.netobjects.nfc.api), which can't be had here.
package com.netobjects.nfc.api;

import java.util.HashMap;
import java.util.Map;

//---------------------------------------------------------------------------------------------------------------------------------------------------
// DAssetManager - the site's link assets, each kept while it has users.
//---------------------------------------------------------------------------------------------------------------------------------------------------
public class DAssetManager
{
	static class Link
	{
		String url, target;
		boolean hasFrames;
		int users = 1;
	}

	final Map<Integer, Link> links = new HashMap<>();
	int lastId = 0;

	// Adds a link, as Fusion's link dialog does, and returns its id.
	public int AddLink(String url, String target, boolean hasFrames)
	{
		Link link = new Link();
		link.url = url; link.target = target; link.hasFrames = hasFrames;
		links.put(++lastId, link);
		return lastId;
	}

	public int GetAssetCount()
	{
		return links.size();
	}

	public void CopyAsset(int id)
	{
		links.get(id).users++;
	}

	public void RemoveAsset(int id)
	{
		if (--links.get(id).users == 0)
			links.remove(id);
	}

	public int LinkHasFrames(int id)
	{
		return links.get(id).hasFrames ? 1 : 0;
	}

	public String GetTargetFromLink(int id)
	{
		return links.get(id).target;
	}

	public String GetAssetRelativeLocation(int id, int context, int flags)
	{
		return links.get(id).url;
	}
} // DAssetManager
