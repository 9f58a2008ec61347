/**
*
* Interface for components that can report their selected objects.
*/
public interface ParticipantSelectable {
	/**
	 * Returns the objects this component currently has selected.
	 */
	public Object[] getSelectedObjects();
}
