/**
 * Listen for the user requesting us to
 * get the contents of the text field and
 * do something sensible with it.
 */
public interface AddSomethingListener extends java.util.EventListener {
	/**
	 * Called when the button is pressed.
	 */
	public void button1Action_actionPerformed(java.util.EventObject newEvent);
}
