import java.net.URL;

import com.ibm.webexec.util.MessageEvent;
import com.ibm.webexec.util.Task;
import com.ibm.webexec.util.TaskEvent;
import com.ibm.webexec.util.webExec;
import com.ibm.webexec.util.webExecListener;

/**
 * The task library's short example: two tasks read from tasks.properties, the
 * second below the first, reporting through one hub to a listener that prints
 * what it hears.
 */
public class TaskExample extends java.applet.Applet {
	public void init() {
		webExec hub = new webExec();
		try {
			hub.properties.load(new URL(getDocumentBase(), "tasks.properties"));
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		hub.addwebExecListener(new webExecListener() {
			public void taskEvent(TaskEvent event) {
				System.out.println("Task event: " + event.getTask().getName() + ", type "
					+ event.getTaskEventType() + ", state " + event.getTask().getState());
			}
			public void messageEvent(MessageEvent event) {
				System.out.println("Message event: " + event.getMessage().getText() + ", severity "
					+ event.getMessage().getSeverity());
			}
		});
		Task backup = new Task("task1", hub);
		Task verify = new Task("task2", hub);
		backup.getTree().addLowerLevel(verify.getTree());
		// One event reports the change for the task and all below it.
		backup.setEnabled(false, this);
		System.out.println("Enabled: " + backup.getName() + " " + backup.isEnabled() + ", "
			+ verify.getName() + " " + verify.isEnabled());
		// The watchdog reports a missing herald after noHeraldTimer seconds.
		backup.openInterface(this);
	}
}
