/*
 * A plain stand-in for a browser's applet support, which no JDK here has. It is not a browser and
 * not part of the project: it reads a page's <applet> tags with their <param>s and runs those
 * applets in one window, so the project's applets can find each other through its applet context.
 * Shown documents and status text are printed on standard output.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

public class AppletViewer extends Frame implements AppletContext {
	URL page;
	Vector applets = new Vector();
	Hashtable appletsByName = new Hashtable();
	Hashtable loaders = new Hashtable();

	public static void main(String[] args) throws Exception {
		URL page;
		try {
			page = new URL(args[0]);
		} catch (MalformedURLException e) {
			page = new File(args[0]).toURI().toURL();
		}
		new AppletViewer(page);
	}

	/**
	 * Reads the page and runs its applets in this window, in page order.
	 */
	public AppletViewer(URL page) throws Exception {
		super(page.toString());
		this.page = page;
		setLayout(new FlowLayout());
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		final Vector tags = new Vector();
		InputStream in = page.openStream();
		new ParserDelegator().parse(new InputStreamReader(in), new HTMLEditorKit.ParserCallback() {
			Hashtable current;
			public void handleStartTag(HTML.Tag tag, MutableAttributeSet attributes, int pos) {
				if (tag == HTML.Tag.APPLET) {
					current = new Hashtable();
					Enumeration names = attributes.getAttributeNames();
					while (names.hasMoreElements()) {
						Object name = names.nextElement();
						current.put(name.toString().toLowerCase(), attributes.getAttribute(name).toString());
					}
					tags.addElement(current);
				}
			}
			public void handleSimpleTag(HTML.Tag tag, MutableAttributeSet attributes, int pos) {
				Object name = attributes.getAttribute(HTML.Attribute.NAME);
				Object value = attributes.getAttribute(HTML.Attribute.VALUE);
				if (tag == HTML.Tag.PARAM && current != null && name != null && value != null)
					current.put(name.toString().toLowerCase(), value.toString());
			}
			public void handleEndTag(HTML.Tag tag, int pos) {
				if (tag == HTML.Tag.APPLET)
					current = null;
			}
		}, true);
		in.close();
		setSize(300, 200);
		setVisible(true);
		for (int i = 0; i < tags.size(); i++)
			run((Hashtable) tags.elementAt(i));
		pack();
	}

	void run(final Hashtable parameters) throws Exception {
		String codebase = (String) parameters.get("codebase");
		if (codebase == null)
			codebase = ".";
		else if (!codebase.endsWith("/"))
			codebase += "/";
		final URL codeBase = new URL(page, codebase);
		ClassLoader loader = (ClassLoader) loaders.get(codeBase.toString());
		if (loader == null) {
			loader = new URLClassLoader(new URL[] { codeBase }, getClass().getClassLoader());
			loaders.put(codeBase.toString(), loader);
		}
		String code = (String) parameters.get("code");
		if (code.endsWith(".class"))
			code = code.substring(0, code.length() - 6);
		final Applet applet = (Applet) loader.loadClass(code.replace('/', '.')).newInstance();
		applet.setStub(new AppletStub() {
			// Always true here, whereas an applet stub in a browser answers true only between
			// start and stop.
			public boolean isActive() {
				return true;
			}
			public URL getDocumentBase() {
				return page;
			}
			public URL getCodeBase() {
				return codeBase;
			}
			public String getParameter(String name) {
				return (String) parameters.get(name.toLowerCase());
			}
			public AppletContext getAppletContext() {
				return AppletViewer.this;
			}
			public void appletResize(int width, int height) {
				applet.setSize(width, height);
			}
		});
		Dimension d = new Dimension(Integer.parseInt((String) parameters.get("width")),
			Integer.parseInt((String) parameters.get("height")));
		applet.setPreferredSize(d);
		applet.setSize(d);
		applet.setVisible(false);
		add(applet);
		applets.addElement(applet);
		if (parameters.get("name") != null)
			appletsByName.put(parameters.get("name"), applet);
		applet.init();
		applet.setVisible(true);
		validate();
		applet.start();
	}

	public Applet getApplet(String name) {
		return (Applet) appletsByName.get(name);
	}

	public Enumeration getApplets() {
		return applets.elements();
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public void showDocument(URL url) {
		showDocument(url, "_self");
	}

	public void showDocument(URL url, String target) {
		System.out.println("showDocument: " + url + " in frame " + target);
	}

	public void showStatus(String status) {
		System.out.println("showStatus: " + status);
	}

	/**
	 * Always null here, whereas a browser's context returns an AudioClip for the URL.
	 */
	public AudioClip getAudioClip(URL url) {
		return null;
	}

	/**
	 * The stream is dropped, so getStream returns null even for a key just set. A browser's
	 * context keeps streams by key.
	 */
	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	/**
	 * Returns null instead of the iterator over stored keys that the AppletContext contract
	 * specifies.
	 */
	public Iterator getStreamKeys() {
		return null;
	}
}
