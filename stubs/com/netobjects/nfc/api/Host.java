// Stand-in for NetObjects Fusion: a short example that does Fusion's part for the Ticker Tape component.
// Run: java -cp target/classes com.netobjects.nfc.api.Host "Property Name=Value" ...
package com.netobjects.nfc.api;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Host
{
	static final IDInspector inspector = new IDInspector();

	//---------------------------------------------------------------------------------------------------------------------------------------------------
	// install - note the folder the component comes from, then install it.
	//---------------------------------------------------------------------------------------------------------------------------------------------------
	public static String install(ComponentApp component, DAssetManager assets, String codeBase)
	{
		DDrawJava.codeBase = codeBase;
		return component.onInstall(assets, codeBase);
	}

	//---------------------------------------------------------------------------------------------------------------------------------------------------
	// set - set a property as the inspector does. A Link's value is "URL [TARGET]": it is added as a link asset and its id handed on.
	//---------------------------------------------------------------------------------------------------------------------------------------------------
	public static void set(ComponentApp component, DAssetManager assets, String name, String value)
	{
		CStringArray names = new CStringArray(), types = new CStringArray();
		component.onInspect(names, types);
		int index = names.entries.indexOf(name);
		if (index >= 0 && types.entries.get(index).equals("Link"))
		{
			String[] link = value.trim().split("\\s+", 2);
			value = Integer.toString(assets.AddLink(link[0], link.length > 1 ? link[1] : "", false));
		}
		component.PropertyListener(name, value, 0, index, inspector);
	}

	//---------------------------------------------------------------------------------------------------------------------------------------------------
	// inspect - the inspector's lines, NAME [TYPE] = VALUE.
	//---------------------------------------------------------------------------------------------------------------------------------------------------
	public static List<String> inspect(ComponentApp component)
	{
		CStringArray names = new CStringArray(), types = new CStringArray();
		component.onInspect(names, types);
		List<String> lines = new ArrayList<>();
		for (int i = 0; i < names.entries.size(); i++)
			lines.add(names.entries.get(i) + " [" + types.entries.get(i) + "] = "
				+ component.PropertyListener(names.entries.get(i), "", 1, i, inspector));
		return lines;
	}

	//---------------------------------------------------------------------------------------------------------------------------------------------------
	// publish - publish the component and write its applet as it stands on the page.
	//---------------------------------------------------------------------------------------------------------------------------------------------------
	public static String publish(ComponentApp component, DAssetManager assets, DLayout layout)
	{
		component.onPublish(assets, 0);
		return layout.objects.get(0).toString();
	}

	//---------------------------------------------------------------------------------------------------------------------------------------------------
	// copy - a shallow clone, then the component's own onCopy.
	//---------------------------------------------------------------------------------------------------------------------------------------------------
	public static ComponentApp copy(ComponentApp component) throws CloneNotSupportedException
	{
		ComponentApp copy = component.clone();
		copy.onCopy();
		return copy;
	}

	public static void main(String[] args) throws Exception
	{
		Class<?> type = Class.forName("RenreRix.RenreRix_2");
		ComponentApp ticker = (ComponentApp) type.getDeclaredConstructor().newInstance();
		DAssetManager assets = new DAssetManager();
		String codeBase = Paths.get(type.getProtectionDomain().getCodeSource().getLocation().toURI()) + File.separator;
		System.out.println("Installed: " + install(ticker, assets, codeBase));

		DLayout layout = new DLayout();
		ticker.onDrop(layout, new DRect(20, 20, 420, 50), 1);
		for (String arg : args)
			set(ticker, assets, arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
		for (String line : inspect(ticker))
			System.out.println(line);
		System.out.println(publish(ticker, assets, layout));

		ComponentApp copy = copy(ticker);
		ticker.onFinalize();
		System.out.println("link assets left: " + assets.GetAssetCount());
		System.out.println(publish(copy, assets, layout));
		copy.onFinalize();
		System.out.println("link assets left: " + assets.GetAssetCount());
		ticker.onUnInstall(assets);
	}
} // Host
