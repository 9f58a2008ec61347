package com.ibm.webexec.util;

import java.net.MalformedURLException;
import java.net.URL;

/* This class represents a Task in Webexec Framework.
 * Additional context for the function of this class can be
 * found in the JavaDoc for the webExec class and other
 * classes derived from TreeInterface.
 */

public class Task implements com.ibm.webexec.navarea.TreeInterface


{

	public final static int STATE_UNKNOWN = 0;
	public final static int CREATED = 1;
	public final static int OPEN = 2; /* Interface is open */
	public final static int READY = 3; /* Interface is active */
	public final static int INACTIVE = 4; /* Interface is minimized */
	public final static int CLOSED = 5; /* User closed down interface */

	private String keyString;
	private String taskName;
	private int taskState = STATE_UNKNOWN;
	private webExec ourTeam = null;
	private com.ibm.webexec.navarea.Tree taskTree = null;
	private java.util.Hashtable overriddenProps = null;
	private java.util.Hashtable registeredInterfacesForTask = null;
	private boolean taskEnabled = true;
	private StringBuffer myStringBuffer = new StringBuffer();

	/**
	 * The hub must not be null, because the name and ".enabled" flag are read from its properties
	 * here. For example, key "t1" reads "t1" and "t1.enabled".
	 */
	public Task(String keyString, webExec ourTeam) {

		this.keyString = keyString;
		this.ourTeam = ourTeam;
		this.taskName = this.ourTeam.properties.getProperty(this.keyString);
		this.taskTree = new com.ibm.webexec.navarea.Tree(this);
		this.taskState = CREATED;

		/* If we are passed in a task, and it contains a .enabled=0 */
		/* in the properties, then we will start in a disabled */
		/* state. In this case, we assume a .enabled value of 1 */
		/* or for that matter, anything other than 0 means a */
		/* task is enabled. */

		myStringBuffer.setLength(0);
		myStringBuffer.append(keyString).append(".enabled");
		String enabledValue = this.ourTeam.properties.getProperty(myStringBuffer.toString());
		// Only an exact "0" disables the task; a missing value, "1" or anything else leaves it
		// enabled.
		if ((enabledValue != null) && enabledValue.equals("0")) {
			this.taskEnabled = false;
		} else {
			this.taskEnabled = true;
		}

	}

	public String getName() {
		return taskName;
	}

	public int getState() {
		return taskState;
	}

	public com.ibm.webexec.navarea.Tree getTree() {
		return taskTree;
	}

	public boolean isApplicable(String Context) {
		return (true);
	}

	public boolean isEnabled() {
		return (taskEnabled);
	}

	/**
	 * TASK_ENABLE_CHANGED fires only on a real change to this task, and then the new flag is
	 * pushed to every task below it in the tree. Exceptions during the walk are printed and
	 * swallowed.
	 */
	public void setEnabled(boolean newState, java.applet.Applet toBeReportedAs) {

		boolean enabledStateChanged = false;

		if (taskEnabled != newState) {
			taskEnabled = newState;
			ourTeam.taskEvent(new TaskEvent(this, toBeReportedAs, TaskEvent.TASK_ENABLE_CHANGED));
			enabledStateChanged = true;
		}
		taskEnabled = newState;

		try {
			if (taskTree.getNextTreeElementAtLowerLevel() == null) {
				return;
			}
			// Tree callers are cast to Task, so a non-Task node throws ClassCastException, which
			// the catch below absorbs.
			enableTraverse((Task) taskTree.getNextTreeElementAtLowerLevel().getCaller(),
					newState, enabledStateChanged, toBeReportedAs);
		} catch (Exception e) {
			e.printStackTrace();
			return;

		}
	}

