package com.ibm.webexec.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Properties read from one or more files, each key remembering the file it came from, so a value
 * can be looked up in the scope of the file that defined a key.
 */
public class ScopedProperties extends Properties {
	private Hashtable sourceURLs = new Hashtable();
	/**
	 * Keyed by the URL's text, since URL.hashCode may resolve the host name.
	 */
	private Hashtable files = new Hashtable();

	public void load(URL source) throws IOException {
		Properties file = new Properties();
		InputStream in = source.openStream();
		try {
			file.load(in);
		} finally {
			in.close();
		}
		Enumeration keys = file.keys();
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			put(key, file.get(key));
			sourceURLs.put(key, source);
		}
		files.put(source.toString(), file);
	}

	/**
	 * The file the key was read from, or null.
	 */
	public URL getSourceURL(String key) {
		return (URL) sourceURLs.get(key);
	}

	/**
	 * The value of name as set in the file that defined key, or null.
	 */
	public String getScopedProperty(String key, String name) {
		URL source = getSourceURL(key);
		if (source == null)
			return null;
		return ((Properties) files.get(source.toString())).getProperty(name);
	}
}
