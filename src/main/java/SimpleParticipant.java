/**
*
* Simple participant with an id and a string of valid actions.
*/
public class SimpleParticipant implements Participant {
	String validActions = "";
	String targetId = "unknown";
 
 	public boolean getActionIsValid(Object action) {
		// Matches any substring. For example, with validActions "open,close", both "close" and
		// "lose" count as valid because indexOf finds "lose" at index 6.
		if (validActions.indexOf(action.toString()) <= -1)
			return false;
		else
			return true;
	}
	public String getId() {
		return targetId;
	}

   public SimpleParticipant() {
	}

	public SimpleParticipant(String inTarget, String inActions) {
	targetId = inTarget;
	validActions = inActions;
	} 

	public String getParameterString() {
	return "Participant("+targetId+","+validActions+")";
	}
}
