package com.ibm.webexec.navarea;

/**
 * What a Tree node stands for; it is told when its node is added to a tree.
 */
public interface TreeInterface {
	public void addingSameLevel(Tree superior);
	public void addingLowerLevel(Tree superior);
	public void initFromParent(Tree superior);
}
