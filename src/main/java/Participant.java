/**
*
* Base interface for any subject that defines actions.
*/

public interface Participant {
	/**
	 * Reports whether this subject accepts the given action.
	 */
	public boolean getActionIsValid(Object action);
	public String getId();
}