	/**
	 * An event fires only if nothing higher on this path has already reported and this task's flag
	 * differs. The return value tells whether a change has been reported on the path so far.
	 */
	public boolean enableTask(boolean newState, boolean enabledStateChanged, java.applet.Applet toBeReportedAs) {

		/* Check to see if the overall task state is */
		/* different from the state of the current task */
		/* we are processing */
		if ((enabledStateChanged == false) && (taskEnabled != newState)) {
			taskEnabled = newState;
			ourTeam.taskEvent(new TaskEvent(this, toBeReportedAs, TaskEvent.TASK_ENABLE_CHANGED));
			enabledStateChanged = true;
		}

		taskEnabled = newState;
		return (enabledStateChanged);
	}

	/**
	 * The walk is depth first. Children get the flag this node returns, but siblings get the flag
	 * passed in. So one report suppresses reports beneath it, but not beside it.
	 */
	public void enableTraverse(Task startPoint, boolean newState,
			boolean enabledStateChanged, java.applet.Applet toBeReportedAs) {

		if (startPoint != null) {
			boolean changed = startPoint.enableTask(newState, enabledStateChanged, toBeReportedAs);

			if (startPoint.getTree().getNextTreeElementAtLowerLevel() != null) {
				enableTraverse((Task) startPoint.getTree().getNextTreeElementAtLowerLevel().getCaller(),
						newState, changed, toBeReportedAs);
			}

			if (startPoint.getTree().getNextTreeElementAtSameLevel() != null) {
				enableTraverse((Task) startPoint.getTree().getNextTreeElementAtSameLevel().getCaller(),
						newState, enabledStateChanged, toBeReportedAs);
			}

		}
	}

	/**
	 * Lookup order is: overrides on this task, then "<key>.<name>", then scoped
	 * "TaskDefault.<name>", then global "TaskDefault.<name>". If none has it, the result is null.
	 * For example, key "t1" with name "target" tries "t1.target" before "TaskDefault.target".
	 */
	public synchronized Object getTaskProperty(String propName) {

		Object propValue = null;

		// Check to see if the overridden properties have it
		if (overriddenProps != null) {
			propValue = overriddenProps.get(propName);
		}
		// In order to not create Strings for each of the
		// properties we are going to use on a per event basis
		// we are going to use a reusable StringBuffer object here

		// First see if the specific property name for this task exists
		if (propValue == null) {
			myStringBuffer.setLength(0);
			myStringBuffer.append(keyString).append(".").append(propName);
			propValue = ourTeam.properties.getProperty(myStringBuffer.toString());
		}
		// Now see if a Task default property exists
		// First try to get a scoped property
		if (propValue == null) {
			myStringBuffer.setLength(0);
			myStringBuffer.append("TaskDefault.").append(propName);
			propValue = ourTeam.properties.getScopedProperty(keyString, myStringBuffer.toString());
		}

		// failing that, get a global property that applies to anyone
		if (propValue == null) {
			myStringBuffer.setLength(0);
			myStringBuffer.append("TaskDefault.").append(propName);
			propValue = ourTeam.properties.getProperty(myStringBuffer.toString());
		}
		return propValue;
	}

	/**
	 * The default is returned only when every lookup source yields null.
	 */
	public Object getTaskProperty(String propName, Object Default) {
		Object propValue = getTaskProperty(propName);
		if (propValue != null) {
			return propValue;
		} else {
			return Default;
		}
	}

	/**
	 * Hashtable throws NullPointerException on a null key or value, and it is swallowed here. So
	 * passing null stores nothing, and any earlier override stays in place.
	 */
	public void setTaskProperty(String propName, Object propValue) {
		if (overriddenProps == null) {
			overriddenProps = new java.util.Hashtable();
		}
		try {
			overriddenProps.put(propName, propValue);
		} catch (Exception e) {
		}
	}

