/*
 * A toggle-button applet that draws a selected or an unselected image and reports itself to an
 * ActionCenter applet. The static images are loaded once by whichever instance first runs
 * prepareImages, and all instances share them. Each image is scaled onto an offscreen copy sized
 * to that first applet. On a click, mouseDown finds the center if needed and flips the selection.
 * It then notifies the center and adds this button to, or removes it from, the center's
 * selectedItems. paint shows the matching offscreen copy, or a white fill until that copy is
 * complete. imageUpdate finishes any copy whose image loaded later and repaints every listed
 * instance.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

public class ParticipantSelectorButtonApplet
	extends Applet implements ParticipantSelectable {
	/**
	 * Per-instance toggle state that paint, getSelectedObjects and addItemListener all read.
	 */
	boolean selected = false;
	/**
	 * These four images are static and shared by every instance, and each is set at most once by
	 * prepareImages.
	 */
	static Image selectedImage = null;
	static Image unselectedImage = null;
	static Image offscreenSelectedImage = null;
	static Image offscreenUnselectedImage = null;
	/**
	 * Holds every applet that ran prepareImages; destroy removes each one, so imageUpdate repaints
	 * only live buttons.
	 */
	static final Vector appletsToBeRepainted = new Vector();
	/**
	 * Set once an offscreen copy is fully drawn; until then paint draws plain white.
	 */
	static boolean selectedImageComplete;
	static boolean unselectedImageComplete;
	String myActionCenterName = "";
	Applet myActionCenter;

	/**
	 * The class lock makes the one-time load happen once across instances. Each image is resolved
	 * first relative to the code base and then as an absolute URL. If both forms are malformed, a
	 * drawn placeholder stands in for the image.
	 */
	synchronized static void prepareImages(Applet applet) {
		if (unselectedImage == null) {
			try {
				unselectedImage = applet.getImage(new URL(applet.getCodeBase(),
					applet.getParameter("unselectedImage")));
			} catch (MalformedURLException e) {
				try {
					unselectedImage = applet.getImage(new URL(
						applet.getParameter("unselectedImage")));
				} catch (MalformedURLException _e) {
					unselectedImage = null;
				}
			}
			// size() gives the applet's dimensions, so the offscreen copy matches the size of the
			// first preparing applet.
			Dimension d = applet.size();
			offscreenUnselectedImage = applet.createImage(d.width, d.height);
			Graphics g = offscreenUnselectedImage.getGraphics();
			// A loaded image is drawn scaled onto the offscreen copy and marked complete here;
			// one still loading is drawn and marked complete by imageUpdate once it has loaded.
			if (unselectedImage == null) {
				// Draws three nested rectangles to form a border. For a 40x20 applet, black covers
				// 0..40 by 0..20, gray starts at (1,1) and is 39x19, and white starts at (2,2) and
				// is 37x17.
				unselectedImage = offscreenUnselectedImage;
				g.setColor(Color.black);
				g.fillRect(0, 0, d.width, d.height);
				g.setColor(Color.gray);
				g.fillRect(1, 1, d.width - 1, d.height - 1);
				g.setColor(Color.white);
				g.fillRect(2, 2, d.width - 3, d.height - 3);
				unselectedImageComplete = true;
			}
			else if (g.drawImage(unselectedImage, 0, 0, d.width, d.height, applet))
				unselectedImageComplete = true;
		}

		if (selectedImage == null) {
			try {
				selectedImage = applet.getImage(new URL(applet.getCodeBase(),
					applet.getParameter("selectedImage")));
			} catch (MalformedURLException e) {
				try {
					selectedImage = applet.getImage(new URL(
						applet.getParameter("selectedImage")));
				} catch (MalformedURLException _e) {
					selectedImage = null;
				}
			}

			Dimension d = applet.size();
			offscreenSelectedImage = applet.createImage(d.width, d.height);
			Graphics g = offscreenSelectedImage.getGraphics();
			if (selectedImage == null) {
				selectedImage = offscreenSelectedImage;
				// Geometry of the placeholder check mark. For a 70x30 applet, x1=20 and y1=10. The
				// black strokes run (21,10)-(21,20) and (21,20)-(50,11), and the gray strokes are
				// shifted one pixel left.
				int x1 = d.width * 2 / 7, y1 = d.height / 3;
				g.setColor(Color.black);
				g.fillRect(0, 0, d.width, d.height);
				g.setColor(Color.gray);
				g.fillRect(1, 1, d.width - 1, d.height - 1);
				g.setColor(Color.white);
				g.fillRect(2, 2, d.width - 3, d.height - 3);
				g.setColor(Color.black);
				g.drawLine(x1 + 1, y1, x1 + 1, d.height - y1);
				g.drawLine(x1 + 1, d.height - y1, d.width - x1, y1 + 1);
				g.setColor(Color.gray);
				g.drawLine(x1, y1, x1, d.height - y1);
				g.drawLine(x1, d.height - y1, d.width - x1 + 1, y1);
				selectedImageComplete = true;
			}
			else if (g.drawImage(selectedImage, 0, 0, d.width, d.height, applet))
				selectedImageComplete = true;
		}

		// Added on every call, including when the images were already prepared, so that later
		// image loads repaint this applet too.
		appletsToBeRepainted.addElement(applet);
	}

	public void init() {
		myActionCenterName = getParameter("ActionCenterName");
		if (myActionCenterName == null)
			myActionCenterName = "ActionCenter";
		// Creates the peer before prepareImages, because createImage returns null for a component
		// that is not yet displayable.
		addNotify();
		prepareImages(this);
		show();
	}

	public void destroy() {
		// Stops imageUpdate from repainting this instance after it is destroyed.
		appletsToBeRepainted.removeElement(this);
	}

	public void showDebugStatus( String s) {
		super.showStatus( s );
	}

	/**
	 * Tries three lookups in order, each only if the previous one found nothing: by name, then by
	 * scanning for an applet whose class or direct superclass is named "ActionCenter", then
	 * through ActionCenter's static lookup. Any exception leaves the field null, and registration
	 * happens only when a center is found.
	 */
	void registerWithMyActionCenter() {
		if (myActionCenter == null) {
			try {
				myActionCenter = getAppletContext().getApplet(myActionCenterName);
			} catch (Exception _e) {
				myActionCenter = null;
			}
		}
		if (myActionCenter == null) {
			try {
				Enumeration applets = getAppletContext().getApplets();
				while (applets.hasMoreElements() && myActionCenter == null) {
					Applet candidate = (Applet) applets.nextElement(); 
					if (candidate.getClass().getName().equals("ActionCenter")
						|| candidate.getClass().getSuperclass().getName().equals("ActionCenter")) {
						myActionCenter = candidate;
					}
				}
			} catch (Exception _e) {
				myActionCenter = null;
			}
		}
		if (myActionCenter == null) {
			try {
				myActionCenter = ActionCenter.getInstanceNamed(myActionCenterName);
			} catch (Exception _e) {
				myActionCenter = null;
			}
		}

		if (myActionCenter != null) {
			((ActionCenter) myActionCenter).registerParticipantSelector(this);
		}
	}

	/**
	 * Returns a new array on each call. It is empty when unselected; when selected, it holds one
	 * SimpleParticipant built from the "subject" and "ValidActions" parameters.
	 */
	public Object[] getSelectedObjects() {
		Object[] result;
		if (selected) {
			result = new Object[1];
			result[0] = new SimpleParticipant(getParameter("subject"),getParameter("ValidActions"));
		}
		else
			result = new Object[0];
		return result;
	}

	/**
	 * Adds the item to the center's selectedItems when this button is selected and removes it
	 * otherwise. It relies on myActionCenter being non-null, which mouseDown checks before
	 * calling.
	 */
	public void addItemListener(Object item) {
		if (selected) {
			((ActionCenter)myActionCenter).selectedItems.addElement(item);
			System.out.println("The selected item is: " + item.toString());
			System.out.println("The subject ID is: " + getParameter("subject"));
		} else {
			((ActionCenter)myActionCenter).selectedItems.removeElement(item);
			System.out.println("The deselected item is: " + item.toString());
			System.out.println("The subject ID is: " + getParameter("subject"));
		}	
	}

	/**
	 * Intentionally empty; removal from selectedItems is handled by addItemListener when the
	 * button is deselected.
	 */
	public void removeItemListener(Object item) {
	}

	/**
	 * The center is looked up lazily on the first click. The selection flips even when no center
	 * is found, so the button's look changes without the center being told.
	 */
	public boolean mouseDown(Event e, int x, int y) {
		if (myActionCenter == null)
			registerWithMyActionCenter();

		selected = !selected;

		// The center's itemStateChanged runs before selectedItems is updated, so at that moment it
		// still sees the previous membership.
		if (myActionCenter != null) {
			((ActionCenter) myActionCenter).itemStateChanged(new Event(this, 0, null));
			addItemListener(this);
		}
		else
			showStatus("Unable to find ActionCenter applet.");
		repaint();
		// Returning false marks the event as unhandled, so AWT's older event model passes it on to
		// the container.
		return false;
	}

	public void paint(Graphics g) {
		// Skips drawing while the applet is hidden.
		if (!isVisible())
			return;
		if (!selected)
			if (unselectedImageComplete)
				g.drawImage(offscreenUnselectedImage, 0, 0, this);
			else {
				g.setColor(Color.white);
				Dimension d = size();
				g.fillRect(0, 0, d.width, d.height);
			}
		else
			if (selectedImageComplete)
				g.drawImage(offscreenSelectedImage, 0, 0, this);
			else {
				g.setColor(Color.white);
				Dimension d = size();
				g.fillRect(0, 0, d.width, d.height);
			}
	}

	public boolean imageUpdate(Image image, int infoflags, int x, int y, int width, int height) {
		// The superclass result tells whether more image data is still expected.
		boolean result = super.imageUpdate(image, infoflags, x, y, width, height);
		// super.imageUpdate returns false once loading is done or aborted; only then is the image
		// drawn onto its offscreen copy, the flag set and every listed button repainted.
		if (!result && (image == unselectedImage || image == selectedImage)) {
			Image offscreen = (image == unselectedImage) ? offscreenUnselectedImage : offscreenSelectedImage;
			// Scales the loaded image onto the offscreen copy's full size; no observer is needed
			// because the image is already complete.
			offscreen.getGraphics().drawImage(image, 0, 0, offscreen.getWidth(null), offscreen.getHeight(null), null);
			if (image == unselectedImage)
				unselectedImageComplete = true;
			else
				selectedImageComplete = true;
			// Every registered button shares the images, so every one is repainted once either
			// image is ready.
			Component applet = null;
			Enumeration applets = appletsToBeRepainted.elements();
			while (applets.hasMoreElements()) {
				applet = (Applet) applets.nextElement();
				applet.repaint();
			}
		}
		return result;
	}
}
