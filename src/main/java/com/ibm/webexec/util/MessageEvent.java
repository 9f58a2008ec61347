package com.ibm.webexec.util;

///////////////////////////////////////////////////////////////////////////////
///
/// MessageEvent - Tells the listeners of a hub about a Message and the state
/// it has reached.
///
///////////////////////////////////////////////////////////////////////////////
public class MessageEvent extends java.util.EventObject {
	private Message message;
	private int messageState;

	public MessageEvent(Object source, Message message, int messageState) {
		super(source);
		this.message = message;
		this.messageState = messageState;
	}

	/**
	 * The state is the one the message has now.
	 */
	public MessageEvent(Message message, Object source) {
		this(source, message, message.getState());
	}

	public Message getMessage() {
		return message;
	}

	public int getState() {
		return messageState;
	}
}