	public boolean openInterface(java.applet.Applet toBeReportedAs) {

		String urlString = (String) getTaskProperty("filename");
		// Relative filenames resolve against the source URL for this key, or the applet's document
		// base when there is none.
		URL sourceURL = ourTeam.properties.getSourceURL(keyString);
		if (sourceURL == null) {
			sourceURL = toBeReportedAs.getDocumentBase();
		}

		/* Check to make sure we have a URL */
		if (urlString == null) {
			System.err.println("ERROR - No URL");
			return (false);
		}

		/* Now make a URL so we can open it */
		URL theURL = null;

		try {
			// The string is tried as an absolute URL first, and is resolved against the base only
			// if that is malformed.
			theURL = new URL(urlString);
		} catch (MalformedURLException e) {
			try {
				theURL = new URL(sourceURL, urlString);
			} catch (MalformedURLException e1) {
				System.err.println("ERROR - Invalid URL");
				return (false);
			}
		}

		String targetFrame = (String) getTaskProperty("target", "bottom");

		// The state becomes OPEN and the event fires before the document is shown.
		taskState = OPEN;
		ourTeam.taskEvent(new TaskEvent(this, toBeReportedAs));

		toBeReportedAs.getAppletContext().showDocument(theURL, targetFrame);

		// The watchdog reports a missing herald unless this task reaches READY within the
		// configured time.
		new TimerThread(this).start();

		return (true);
	}

	/**
	 * Unlike the one-argument form, this resolves against the document base only, starts no
	 * watchdog and fails silently on null.
	 */
	public boolean openInterface(java.applet.Applet toBeReportedAs, String urlString) {

		/* Check to make sure we were passed all the required information */
		if (urlString == null) {
			return (false);
		}

		/* Now make a URL so we can open it */
		URL theURL = null;

		try {
			theURL = new URL(urlString);
		} catch (MalformedURLException e) {
			try {
				theURL = new URL(toBeReportedAs.getDocumentBase(), urlString);
			} catch (MalformedURLException e1) {
				System.err.println("ERROR - Invalid URL");
				return (false);
			}
		}

		String targetFrame = (String) getTaskProperty("target", "bottom");

		taskState = OPEN;
		ourTeam.taskEvent(new TaskEvent(this, toBeReportedAs));

		toBeReportedAs.getAppletContext().showDocument(theURL, targetFrame);

		return (true);
	}

	public boolean refreshInterface(java.applet.Applet toBeReportedAs) {
		return (true);
	}

	public void interfaceReady(java.applet.Applet toBeReportedAs) {

		// Reaching READY is what stops a running watchdog.
		taskState = READY;
		String msgtitle = toBeReportedAs.getParameter("title");
		String msgsubtitle = toBeReportedAs.getParameter("subtitle");
		String message = toBeReportedAs.getParameter("message");
		String msgsvrt = toBeReportedAs.getParameter("severity");
		String msgFieldHelpUrl = toBeReportedAs.getParameter("FieldHelpUrl");
		String msgHelpTopicsUrl = toBeReportedAs.getParameter("HelpTopicsUrl");
		String msgHelpIndexUrl = toBeReportedAs.getParameter("HelpIndexUrl");
		String msgRestartUrl = toBeReportedAs.getParameter("restartUrl");
		String objectId = toBeReportedAs.getParameter("objectid");

		if (registeredInterfacesForTask == null) {
			registeredInterfacesForTask = new java.util.Hashtable(20);
		}
		registeredInterfacesForTask.put(toBeReportedAs, toBeReportedAs);
		// Missing applet parameters arrive as null and are not stored, so values from an earlier
		// interface remain.
		this.setTaskProperty("title", msgtitle);
		this.setTaskProperty("subtitle", msgsubtitle);
		this.setTaskProperty("message", message);
		this.setTaskProperty("severity", msgsvrt);
		this.setTaskProperty("FieldHelpUrl", msgFieldHelpUrl);
		this.setTaskProperty("HelpTopicsUrl", msgHelpTopicsUrl);
		this.setTaskProperty("HelpIndexUrl", msgHelpIndexUrl);
		this.setTaskProperty("restartUrl", msgRestartUrl);
		this.setTaskProperty("objectid", objectId);
		ourTeam.taskEvent(new TaskEvent(this, toBeReportedAs));
	}

