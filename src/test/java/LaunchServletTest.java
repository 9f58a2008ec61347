/*
 * Starts Jetty on a free loopback port, serving the src/main/webapp folder with the compiled
 * classes added, so LaunchServlet is created from web.xml. It then sends a query string with a
 * percent-encoded < and ' and checks that the page escapes them. POST must return the page with
 * the HeraldApplet tag, while GET returns an empty body with status 200. The server is stopped in
 * finally.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

/**
 * The servlet as the container joins it: created from web.xml and served on a loopback port.
 */
public class LaunchServletTest {

	static String request(URL url, String method) throws Exception {
		HttpURLConnection c = (HttpURLConnection) url.openConnection();
		c.setRequestMethod(method);
		// Fails unless the status is 200.
		assertEquals(200, c.getResponseCode());
		InputStream in = c.getInputStream();
		// The body is read as ISO-8859-1, which maps each byte to exactly one char.
		String text = new String(in.readAllBytes(), "ISO-8859-1");
		in.close();
		return text;
	}

	@Test
	public void postGetsTheEscapedPageWithTheHeraldAndGetGetsNone() throws Exception {
		// Port 0 lets the system choose a free port, which is read back from the first connector.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		webapp.setExtraClasspath("target/classes");
		server.setHandler(webapp);
		server.start();
		try {
			int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
			URL url = new URL("http://127.0.0.1:" + port
				+ "/LaunchServlet?ServiceType=back%3Cup&NodeGroup=east%27,west");
			String page = request(url, "POST");
			// The query string is echoed still percent-encoded, with only & escaped. The decoded
			// parameters show < as &lt; and ' as &#39;.
			assertTrue(page, page.contains("The QueryString is: ServiceType=back%3Cup&amp;NodeGroup=east%27,west"));
			assertTrue(page, page.contains("The selected Service Type is: back&lt;up"));
			assertTrue(page, page.contains("The selected Node Groups are: east&#39;,west"));
			assertTrue(page, page.contains("<applet code='com.ibm.webexec.herald.HeraldApplet.class'"));
			assertTrue(page, page.contains("<param name='message' value='Ready'>"));
			assertEquals("", request(url, "GET"));
		} finally {
			server.stop();
		}
	}
}
