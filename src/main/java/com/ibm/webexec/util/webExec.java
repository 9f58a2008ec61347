package com.ibm.webexec.util;

import java.util.Enumeration;
import java.util.Vector;

///////////////////////////////////////////////////////////////////////////////
///
/// webExec - The event hub shared by a team of applets. Tasks and messages
/// report through it, and it hands each event on to the viewing areas that
/// have registered as listeners.
///
///////////////////////////////////////////////////////////////////////////////
public class webExec {
	/**
	 * The task definitions, read by each Task of this team.
	 */
	public ScopedProperties properties = new ScopedProperties();
	private Task currentTask = null;
	private Vector listeners = new Vector(5);

	/**
	 * An id for this one instance, so two equal objects still give two ids.
	 */
	public static String getInstanceId(Object instance) {
		return instance.getClass().getName() + ":" + System.identityHashCode(instance);
	}

	public void addwebExecListener(webExecListener newListener) {
		listeners.addElement(newListener);
	}

	/**
	 * The task whose interface was opened last.
	 */
	public Task getCurrentTask() {
		return currentTask;
	}

	public void taskEvent(TaskEvent event) {
		if (event.getTask().getState() == Task.OPEN) {
			currentTask = event.getTask();
		}
		Enumeration e = listeners.elements();
		while (e.hasMoreElements()) {
			((webExecListener) e.nextElement()).taskEvent(event);
		}
	}

	/**
	 * The message is attached to this hub first, so its later state changes report here too.
	 */
	public void messageEvent(MessageEvent event) {
		event.getMessage().setEventHub(this);
		Enumeration e = listeners.elements();
		while (e.hasMoreElements()) {
			((webExecListener) e.nextElement()).messageEvent(event);
		}
	}
}
