package com.ibm.webexec.util;

/**
 * A visitor handed to Task.processObject; it is shown the object that a tree node stands for.
 */
public interface VisitorInterface {
	public void visit(com.ibm.webexec.navarea.TreeInterface visited);
}
