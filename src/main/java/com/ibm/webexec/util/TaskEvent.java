package com.ibm.webexec.util;

////////////////////////////////////////////////////////////////////////////
//
// TaskEvent
//
// This is a complete event object which describes
// in detail some event which has occurred and
// should be processed by the viewing area of a
// program.
//
///////////////////////////////////////////////////////////////////////////

		public class TaskEvent {
		public final static int UNKNOWN_EVENT_TYPE = 0; // Can't identify right now
		public final static int NEW_TASK_DEFINED = 1; // This is a new task
		public final static int TASK_STARTED = 2; // This task is starting
		public final static int TASK_CONTINUING = 3; // This task is a continuation
		public final static int TASK_CLOSED = 4; // This task is completed
		public final static int TASK_ENABLE_CHANGED = 5;//The enable status of task has changed


		private String eventOriginatorId;
		private Task eventTask;
		private int taskEventType;
		/**
		 * The creation time is fixed when the event is constructed.
		 */
		private java.util.Date timeOfCreation = new java.util.Date();

		/**
		 * The event type defaults to UNKNOWN_EVENT_TYPE.
		 */
		public TaskEvent (Task eventTask, Object eventOriginator)
			{
         		// The originator is kept as an instance id, not a reference, so isOriginator
         		// compares ids.
         		this.eventOriginatorId = webExec.getInstanceId(eventOriginator);
            	this.eventTask = eventTask;
            	this.taskEventType = UNKNOWN_EVENT_TYPE;
            	}

		public TaskEvent (Task eventTask, Object eventOriginator, int taskEventType)
			{
            this.eventOriginatorId = webExec.getInstanceId(eventOriginator);
            this.eventTask = eventTask;
            this.taskEventType = taskEventType;
           	}

		public boolean isOriginator (Object checkMe)
			{
         		return (eventOriginatorId.equals(webExec.getInstanceId(checkMe)));
         	}

        public String getOriginatorId()
            {
            return (eventOriginatorId);
            }

		public Task getTask ()
			{
            return (eventTask);
            }

		public int getTaskEventType ()
			{
            return (taskEventType);
            }
	}
