// Stand-in for NetObjects Fusion's component API (com.netobjects.nfc.api), which can't be had here.
package com.netobjects.nfc.api;

//---------------------------------------------------------------------------------------------------------------------------------------------------
// DRect - a rectangle on the page layout.
//---------------------------------------------------------------------------------------------------------------------------------------------------
public class DRect
{
	private final int left, top, right, bottom;

	public DRect(int left, int top, int right, int bottom)
	{
		this.left = left; this.top = top; this.right = right; this.bottom = bottom;
	}

	public int getLeft() { return left; }
	public int getTop() { return top; }
	public int getRight() { return right; }
	public int getBottom() { return bottom; }
} // DRect