	public void interfaceUpdated(java.applet.Applet toBeReportedAs) {

		ourTeam.taskEvent(new TaskEvent(this, toBeReportedAs));
	}

	public void interfaceInactive(java.applet.Applet toBeReportedAs) {

		// The event fires before the applet is unregistered.
		taskState = INACTIVE;
		ourTeam.taskEvent(new TaskEvent(this, toBeReportedAs));
		if (registeredInterfacesForTask != null) {
			registeredInterfacesForTask.remove(toBeReportedAs);
		}
	}

	public void interfaceClosed(java.applet.Applet toBeReportedAs) {

		taskState = CLOSED;
		ourTeam.taskEvent(new TaskEvent(this, toBeReportedAs));
		if (registeredInterfacesForTask != null) {
			registeredInterfacesForTask.remove(toBeReportedAs);
		}
	}

	public boolean openHelpInterface(java.applet.Applet toBeReportedAs) {
		return (true);
	}

	public void processObject(com.ibm.webexec.navarea.Tree calledTreeNode,
			Object objectToBeProcessed,
			String className) {

		if (className.equals("visitor")) {
			processVisitorRequest(calledTreeNode, (VisitorInterface) objectToBeProcessed);
		}
	}

	public void processVisitorRequest(com.ibm.webexec.navarea.Tree calledTreeNode,
			VisitorInterface Go) {
		Go.visit(calledTreeNode.getCaller());
	}

	public void addingSameLevel(com.ibm.webexec.navarea.Tree superior) {
	}

	public void addingLowerLevel(com.ibm.webexec.navarea.Tree superior) {
	}

	public void initFromParent(com.ibm.webexec.navarea.Tree superior) {
	}

	public String getKey() {
		return (keyString);
	}

	public String toString() {
		return (getClass().getName() + ":" + hashCode() + "(Key=" + keyString + ",eventHub="
				+ ourTeam.getClass().getName() + ":" + ourTeam.hashCode() + ",name=" + taskName + ")");
	}

	public void noHeraldDetected() {
		/*
		 * This method should only be called from the TimerThread in the event
		 * that we cannot find a task that was supposed to resolve the task
		 * that was re-directed.
		 */
		if (ourTeam.getCurrentTask() == this) {
			String msg = (String) getTaskProperty("noHeraldMessage", "No HeraldApplet found!");
			String sev = (String) getTaskProperty("noHeraldSeverity", "1");
			ourTeam.messageEvent(new MessageEvent(new Message(msg, (Integer.valueOf(sev)).intValue()),
					this));
		}
	} // public void noHeraldDetected()

	/**
	 * Get property, first check in this task, then check to global
	 * properties.
	 */
	public Object getProperty(String propertyName) {
		// Unlike getTaskProperty, this skips per-key and TaskDefault entries and falls straight to
		// global properties.
		Object propertyValue = null;
		// Check to see if the overridden properties have it
		if (overriddenProps != null) {
			propertyValue = overriddenProps.get(propertyName);
		}
		if (propertyValue == null) {
			propertyValue = ourTeam.properties.getProperty(propertyName);
		}
		return propertyValue;
	} // end of getProperty

	/**
	 * Returns the value of the SourceURL task property if it is set and is a
	 * valid URL, otherwise returns the source URL held in the properties for
	 * this task's key.
	 */
	public URL getSourceURL() {
		try {
			String urlString = (String) getTaskProperty("SourceURL");
			URL url;
			// A missing, empty or malformed SourceURL, or any other failure, falls back to the
			// source URL stored for this key.
			if (urlString == null || urlString.length() <= 0) {
				url = null;
			} else {
				try {
					url = new URL(urlString);
				} catch (Exception e) {
					url = null;
				}
			}
			if (url != null) {
				return url;
			}
		} catch (Throwable throwable) {
		}
		return ourTeam.properties.getSourceURL(keyString);
	} // end of getSourceURL

} //////////////////////// end of class Task ///////////////////////////////////
