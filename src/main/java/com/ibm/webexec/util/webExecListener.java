package com.ibm.webexec.util;

/**
 * Listen for the task and message events of a webExec hub, so a viewing area
 * can show them.
 */
public interface webExecListener extends java.util.EventListener {
	public void taskEvent(TaskEvent event);
	public void messageEvent(MessageEvent event);
}
