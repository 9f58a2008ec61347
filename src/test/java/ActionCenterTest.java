/*
 * Runs ActionCenter and ParticipantSelectorButtonApplet pages in the AppletViewer. It clicks
 * selectors by their index in page order and reads which action buttons are enabled as a string of
 * 1s and 0s. Each viewer comes from open, whose subclass records every showDocument call in shown
 * instead of printing it, so a pressed action's URL and target frame can be checked. One test
 * reads the project's ActionCenter.html. The others write their own page into a temporary folder
 * with page and selector. Every test disposes its viewer in finally.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.util.Vector;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * ActionCenter and its selector buttons on one page, hosted by the browser stand-in.
 */
public class ActionCenterTest {
	/**
	 * Each entry reads "url in target" and is appended in call order, so lastElement is always the
	 * latest showDocument call.
	 */
	Vector shown = new Vector();

	/**
	 * The override is already in force while the viewer's constructor runs each applet's init and
	 * start, so even calls made during page start-up are recorded.
	 */
	AppletViewer open(URL page) throws Exception {
		return new AppletViewer(page) {
			public void showDocument(URL url, String target) {
				shown.addElement(url + " in " + target);
			}
		};
	}

	/**
	 * Overwrites any earlier page.html in the folder and returns the file for the caller to turn
	 * into a URL.
	 */
	static File page(File folder, String body) throws Exception {
		File f = new File(folder, "page.html");
		FileWriter w = new FileWriter(f);
		w.write("<html><body>" + body + "</body></html>");
		w.close();
		return f;
	}

	/**
	 * The tag has no name attribute, so the selector can be reached only by its position in
	 * viewer.applets.
	 */
	static String selector(String subject, String validActions) {
		return "<applet code='ParticipantSelectorButtonApplet.class' width='70' height='30'>"
			+ "<param name='subject' value='" + subject + "'><param name='ValidActions' value='" + validActions + "'></applet>";
	}

	/**
	 * The index counts every applet on the page, ActionCenter included. On the pages these tests
	 * write, 0 is the ActionCenter and selectors start at 1. The click goes straight to mouseDown
	 * at (1,1), bypassing the event queue.
	 */
	static void click(AppletViewer viewer, int index) {
		((ParticipantSelectorButtonApplet) viewer.applets.elementAt(index)).mouseDown(new Event(null, Event.MOUSE_DOWN, null), 1, 1);
	}

	/**
	 * Builds one character per button in actionButtons order. For example, "101" means the first
	 * and third actions are enabled and the second is not.
	 */
	static String enabled(ActionCenter center) {
		String s = "";
		for (int i = 0; i < center.actionButtons.size(); i++)
			s += ((Button) center.actionButtons.elementAt(i)).isEnabled() ? "1" : "0";
		return s;
	}

	/**
	 * Calls action directly with an ACTION_EVENT whose target is the button and whose argument is
	 * the button's label.
	 */
	static void press(ActionCenter center, int index) {
		Button b = (Button) center.actionButtons.elementAt(index);
		center.action(new Event(b, Event.ACTION_EVENT, b.getLabel()), b.getLabel());
	}

	@Test
	public void selectionsEnableActionsAndPressedActionsShowTheirURLs() throws Exception {
		// Backup 1..3, Restore 1..1, Report 0..2; east allows all, west Backup and Report, north Report
		AppletViewer viewer = open(new File("src/main/webapp/ActionCenter.html").toURI().toURL());
		try {
			ActionCenter center = (ActionCenter) viewer.getApplet("ActionCenter");
			// With nothing selected, only Report is on, since its lower limit is 0.
			assertEquals("001", enabled(center));
			click(viewer, 1);
			assertEquals("111", enabled(center));
			click(viewer, 3);
			// Adding the third selector, which allows only Report, turns Backup and Restore off
			// even though two selections lie within their counts.
			assertEquals("001", enabled(center));
			click(viewer, 2);
			// Three selections exceed Report's limit of 2, so nothing is enabled.
			assertEquals("000", enabled(center));
			click(viewer, 3);
			// Clicking the third selector again deselects it, leaving two. Restore allows at most
			// 1 and goes off, while Backup and Report stay on.
			assertEquals("101", enabled(center));
			press(center, 0);
			// The URL is resolved against the page, with the selected subjects joined by a comma,
			// and opens in the workarea frame.
			assertEquals(new URL(viewer.page, "backup.html?mode=full&subject=east,west") + " in workarea", shown.lastElement());
			click(viewer, 1);
			click(viewer, 2);
			// Both remaining selections are clicked off, so the count returns to zero and only
			// Report stays on.
			assertEquals("001", enabled(center));
			press(center, 2);
			assertEquals(new URL(viewer.page, "report.html?scope=nodes") + " in _blank", shown.lastElement());
		} finally {
			viewer.dispose();
		}
	}

