package RenreRix;

import com.netobjects.nfc.api.CStringArray;
import com.netobjects.nfc.api.ComponentApp;
import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DDrawJava;
import com.netobjects.nfc.api.DLayout;
import com.netobjects.nfc.api.DRect;
import com.netobjects.nfc.api.IDInspector;

import java.util.ResourceBundle;

/**
 * Ticker tape plug-in: keeps the message texts, their link asset ids and targets, and the display
 * settings, and passes them to the ticker tape applet as parameters on publish.
 */
public class RenreRix_2 extends ComponentApp
{
	/**
	 * Fixed value so serialized instances stay compatible with this class.
	 */
	static final long serialVersionUID = -3238717140016679597L;
	//---------------------------------------------------------------------------------------------------------------------------------------------------
    // Data Members
    //--------------------------------------------------------------------------------------------------------------------------------------------------
    //  These arrays correspond to the variable length collection of images. This can be as many as we need, 
    // limited only by the "MaxImages" value specified in the onInstall method
    int numImages;        // Number of images that the user has specified.
    int MaxImages;        // This is the maximum number of images for the plug-in.

	// These areas keep track of the specified colors, and size of the Ticker Tape.
	int Speed;			// Speed of the ticker tape.
	int Frame;			// Index into the Frame color
	int Background;		// Index into the background color
	int LED;			// Index into the LED color
	int LEDType;		// Index into the LED type
	int LEDSize;		// Size of the LED's    ( 1, 2, 3, 4, ....  10  )

    //--------------------------------------------------------------------------------------------------------------------------------------------------
    // Internal variables
    //--------------------------------------------------------------------------------------------------------------------------------------------------
    DAssetManager assetMan;  // Asset manager interface.
	DDrawJava theJavaApplet;	// Pointer to the java applet for the ticker tape.

	String[] imageNames;
	int[]    imageURLs;
	String[] linkTargets;


	//---------------------------------------------------------------------------------------------------------------------------------------------------
    // allocateImageArray - allocate an new image array, resizeable.
    //---------------------------------------------------------------------------------------------------------------------------------------------------
    void allocateImageArray(int n)
	{
		imageNames = new String[n];
        imageURLs = new int[n];
	    linkTargets = new String[n];
		for (int cnt=0; cnt < n; cnt++)
		{
			// -1 marks a message with no link: onPublish publishes an empty link for it, and
			// onCopy and onFinalize skip it. Empty strings keep AddParam from receiving null text
			// or targets.
			imageURLs[cnt] = -1; imageNames[cnt] = ""; linkTargets[cnt] = "";
		} // for - initialize
	} // allocateImageArray


    //-----------------------------------------------------------------------------------------------------------------------------
    // onCopy - since we have to write our own copy functionality, do it here.
    //-----------------------------------------------------------------------------------------------------------------------------
    public void onCopy()
    {
      String[] imageNamesOld;
      int[]    imageURLsOld;
      String[] linkTargetsOld;

      // Keep the old arrays, then allocate new storage for the image names, urls and link targets.
      imageNamesOld = imageNames;
      imageURLsOld = imageURLs;
      linkTargetsOld = linkTargets;
       
      // The new arrays are sized to MaxImages, not numImages, so raising the count later stays in
      // bounds. The old references are kept first because this call replaces the fields.
      allocateImageArray(MaxImages);

      // Now we need to copy all the data from the old arrays to the new ones.

      for (int cnt = 0; cnt < numImages; cnt++) 
      {
        imageNames[cnt] = imageNamesOld[cnt];
        // Both 0 and -1 mean no asset. Only real ids are copied and passed to CopyAsset, the same
        // ids that onFinalize later passes to RemoveAsset.
        if (imageURLsOld[cnt] != 0 && imageURLsOld[cnt] != -1)
        {
	        imageURLs[cnt] = imageURLsOld[cnt];
	        linkTargets[cnt] = linkTargetsOld[cnt];
	        assetMan.CopyAsset(imageURLsOld[cnt]);
        }
      } // for 
    } // onCopy 


