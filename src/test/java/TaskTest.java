/*
 * Exercises Task, Message and webExec together. The listener registered in the constructor writes
 * each task event to heard as "key type" and each message event as "text severity state", so a
 * test compares the whole sequence as one string. Property files are written into a fresh
 * temporary folder with write and loaded into the hub's ScopedProperties. herald supplies an
 * applet with parameters for a task to read, and records showDocument calls in shown.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.util.Vector;

import org.junit.Test;

import com.ibm.webexec.navarea.TreeInterface;
import com.ibm.webexec.util.Message;
import com.ibm.webexec.util.MessageEvent;
import com.ibm.webexec.util.Task;
import com.ibm.webexec.util.TaskEvent;
import com.ibm.webexec.util.VisitorInterface;
import com.ibm.webexec.util.webExec;
import com.ibm.webexec.util.webExecListener;

/**
 * Tasks and messages as their hub joins them.
 */
public class TaskTest {
	/**
	 * JUnit makes a new instance for each test method, so every test gets its own folder, hub and
	 * lists.
	 */
	File folder = java.nio.file.Files.createTempDirectory("tasks").toFile();
	webExec hub = new webExec();
	Vector heard = new Vector();
	Vector shown = new Vector();

	public TaskTest() throws Exception {
		hub.addwebExecListener(new webExecListener() {
			public void taskEvent(TaskEvent event) {
				heard.addElement(event.getTask().getKey() + " " + event.getTaskEventType());
			}
			public void messageEvent(MessageEvent event) {
				heard.addElement(event.getMessage().getText() + " " + event.getMessage().getSeverity() + " " + event.getState());
			}
		});
	}

	URL write(String name, String text) throws Exception {
		File f = new File(folder, name);
		// Creates any missing parent folders, so names such as defs/t.properties work.
		f.getParentFile().mkdirs();
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
		// Returns a file URL, which openInterface later resolves a filename against.
		return f.toURI().toURL();
	}

	/**
	 * An applet with title, message and severity parameters, hosted by the browser stand-in.
	 */
	Applet herald() throws Exception {
		// The viewer is disposed as soon as its constructor has run the applet's init and start.
		// The returned applet keeps its stub, so its parameters and the showDocument override
		// still respond.
		AppletViewer viewer = new AppletViewer(write("page.html", "<applet code='java.applet.Applet' name='herald' width='10' height='10'>"
			+ "<param name='title' value='Backup'><param name='message' value='Done'></applet>")) {
			public void showDocument(URL url, String target) {
				shown.addElement(url + " in " + target);
			}
		};
		viewer.dispose();
		return viewer.getApplet("herald");
	}

	@Test
	public void propertiesAreLookedUpInOrderAndEnabledIsRead() throws Exception {
		hub.properties.load(write("a.properties", "a=Alpha\na.size=1\na.enabled=0\nTaskDefault.color=green\n"));
		hub.properties.load(write("b.properties", "b=Beta\nTaskDefault.color=blue\nTaskDefault.shape=round\n"));
		Task a = new Task("a", hub);
		assertEquals("Alpha", a.getName());
		assertEquals("1", a.getTaskProperty("size"));
		// color is looked up in the scope of the file that defined the task, so a gets green and b
		// gets blue.
		assertEquals("green", a.getTaskProperty("color"));
		assertEquals("blue", new Task("b", hub).getTaskProperty("color"));
		// shape appears only in b.properties and still reaches a.
		assertEquals("round", a.getTaskProperty("shape"));
		assertEquals("none", a.getTaskProperty("weight", "none"));
		a.setTaskProperty("size", "2");
		assertEquals("2", a.getTaskProperty("size"));
		// a.enabled=0 makes a disabled, while b has no enabled key and is enabled.
		assertFalse(a.isEnabled());
		assertTrue(new Task("b", hub).isEnabled());
	}