	/**
	 * Stop has no maximum and Run's maximum is not a number, yet both stay enabled with two
	 * selections.
	 */
	@Test
	public void anAbsentOrBadMaxTargetsAllowsAnyCount() throws Exception {
		File folder = java.nio.file.Files.createTempDirectory("page").toFile();
		AppletViewer viewer = open(page(folder, "<applet code='ActionCenter.class' name='ActionCenter' width='100' height='60'>"
			+ "<param name='Actions' value='Stop Run'><param name='RunMAXTARGETS' value='many'></applet>"
			+ selector("a", "Stop,Run") + selector("b", "Stop,Run")).toURI().toURL());
		try {
			ActionCenter center = (ActionCenter) viewer.getApplet("ActionCenter");
			click(viewer, 1);
			click(viewer, 2);
			assertEquals("11", enabled(center));
		} finally {
			viewer.dispose();
		}
	}

	/**
	 * ActionCenterName names an applet that is not on the page, but the click still flips
	 * selected.
	 */
	@Test
	public void aSelectorWithNoActionCenterStillToggles() throws Exception {
		File folder = java.nio.file.Files.createTempDirectory("page").toFile();
		AppletViewer viewer = open(page(folder, "<applet code='ParticipantSelectorButtonApplet.class' width='70' height='30'>"
			+ "<param name='ActionCenterName' value='Nowhere'><param name='subject' value='a'><param name='ValidActions' value='Run'></applet>").toURI().toURL());
		try {
			click(viewer, 0);
			assertTrue(((ParticipantSelectorButtonApplet) viewer.applets.elementAt(0)).selected);
		} finally {
			viewer.dispose();
		}
	}

	/**
	 * Paints into a fresh 70 by 30 image and reads its centre pixel, masking off the alpha byte so
	 * the result compares with a plain 0xRRGGBB value.
	 */
	static int paintedColor(ParticipantSelectorButtonApplet button) {
		BufferedImage painted = new BufferedImage(70, 30, BufferedImage.TYPE_INT_RGB);
		Graphics g = painted.getGraphics();
		button.paint(g);
		return painted.getRGB(35, 15) & 0xFFFFFF;
	}

	@Test
	public void aButtonPaintsItsGivenImagesOnceLoaded() throws Exception {
		File folder = java.nio.file.Files.createTempDirectory("images").toFile();
		String[][] images = { { "on.png", "FF0000" }, { "off.png", "0000FF" } };
		for (int i = 0; i < images.length; i++) {
			BufferedImage image = new BufferedImage(35, 15, BufferedImage.TYPE_INT_RGB);
			Graphics g = image.getGraphics();
			g.setColor(new Color(Integer.parseInt(images[i][1], 16)));
			g.fillRect(0, 0, 35, 15);
			ImageIO.write(image, "png", new File(folder, images[i][0]));
		}
		// the images are shared by every button of the program; start this page afresh
		ParticipantSelectorButtonApplet.selectedImage = null;
		ParticipantSelectorButtonApplet.unselectedImage = null;
		ParticipantSelectorButtonApplet.selectedImageComplete = false;
		ParticipantSelectorButtonApplet.unselectedImageComplete = false;
		AppletViewer viewer = open(page(folder, "<applet code='ActionCenter.class' name='ActionCenter' width='100' height='60'>"
			+ "<param name='Actions' value='Run'></applet><applet code='ParticipantSelectorButtonApplet.class' width='70' height='30'>"
			+ "<param name='subject' value='a'><param name='ValidActions' value='Run'><param name='selectedImage' value='on.png'><param name='unselectedImage' value='off.png'></applet>").toURI().toURL());
		try {
			ParticipantSelectorButtonApplet button = (ParticipantSelectorButtonApplet) viewer.applets.elementAt(1);
			// Polls the shared completion flags every 50 ms for at most 100 rounds, about five
			// seconds, because the images finish loading after the page has started.
			for (int i = 0; i < 100 && !(ParticipantSelectorButtonApplet.selectedImageComplete
					&& ParticipantSelectorButtonApplet.unselectedImageComplete); i++)
				Thread.sleep(50);
			// The button starts unselected, so the blue off image shows. Clicking it shows the red
			// on image.
			assertEquals(0x0000FF, paintedColor(button));
			click(viewer, 1);
			assertEquals(0xFF0000, paintedColor(button));
		} finally {
			viewer.dispose();
		}
	}
}
