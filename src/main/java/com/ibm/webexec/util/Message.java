package com.ibm.webexec.util;

///////////////////////////////////////////////////////////////////////////////
///
/// Message - A Message Object which contains information about an occurrence.
///
///////////////////////////////////////////////////////////////////////////////
public class Message {
	//////////////////////////////////////////////////////////////////////////////
	// These constants represent the various severities of messages which the
	// applet/
	// framework can process.
	//////////////////////////////////////////////////////////////////////////////
	public final static int READY = 0;
	public final static int INFO = 1;
	public final static int WARNING = 2;
	public final static int ERROR = 3;
	public final static int SEVERE = 4;

	//////////////////////////////////////////////////////////////////////////////
	// These constants represent the various states we can have as we progress
	// handling messages about things that occur.
	//////////////////////////////////////////////////////////////////////////////
	public final static int STATE_UNKNOWN = 0; /* Unknown value */
	public final static int CREATED = 1; /* Created, not yet cancelled or shown yet */
	public final static int CANCELLED = 2; /* This message cancelled for some reason */
	public final static int SHOWN = 3; /* Message provided to whoever wanted to know */
	public final static int REPLY_AVAILABLE = 4; /* Response from outside available, done */
	public final static int SUPERCEDED = 5; /* New message has come in to take its place */

	//////////////////////////////////////////////////////////////////////////////
	// These variables are used to store information about a message within
	// our framework.
	//////////////////////////////////////////////////////////////////////////////
	private String messageText = "Ready";
	private int messageSeverity = INFO;

	private int oldMessageState = STATE_UNKNOWN;
	private int messageState = CREATED;
	private webExec ourTeam;

	/**
	 * Severity should be one of the severity constants above; every new message starts in the
	 * CREATED state.
	 */
	public Message(String messageText, int messageSeverity) {
		this.messageText = messageText;
		this.messageSeverity = messageSeverity;
	}

	/**
	 * This form uses READY severity, not the INFO default on the field.
	 */
	public Message(String messageText) {
		this.messageText = messageText;
		this.messageSeverity = READY;
	}

	/**
	 * Until a hub is attached, state changes are recorded but never reported.
	 */
	void setEventHub(webExec ourTeam) {
		this.ourTeam = ourTeam;
	}

	public String getText() {
		return messageText;
	}

	public int getSeverity() {
		return messageSeverity;
	}

	public int getState() {
		return messageState;
	}

	/**
	 * Every call fires an event, even when the new state equals the current one.
	 */
	public void setState(int messageState) {
		oldMessageState = this.messageState;
		this.messageState = messageState;
		reportNewState(messageState);
	}

	private void reportNewState(int state) {

		// With no hub attached, the change is silently unreported.
		if (ourTeam != null) {
			ourTeam.messageEvent(new MessageEvent(this, this, messageState));
		}
	}
}
