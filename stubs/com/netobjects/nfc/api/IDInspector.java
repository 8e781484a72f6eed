// Stand-in for NetObjects Fusion's component API (com.netobjects.nfc.api), which can't be had here.
package com.netobjects.nfc.api;

//---------------------------------------------------------------------------------------------------------------------------------------------------
// IDInspector - Fusion's property inspector, handed to PropertyListener.
//---------------------------------------------------------------------------------------------------------------------------------------------------
public class IDInspector
{
} // IDInspector
