package com.ibm.webexec.navarea;

/**
 * A node of the navigation tree. Each node links to the next node on its own level and to the
 * first node on the level below it.
 */
public class Tree {
	private TreeInterface caller;
	private Tree nextAtSameLevel = null;
	private Tree nextAtLowerLevel = null;

	public Tree(TreeInterface caller) {
		this.caller = caller;
	}

	public TreeInterface getCaller() {
		return caller;
	}

	public Tree getNextTreeElementAtSameLevel() {
		return nextAtSameLevel;
	}

	public Tree getNextTreeElementAtLowerLevel() {
		return nextAtLowerLevel;
	}

	/**
	 * The element becomes the last one on the level below this node.
	 */
	public void addLowerLevel(Tree element) {
		if (nextAtLowerLevel == null)
			nextAtLowerLevel = element;
		else
			nextAtLowerLevel.lastAtSameLevel().nextAtSameLevel = element;
		element.getCaller().initFromParent(this);
		element.getCaller().addingLowerLevel(this);
	}

	/**
	 * The element becomes the last one on this node's level.
	 */
	public void addSameLevel(Tree element) {
		lastAtSameLevel().nextAtSameLevel = element;
		element.getCaller().addingSameLevel(this);
	}

	private Tree lastAtSameLevel() {
		Tree last = this;
		while (last.nextAtSameLevel != null)
			last = last.nextAtSameLevel;
		return last;
	}
}
