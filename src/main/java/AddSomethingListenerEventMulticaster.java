import java.awt.AWTEventMulticaster;
import java.util.EventListener;
import java.util.EventObject;

/**
 *  Multicaster that chains AddSomethingListener instances and forwards
 *  each event to both of its listeners.
 */

public class AddSomethingListenerEventMulticaster
	extends AWTEventMulticaster implements AddSomethingListener {

	protected AddSomethingListenerEventMulticaster(AddSomethingListener a, AddSomethingListener b) {
		super(a, b);
	}

	/**
	 * Returns the other argument when one is null, so a lone listener stays unwrapped and two
	 * nulls give null.
	 */
	public static AddSomethingListener add(AddSomethingListener a, AddSomethingListener b) {
		if (a == null)
			return b;
		if (b == null)
			return a;
		return new AddSomethingListenerEventMulticaster(a, b);
	}

	/**
	 * Forwards the same event object to a, then to b.
	 */
	public void button1Action_actionPerformed(EventObject newEvent) {
		((AddSomethingListener) a).button1Action_actionPerformed(newEvent);
		((AddSomethingListener) b).button1Action_actionPerformed(newEvent);
	}


	public static AddSomethingListener remove(AddSomethingListener a, AddSomethingListener b) {
		return (AddSomethingListener) removeInternal(a, b);
	}

	/**
	 * Rebuilds what is left with add, so it stays an AddSomethingListener chain.
	 */
	protected EventListener remove(EventListener oldl) {
		if (oldl == a)
			return b;
		if (oldl == b)
			return a;
		return add((AddSomethingListener) removeInternal(a, oldl), (AddSomethingListener) removeInternal(b, oldl));
	}
}