	@Test
	public void setEnabledReportsOnceForEachChangedBranch() throws Exception {
		// t1 over t2 and t3, t4 below t2, t5 below t3
		hub.properties.load(write("t.properties", "t1.enabled=0\nt2.enabled=0\n"));
		Task[] t = new Task[6];
		for (int i = 1; i < 6; i++)
			t[i] = new Task("t" + i, hub);
		t[1].getTree().addLowerLevel(t[2].getTree());
		t[1].getTree().addLowerLevel(t[3].getTree());
		t[2].getTree().addLowerLevel(t[4].getTree());
		t[3].getTree().addLowerLevel(t[5].getTree());
		Applet applet = new Applet();
		t[1].setEnabled(false, applet);
		// t1 and t2 were already disabled and add no event. t4 changes beneath an unchanged t2,
		// and t3 changes together with t5 below it. That gives one type 5 event each, in the order
		// shown.
		assertEquals("[t4 5, t3 5]", heard.toString());
		for (int i = 1; i < 6; i++)
			assertFalse(t[i].isEnabled());
		heard.removeAllElements();
		t[1].setEnabled(true, applet);
		// Every task changes this time, so a single event at the top, t1, covers the whole tree.
		assertEquals("[t1 5]", heard.toString());
		for (int i = 1; i < 6; i++)
			assertTrue(t[i].isEnabled());
	}

	@Test
	public void openInterfaceShowsTheFileOfTheDefiningPropertiesInItsFrame() throws Exception {
		URL source = write("defs/t.properties", "a=Alpha\na.filename=backup.html\na.target=work\nb=Beta\nnoHeraldTimer=1\n");
		hub.properties.load(source);
		Task a = new Task("a", hub);
		Applet herald = herald();
		assertTrue(a.openInterface(herald));
		// backup.html is resolved against the URL of the file that defined a, not against the
		// page, and opens in the frame named by a.target.
		assertEquals("[" + new URL(source, "backup.html") + " in work]", shown.toString());
		assertEquals(Task.OPEN, a.getState());
		// The task event carries state OPEN, so the hub records a as its current task.
		assertSame(a, hub.getCurrentTask());
		// b has no filename, and openInterface returns false for it.
		assertFalse(new Task("b", hub).openInterface(herald));
	}

	@Test
	public void theWatchdogReportsAMissingHeraldOnlyUntilTheInterfaceIsReady() throws Exception {
		hub.properties.load(write("t.properties", "a=Alpha\na.filename=backup.html\nnoHeraldTimer=1\n"));
		Task a = new Task("a", hub);
		Applet herald = herald();
		a.openInterface(herald);
		// Waits up to about five seconds for the open event and the watchdog's message.
		for (int i = 0; i < 100 && heard.size() < 2; i++)
			Thread.sleep(50);
		// After one second the watchdog reports through the hub as a message event, heard after
		// the task's type 0 event.
		assertEquals("[a 0, No HeraldApplet found! 1 1]", heard.toString());
		heard.removeAllElements();
		a.openInterface(herald);
		a.interfaceReady(herald);
		// A wait of 1.5 s outlasts the 1 s timer, but after interfaceReady only two task events
		// are heard and no message.
		Thread.sleep(1500);
		assertEquals("[a 0, a 0]", heard.toString());
		// By this point the herald's title and message parameters have been copied into the task's
		// properties.
		assertEquals("Backup", a.getTaskProperty("title"));
		assertEquals("Done", a.getTaskProperty("message"));
	}

	@Test
	public void aMessageHandedToTheHubReportsItsLaterStates() {
		Message message = new Message("Saved", Message.INFO);
		message.setState(Message.SHOWN);
		hub.messageEvent(new MessageEvent(message, this));
		message.setState(Message.CANCELLED);
		// The first entry carries the state read when the event was made. The second comes from
		// setState after messageEvent attached the hub to the message.
		assertEquals("[Saved 1 3, Saved 1 2]", heard.toString());
	}

	@Test
	public void aVisitorHandedToATaskVisitsIt() {
		final Vector visited = new Vector();
		Task a = new Task("a", hub);
		a.processObject(a.getTree(), new VisitorInterface() {
			public void visit(TreeInterface task) {
				visited.addElement(task);
			}
		}, "visitor");
		// processObject hands the visitor the object behind the tree node, which here is the task
		// itself.
		assertSame(a, visited.firstElement());
	}
}
