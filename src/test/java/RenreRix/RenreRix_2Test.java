/*
 * Tests the Ticker Tape component through Host, which acts as the page builder: before each test a
 * new component is installed and dropped on a layout, and the tests then change properties by
 * their display names and check the values read back, the inspector lines or the published applet
 * tag. Writes go through Host.set, which first turns a Link value of the form "URL TARGET" into a
 * new link asset id. Reads call PropertyListener directly. One DAssetManager per test holds the
 * link assets, so the copy test can count them.
 */
package RenreRix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DLayout;
import com.netobjects.nfc.api.DRect;
import com.netobjects.nfc.api.Host;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RenreRix_2Test
{
	/**
	 * JUnit Jupiter makes a new test instance for each test, so every test gets its own component,
	 * assets and layout.
	 */
	RenreRix_2 ticker = new RenreRix_2();
	DAssetManager assets = new DAssetManager();
	DLayout layout = new DLayout();

	@BeforeEach
	void installAndDrop()
	{
		// Install must come first, because it stores "/components/" as the code base that begins
		// the published code attribute.
		assertEquals("Ticker Tape", Host.install(ticker, assets, "/components/"));
		// A 300 by 20 rectangle, which the published tag gives back as width 300 and height 20.
		ticker.onDrop(layout, new DRect(10, 10, 310, 30), 1);
	}

	String get(String name)
	{
		// Get=1 asks for the current value, so the empty Value is ignored.
		return ticker.PropertyListener(name, "", 1, 0, null);
	}

	void set(String name, String value)
	{
		// Host.set looks the name up through onInspect to get its index and type before it calls
		// PropertyListener with Get=0.
		Host.set(ticker, assets, name, value);
	}

	String publish()
	{
		// Host.publish writes only the first object on the layout, so this relies on the drop
		// having placed exactly one.
		return Host.publish(ticker, assets, layout);
	}

	//---------------------------------------------------------------------------------------------------------------------------------------------------
	// Jobs
	//---------------------------------------------------------------------------------------------------------------------------------------------------
	@Test
	void dropPlacesTheAppletWhichPublishesTheDefaults()
	{
		assertEquals(1, layout.objects.size());
		assertEquals("<applet code=\"/components/TickerTape.class\" width=\"300\" height=\"20\">\n"
			+ "<param name=\"speed\" value=\"25\">\n<param name=\"framecolor\" value=\"lightGray\">\n"
			+ "<param name=\"backcolor\" value=\"black\">\n<param name=\"ledcolor\" value=\"green\">\n"
			+ "<param name=\"ledtype\" value=\"0\">\n<param name=\"LEDsize\" value=\"2\">\n"
			+ "<param name=\"text1\" value=\"\">\n<param name=\"link1\" value=\"\">\n<param name=\"target1\" value=\"\">\n"
			+ "</applet>", publish());
	}

	@Test
	void inspectListsEachPropertyWithItsTypeAndValue()
	{
		set("Number of Messages", "2");
		set("Text for Message 2", "Hello");
		List<String> lines = Host.inspect(ticker);
		assertEquals(11, lines.size());
		assertEquals("Number of Messages [Collection] = 2", lines.get(0));
		assertEquals("Text for Message 2 [String] = Hello", lines.get(3));
		// A URL property that has no link set reads as -1.
		assertEquals("URL for Message 2 [Link] = -1", lines.get(4));
		// The Set value is an index into the listed names: 6 is Light Gray, which matches the
		// default framecolor lightGray.
		assertEquals("Frame Color [Set(Black,Blue,Cyan,Dark Gray,Gray,Green,Light Gray,Magenta,Orange,Pink,Red,White,Yellow)] = 6", lines.get(6));
		assertEquals("LED Font Size [Collection] = 2", lines.get(10));
	}

	@Test
	void publishSendsTheSettingsAndMessages()
	{
		set("Number of Messages", "2");
		set("Text for Message 2", "Sale");
		set("URL for Message 2", "http://example.org/sale _top");
		set("Speed", "40");
		set("Frame Color", "10");
		set("Background Color", "11");
		set("LED Color", "12");
		set("LED Type", "2");
		set("LED Font Size", "4");
		String tag = publish();
		for (String param : new String[] { "speed\" value=\"40", "framecolor\" value=\"red", "backcolor\" value=\"white",
			"ledcolor\" value=\"yellow", "ledtype\" value=\"2", "LEDsize\" value=\"4", "text2\" value=\"Sale",
			"link2\" value=\"http://example.org/sale", "target2\" value=\"_top" })
			assertTrue(tag.contains("<param name=\"" + param + "\">"), param);
	}

	@Test
	void copyKeepsTheLinkAssetsUntilItsLastCopyIsDeleted() throws Exception
	{
		set("URL for Message 1", "http://example.org/news _blank");
		// Host.copy clones the component and then calls onCopy on the clone, so both share link 1.
		RenreRix_2 copy = (RenreRix_2) Host.copy(ticker);
		ticker.onFinalize();
		// One asset is left because the copy still uses it; the count reaches 0 only once the copy
		// is finalized too.
		assertEquals(1, assets.GetAssetCount());
		String published = Host.publish(copy, assets, layout);
		assertTrue(published.contains("<param name=\"link1\" value=\"http://example.org/news\">"));
		assertTrue(published.contains("<param name=\"target1\" value=\"_blank\">"));
		copy.onFinalize();
		assertEquals(0, assets.GetAssetCount());
	}

	//---------------------------------------------------------------------------------------------------------------------------------------------------
	// Rules
	//---------------------------------------------------------------------------------------------------------------------------------------------------
	@Test
	void settingsAreClampedToTheirLimits()
	{
		// Each row gives the property, the value written and the value expected back.
		String[][] cases = { { "Speed", "0", "1" }, { "Speed", "51", "50" }, { "LED Type", "-1", "0" }, { "LED Type", "3", "2" },
			{ "LED Font Size", "0", "1" }, { "LED Font Size", "11", "10" } };
		for (String[] c : cases)
		{
			set(c[0], c[1]);
			assertEquals(c[2], get(c[0]), c[0] + "=" + c[1]);
		}
	}

	@Test
	void messageCountIgnoresBelowOneCapsAtFiftyAndClearsMessagesAboveIt()
	{
		set("Number of Messages", "0");
		assertEquals("1", get("Number of Messages"));
		set("Number of Messages", "60");
		assertEquals("50", get("Number of Messages"));

		set("Text for Message 2", "Gone");
		set("URL for Message 2", "http://example.org/");
		set("Number of Messages", "1");
		set("Number of Messages", "2");
		assertEquals("", get("Text for Message 2"));
		assertEquals("-1", get("URL for Message 2"));
	}

	@Test
	void linkTargetIsTakenOnlyWhenTheLinkHasNoFrames()
	{
		set("URL for Message 1", "http://example.org/ _blank");
		assertTrue(publish().contains("<param name=\"target1\" value=\"_blank\">"));
		// Added directly because Host.set always creates links without frames.
		int framed = assets.AddLink("http://example.org/framed", "_blank", true);
		ticker.PropertyListener("URL for Message 1", Integer.toString(framed), 0, 2, null);
		assertTrue(publish().contains("<param name=\"target1\" value=\"\">"));
	}

	@Test
	void publishSendsLedTypeZeroForTypeOneBelowSizeThree()
	{
		set("LED Type", "1");
		assertTrue(publish().contains("<param name=\"ledtype\" value=\"0\">"));
		set("LED Font Size", "3");
		assertTrue(publish().contains("<param name=\"ledtype\" value=\"1\">"));
	}

	@Test
	void reDropOnlyRepairsALedSizeOfZero()
	{
		set("Speed", "40");
		// A second drop with fDrop 0 keeps Speed and does not place a second applet.
		ticker.onDrop(layout, new DRect(0, 0, 100, 10), 0);
		assertEquals("40", get("Speed"));
		assertEquals(1, layout.objects.size());

		// A new, never-dropped instance reads LED Font Size 2 after a drop with fDrop 0.
		RenreRix_2 loaded = new RenreRix_2();
		loaded.onDrop(layout, new DRect(0, 0, 100, 10), 0);
		assertEquals("2", loaded.PropertyListener("LED Font Size", "", 1, 0, null));
	}
}