    //---------------------------------------------------------------------------------------------------------------------------------------------------
    // onDrop - user has dropped a new plug-in instance on to the current layout
    //---------------------------------------------------------------------------------------------------------------------------------------------------
    public void onDrop(DLayout layout, DRect r,int fDrop)
    {
		// Any Throwable during setup is discarded, so onDrop never throws to its caller; fields
		// assigned before the failure keep their values.
		try 
		{
			// A new drop (fDrop == 1) sets up the applet; otherwise only the LED size is repaired.
			if (fDrop == 1)
			{
                // Set internal variables.
			  	numImages = 1;
			  	// Defaults: Frame 6 and LED 5 are SetColor indexes (lightGray and green), and
			  	// Background 0 is black.
			  	Speed = 25;
			  	Frame = 6;
			  	Background = 0;
			  	LED = 5;
			  	LEDType = 0;
			  	LEDSize = 2;
	   		  
			  	// Allocate storage for the image names, urls and link targets.
			  	allocateImageArray(MaxImages);

			 	theJavaApplet = new DDrawJava();

				theJavaApplet.setImageFile(theJavaApplet.getCodeBase() + "TickerTape.jpg");
				theJavaApplet.setStretch(2);
				theJavaApplet.setAppletFileName(theJavaApplet.getCodeBase() + "TickerTape.class");
				theJavaApplet.SetPositionRect(r.getLeft(),r.getTop(),r.getRight(),r.getBottom());

				// Now add the object to the layout. ***** IMPORTANT
				layout.AddObject(theJavaApplet);
			}
			else 
			{
				// Any fDrop other than 1 keeps the existing settings; only an LEDSize of 0 is
				// reset to the default of 2.
				if (LEDSize == 0)
					LEDSize = 2;
			}
		} catch (Throwable e) {} // catch
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------
    // onFinalize - clean up the plug-in - remove the assets referenced by the messages.
    //---------------------------------------------------------------------------------------------------------------------------------------------------
    protected void onFinalize() 
    {
        for (int cnt = 0; cnt < numImages; cnt++) {
			// Only asset ids set through PropertyListener are removed; 0 and -1 are skipped.
			if ((imageURLs[cnt] != 0) && (imageURLs[cnt] != -1) )
		        assetMan.RemoveAsset(imageURLs[cnt]);
		} // for
    }
    //---------------------------------------------------------------------------------------------------------------------------------------------------
    // onInspect -- User has selected the plug-in item. Determine the values and attributes
    //---------------------------------------------------------------------------------------------------------------------------------------------------

    public void onInspect(CStringArray Names,CStringArray Types)
    {
	  // add property for number of messages.
      Names.Set(ResourceBundle.getBundle("RenreRix").getString("Number_of_Messages"));
      Types.Set("Collection");
	 
	  // add properties for each of the images with text.  Text is a string. URL is a link.
      for (int cnt=0; cnt < numImages; cnt++)
	  {
	    // These names must match, character for character, the names built in PropertyListener,
	    // because lookups there use compareTo == 0. Numbering starts at 1, so index 0 is "... 1".
	    Names.Set(ResourceBundle.getBundle("RenreRix").getString("Text_for_Message") + " " + Integer.toString(cnt+1));
	    Types.Set("String");
        Names.Set(ResourceBundle.getBundle("RenreRix").getString("URL_for_Message") + " " + Integer.toString(cnt+1));
        Types.Set("Link");
      }
	 
      // add property for speed;
      Names.Set(ResourceBundle.getBundle("RenreRix").getString("Speed"));
      Types.Set("Collection");
      Names.Set(ResourceBundle.getBundle("RenreRix").getString("Frame_Color"));
      Types.Set("Set(" + ResourceBundle.getBundle("RenreRix").getString("Color_List") + ")");
      Names.Set(ResourceBundle.getBundle("RenreRix").getString("Background_Color"));
      Types.Set("Set(" + ResourceBundle.getBundle("RenreRix").getString("Color_List") + ")");
      Names.Set(ResourceBundle.getBundle("RenreRix").getString("LED_Color"));
      Types.Set("Set(" + ResourceBundle.getBundle("RenreRix").getString("Color_List") + ")");
      Names.Set(ResourceBundle.getBundle("RenreRix").getString("LED_Type"));
      Types.Set("Collection");
      Names.Set(ResourceBundle.getBundle("RenreRix").getString("LED_Font_Size"));
      Types.Set("Collection");
   }

    //---------------------------------------------------------------------------------------------------------------------------------------------------
    // onInstall - set the maximum number of images. Store a pointer to the associated asset manager
    //---------------------------------------------------------------------------------------------------------------------------------------------------
    public String onInstall(DAssetManager cam,String codeBase)
    {
       // This is the maximum number of images or URL's we want the plug-in to maintain.
       MaxImages = 50;
       // Later asset calls in onCopy, onFinalize, onPublish and PropertyListener all go through
       // this stored manager.
       assetMan = cam;
       return(ResourceBundle.getBundle("RenreRix").getString("Component_Name"));
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------
    // onPublish - publish the plug-in. Build publish paramaters for the ticker tape applet
    //---------------------------------------------------------------------------------------------------------------------------------------------------
    public void onPublish(DAssetManager asm,int context)
    {
		// Protect against empty pointers.
		if (linkTargets == null)
		{
			// If linkTargets is null it is rebuilt with numImages empty entries, so every target
			// parameter below has a value.
			linkTargets = new String[numImages];
			for (int i=0; i < numImages; i++)
				linkTargets[i] = "";
		}

		theJavaApplet.AddParam("speed","int",Integer.toString(Speed));

		// Modify the basic colors
		SetColor("framecolor",Frame);
		SetColor("backcolor",Background);
		SetColor("ledcolor",LED);
		// LED type 1 below size 3 is published as type 0 while the stored LEDType stays unchanged;
		// for example, type 1 at size 2 publishes "0".
		if ((LEDSize < 3) && (LEDType == 1))
 		   theJavaApplet.AddParam("ledtype","int","0");
		else theJavaApplet.AddParam("ledtype","int",Integer.toString(LEDType));
		// A size below 1 is written back to the field as 2, the same default onDrop uses.
		if (LEDSize < 1)
			LEDSize = 2;
        theJavaApplet.AddParam("LEDsize","int",Integer.toString(LEDSize));


        // Parameters are numbered from 1, so index 0 publishes text1, link1 and target1.
        for (int cnt = 0; cnt < numImages; cnt++) 
		{
			theJavaApplet.AddParam("text"+ Integer.toString(cnt+1),"String",imageNames[cnt]);
			String theURL;

			// Only -1 gives an empty link; any other id is resolved to a location relative to the
			// publish context.
			if (imageURLs[cnt] != -1)
				theURL = assetMan.GetAssetRelativeLocation(imageURLs[cnt],context,1); 
			else theURL = "";

			theJavaApplet.AddParam("link"+ Integer.toString(cnt+1),"String",theURL);
			theJavaApplet.AddParam("target"+ Integer.toString(cnt+1),"String",linkTargets[cnt]);
		} // for
    } // onPublish - publish plug-in.

    //---------------------------------------------------------------------------------------------------------------------------------------------------
    // onUnInstall - uninstall - nothing to do.
    //---------------------------------------------------------------------------------------------------------------------------------------------------
    public void onUnInstall(DAssetManager cam)
    {
      return;
    } // onUnInstall


    //---------------------------------------------------------------------------------------------------------------------------------------------------
    // PropertyListener -- Caller has requested a get or set operations on this plug-in.
    //---------------------------------------------------------------------------------------------------------------------------------------------------
    public  String PropertyListener( String Event,String Value,int Get,int propIndex,IDInspector insp)
    {
	  if (Get == 1) {
	   // Get requests return the stored value as a string; names are matched against the same
	   // localized labels listed in onInspect.
	   if ( Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("Number_of_Messages")) == 0)
	     return( Integer.toString(numImages));
		else if (Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("Speed")) == 0)
			return(Integer.toString(Speed));
		else if (Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("Frame_Color")) == 0)
			return(Integer.toString(Frame));
		else if (Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("Background_Color")) == 0)
			return(Integer.toString(Background));
		else if (Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("LED_Color")) == 0)
			return(Integer.toString(LED));
		else if (Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("LED_Type")) == 0)
			return(Integer.toString(LEDType));
		else if (Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("LED_Font_Size")) == 0)
			return(Integer.toString(LEDSize));
		else {
		 for( int cnt=0; cnt < numImages; cnt++)
		   if ( Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("Text_for_Message") + " " + Integer.toString(cnt+1)) == 0)
		       return( imageNames[cnt]);
		   else if (Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("URL_for_Message") + " " + Integer.toString(cnt+1)) == 0)
		       return( Integer.toString( imageURLs[cnt]));
	    }
	  } else {                 // Changing a value

       // ---------- First, check for number of messages.
	   if ( Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("Number_of_Messages")) == 0) {
	    // Value must be a decimal integer, because parseInt throws on anything else and nothing
	    // here catches it. A count below 1 is ignored and the old count is kept.
	    int newNumImages = Integer.parseInt(Value,10);

	    if (newNumImages >= 1) {
		  // Set the current number of images.
          numImages = newNumImages;
		  // Counts above MaxImages are capped; for example, 80 becomes 50.
		  if (numImages > MaxImages) 
		  {
		    numImages = MaxImages;
	      } // if - failed test for MaxImages
		  // Clear out all images and URL's above the current number.
		  for (int i = newNumImages; i < MaxImages; i++) 
		  {
		    // Entries above the new count are reset, so shrinking from 5 to 3 sets entries 3 and 4
		    // back to -1 and empty text.
		    imageURLs[i] = -1; imageNames[i] = "";
		  }
       } // if valid count
	 } else if (Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("Speed")) == 0) {
	     Speed = Integer.parseInt(Value,10);
		 // Speed is clamped to 1..50; for example, 0 becomes 1 and 75 becomes 50.
		 if (Speed < 1) Speed = 1;
		 else if (Speed > 50) Speed = 50;
	 } else if (Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("Frame_Color")) == 0) {
	     // Color indexes are stored unclamped; SetColor adds no parameter for values outside
	     // 0..12.
	     Frame = Integer.parseInt(Value,10);
	 } else if (Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("Background_Color")) == 0) {
	     Background = Integer.parseInt(Value,10);
	 } else if (Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("LED_Color")) == 0) {
	     LED = Integer.parseInt(Value,10);
	 } else if (Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("LED_Type")) == 0) {
	     LEDType = Integer.parseInt(Value,10);
		 // LED type is clamped to 0..2.
		 if (LEDType < 0)
			 LEDType = 0;
		 else if (LEDType > 2)
			 LEDType = 2;
	 } else if (Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("LED_Font_Size")) == 0) {
	     LEDSize = Integer.parseInt(Value,10);
		 // LED size is clamped to 1..10.
		 if (LEDSize < 1)
			 LEDSize = 1;
		 else if (LEDSize > 10)
			 LEDSize = 10;
	 } else { // Not a number of images. Set an image or it's URL
	  
       // ---------- We now try to match up the image URL or name.
       for (int cnt = 0; cnt < numImages; cnt++) 
	   {
         // Text and link names are tested separately against the same 1-based names that onInspect
         // builds.
         if ( Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("Text_for_Message") + " " + Integer.toString(cnt+1)) == 0)
           imageNames[cnt] = Value;
         if ( Event.compareTo(ResourceBundle.getBundle("RenreRix").getString("URL_for_Message") + " " + Integer.toString(cnt+1)) == 0)
		 {
           imageURLs[cnt] = Integer.parseInt(Value,10);
		   // A link without frames takes its target from the asset manager; otherwise the target
		   // is blank.
		   if (assetMan.LinkHasFrames(imageURLs[cnt]) == 0)
		      linkTargets[cnt] = assetMan.GetTargetFromLink(imageURLs[cnt]);
		   else linkTargets[cnt] = "";
		} // if 
      } // For images
      // --------------------
	 } // if ticker tape
    } // if get
    // Set requests, and get requests that match no property, return an empty string.
    return("");
  } // PropertyListener

  /**
   * Adds one color-name parameter for indexes 0..12; any other index adds nothing.
   */
  private void SetColor(String VarName,int SetVal)
  {
	  // Map the color index to the color name passed to the applet.
	  if (SetVal == 0)
		  theJavaApplet.AddParam(VarName,"String","black");
	  else if (SetVal == 1)
		  theJavaApplet.AddParam(VarName,"String","blue");
      else if (SetVal == 2)
		  theJavaApplet.AddParam(VarName,"String","cyan");
      else if (SetVal == 3)
		  theJavaApplet.AddParam(VarName,"String","darkGray");
      else if (SetVal == 4)
		  theJavaApplet.AddParam(VarName,"String","gray");
      else if (SetVal == 5)
		  theJavaApplet.AddParam(VarName,"String","green");
      else if (SetVal == 6)
		  theJavaApplet.AddParam(VarName,"String","lightGray");
      else if (SetVal == 7)
		  theJavaApplet.AddParam(VarName,"String","magenta");
      else if (SetVal == 8)
		  theJavaApplet.AddParam(VarName,"String","orange");
      else if (SetVal == 9)
		  theJavaApplet.AddParam(VarName,"String","pink");
      else if (SetVal == 10)
		  theJavaApplet.AddParam(VarName,"String","red");
      else if (SetVal == 11)
		  theJavaApplet.AddParam(VarName,"String","white");
      else if (SetVal == 12)
		  theJavaApplet.AddParam(VarName,"String","yellow");
  } // SetColor
} // RenreRix_2
