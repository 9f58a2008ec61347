import java.applet.Applet;
import java.awt.Button;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

public class ActionCenter extends java.applet.Applet {
Thread timer;
 private static Hashtable instances;
 public static ActionCenter getInstanceNamed(String sTargetName) {
     // Enumeration order is unspecified, so with two applets sharing a name either may be
     // returned. The result is null when none matches.
     Enumeration e = instances.elements();
     ActionCenter target = null;
     while (e.hasMoreElements() && target == null) {
         ActionCenter a = (ActionCenter)e.nextElement();
         if (sTargetName.equals(a.getParameter("name")))
             target = a;
     }
     return target;
     }
final java.awt.Panel managePanel = new java.awt.Panel();
java.awt.Color background;
java.util.Vector      registrants = new java.util.Vector(10);
java.util.Vector      selectedItems = new java.util.Vector(10);
final int             initialActionsCapacity = 5;
java.util.Vector      actionButtons = new java.util.Vector(initialActionsCapacity);
java.util.Vector      actionMAXTARGETS = new java.util.Vector(initialActionsCapacity);
java.util.Vector      actionMINTARGETS = new java.util.Vector(initialActionsCapacity);

public void init() {
    if (instances == null)
        instances = new Hashtable();
    // Keyed by itself, the table acts as a set of every initialized instance of the class, until
    // destroy removes it.
    instances.put(this, this);	
    System.err.println("Initializing "+toString());
    String sBackground = getParameter("bgcolor");
    if (sBackground == null)
	background = java.awt.Color.white;
    else {
	    // The value is read as hex RGB, with or without a leading "#", so "FF0000" gives red.
	    background = new java.awt.Color(Integer.parseInt(sBackground.startsWith("#") ? sBackground.substring(1) : sBackground,16));
    }
	setLayout(new java.awt.GridLayout(1,1));
	managePanel.setBackground(background);
	add(managePanel);
	String sActions = getParameter("Actions");
	if (sActions != null) {  // we have actions
	    // parse the string assuming a single-space delimiter
	    String sRemaining = sActions;
	    do {
		   String sTrimmedRemaining = sRemaining.trim();
		   // The string is trimmed first, so a space is never at index 0. "Open  Close" yields
		   // "Open", then " Close" is trimmed on the next pass. A blank parameter still yields one
		   // button with an empty label.
		   int nextSpace = sTrimmedRemaining.indexOf(" ");
		   String sAction;
		   if (nextSpace > 0) {
		       // set sAction to the substring
		       sAction = sTrimmedRemaining.substring(0,nextSpace);
		       sRemaining = sTrimmedRemaining.substring(nextSpace+1);
		       }
		   else {
		       sAction = sTrimmedRemaining;
		       sRemaining = null;
		       }
		    // for each sAction, append a Button
		    Button btn = new java.awt.Button(sAction);
		    actionButtons.addElement(btn);
			// refresh and set the max
			int nTargets = 0;
			// Integer.parseInt(null) also throws NumberFormatException. An absent MAXTARGETS
			// therefore becomes 999 and an absent MINTARGETS becomes 0, each with a status
			// message.
			String sTargets = getParameter(sAction + "MAXTARGETS");
			try {
				nTargets = Integer.parseInt(sTargets);
				}
			catch (NumberFormatException e1) {
				showDebugStatus("Bad number in " + sAction + "MAXTARGETS parameter, "+ sTargets);
				nTargets = 999;
				}
			actionMAXTARGETS.addElement(new Integer(nTargets));
			nTargets = 0;
			sTargets = getParameter(sAction + "MINTARGETS");
			try {
				nTargets = Integer.parseInt(sTargets);
				}
			catch (NumberFormatException e1) {
				showDebugStatus("Bad number in " + sAction + "MINTARGETS parameter, "+ sTargets);
				nTargets = 0;
				}
			actionMINTARGETS.addElement(new Integer(nTargets));
			// Nothing is selected yet, so the count is 0 and only a zero minimum can be met.
			if (nTargets == 0)
				btn.enable();
			else
				btn.disable();
			} while (sRemaining != null);	    
        	    }
	// With no actions this is GridLayout(0,1), which GridLayout accepts.
	managePanel.setLayout(new java.awt.GridLayout(actionButtons.size(),1));	    
	for (int y = 0; y < actionButtons.size(); y++) {
    	Button btnTMP = (Button)actionButtons.elementAt(y);
		managePanel.add(btnTMP);
		// The peer is created first so that preferredSize reflects the label.
		btnTMP.addNotify();
		btnTMP.resize(btnTMP.preferredSize());
		}
    this.show();  
} // init 
public void destroy() {
    instances.remove(this);
    }
/**
 * This shares the monitor with itemStateChanged, so the registrant list cannot grow during a
 * recount.
 */
synchronized public void registerParticipantSelector(java.applet.Applet appletSelector) {
	registrants.addElement(appletSelector);
	}
synchronized public void itemStateChanged(java.awt.Event event) {
// Step 1: For each action, count the selected participants for which it is valid.
int[] aCounts = new int[actionButtons.size()];
boolean[] aGoods = new boolean[actionButtons.size()];
for (int y=0; y<actionButtons.size(); y++) {
    aCounts[y]=0;
    aGoods[y]=true;
	}
for (int z=0; z<registrants.size(); z++) {
    // Each registrant must implement ParticipantSelectable and return Participant objects, or the
    // casts throw ClassCastException.
    Object selectedObjects[] = ((ParticipantSelectable)registrants.elementAt(z)).getSelectedObjects();
    for (int x=0; x<selectedObjects.length; x++) {
		/* For each Participant selected, 
		 count the actions it allows and mark those it does not allow.
		 Step 2 enables a button only if every selected participant allows
		 its action and the count is within the action's target limits. */
		
		for (int y=0; y<actionButtons.size(); y++) {
	    	String sAction = ((Button)actionButtons.elementAt(y)).getLabel();
			if (((Participant)selectedObjects[x]).getActionIsValid(sAction)) {
		    	aCounts[y]++;
				}
		    else {
				aGoods[y]=false;
				}
		} // for actions
	    } // for selected objects
	} // for registrants
for (int y=0; y<actionButtons.size(); y++) {
    int nMaxTargets = ((Integer)actionMAXTARGETS.elementAt(y)).intValue();
    int nMinTargets = ((Integer)actionMINTARGETS.elementAt(y)).intValue();
    int x = aCounts[y];
	// aGoods drops on any refusal, so an enabled button means every selected participant allowed
	// it. For example, three selected with min 1 and max 2 gives a count of 3 and disables it.
	if (x <= nMaxTargets && x >= nMinTargets && aGoods[y])
	        ((Button)actionButtons.elementAt(y)).enable();
    else  
        ((Button)actionButtons.elementAt(y)).disable();
} // for actions
} // itemStateChanged
synchronized public boolean action(java.awt.Event event, Object whatAction) {
/* Check that the action is one of our buttons.
   If no items are selected, show the button's URL (button_name + "URL")
   in its target frame (button_name + "URLTARGETFRAME", default "_self"),
   else build a query string from the subjects of the selected items and
   append it to the button's URL.
*/
int action = -1;
    // With duplicate labels the last matching index wins.
    for (int y = 0; y < actionButtons.size(); y++)
        if (((Button)actionButtons.elementAt(y)).getLabel().equals(whatAction))
            action = y;
    if (action == -1)
        return false; // not an action we contain.
    Button myBtn = (Button)event.target;
    String sAction = myBtn.getLabel();	
    String sURL = getParameter(sAction + "URL");
	// Without a URL parameter the label itself is used as a relative URL.
	if (sURL == null) sURL = sAction;
	String sWindow = getParameter(sAction + "URLTARGETFRAME");
	if (sWindow == null) sWindow = "_self";
    if (selectedItems.size() == 0) {
		try {
		    getAppletContext().showDocument(new URL(getDocumentBase(), sURL), sWindow);
		}
		catch (Exception e) {
		  showDebugStatus("Exception trying to show the "+sAction+" URL, " + sURL +
		  " in the frame "+sWindow+". The exception message was " + e.getMessage());
		}
        return true;
        }
// Assuming selected items, compose query string
	int selectedCount = selectedItems.size();
	showStatus("Processing " + Integer.toString(selectedCount)+" item(s).");
    String sqs = new String("subject=");
	for (int i = 0; i < selectedCount; i++) {
		sqs = sqs.concat(((Applet)(selectedItems.elementAt(i))).getParameter("subject"));
		if (i != selectedCount - 1)
			sqs = sqs.concat(",");
    	} // for sources  
    try {
	// The subject list is appended after "&". A URL parameter "list?x=1" with subjects a and b
	// gives "list?x=1&subject=a,b", resolved against the document base.
	getAppletContext().showDocument( new URL(getDocumentBase(), sURL + "&" +sqs), sWindow);
	}
    catch (Exception e) {
	showDebugStatus("Exception trying to show the "+sAction+" URL, " + sURL +
	  " in the frame "+sWindow+". The exception message was " + e.getMessage());
	}
   return true;
} // action   
public void showDebugStatus(String sMessage) {
	super.showStatus(sMessage);
	}	
} // class ActionCenter
