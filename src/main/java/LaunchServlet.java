/*
 * Builds an HTML page in answer to a POST request. The page echoes the query string and the
 * "ServiceType" and "NodeGroup" parameters, each passed through escapeHtml, then adds an applet
 * tag with fixed parameters. service casts the request to HTTP, sends POST to doPost, and for any
 * other method writes only a console message.
 */
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.GenericServlet;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LaunchServlet extends GenericServlet {


	public LaunchServlet() {
	}

	public void doPost(HttpServletRequest req, HttpServletResponse res)
		throws ServletException, IOException {
		// The writer buffers over the raw response stream, so nothing reaches the client until the
		// flush at the end of the method.
		PrintWriter out = new PrintWriter(res.getOutputStream());
		res.setContentType("text/html");

		out.println("<html>");
		out.println("<body>");
		out.println("<META HTTP-EQUIV=EXPIRES CONTENT=31 Dec 1900>");
		out.println("<br>This is output from my LaunchServlet");
		// getQueryString returns null when the URL has no query part, and escapeHtml then prints
		// the text "null".
		out.println("<br>The QueryString is: " + escapeHtml(req.getQueryString()));

		// Now get correct parameter values from query string:
		String ServiceType = req.getParameter("ServiceType");
		out.println("<br>The selected Service Type is: " + escapeHtml(ServiceType));
		String NodeGroup = req.getParameter("NodeGroup");
		out.println("<br>The selected Node Groups are: " + escapeHtml(NodeGroup));
		out.println("<br><!------HERALD APPLET-------->");
		out.println("<br><p><applet code='com.ibm.webexec.herald.HeraldApplet.class' align='baseline' width='1' height='1'");
		out.println("<br><param name='cabbase' value='webExec.cab'>");
		out.println("<br><param name='archive' value='webExec.zip'>");
		out.println("<br><param name='frame' value='workarea'>");
		out.println("<br><param name='team' value='1'>");
		out.println("<br><param name='message' value='Ready'>");
		out.println("<br><param name='severity' value='0'>");
		out.println("<br></applet>");
		out.println("<br></p>");
		out.println("</body></html>");
		out.flush();
	}

	// Escapes request-supplied text before it is written into the HTML page.
	private static String escapeHtml(String s) {
		// Null input gives the text "null", the same text that string concatenation would produce.
		if (s == null)
			return "null";
		StringBuffer result = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Replaces each of the five HTML-special characters with its entity, so "a<b&'c'"
			// becomes "a&lt;b&amp;&#39;c&#39;"; every other character is copied unchanged.
			switch (c) {
				case '<':
					result.append("&lt;");
					break;
				case '>':
					result.append("&gt;");
					break;
				case '&':
					result.append("&amp;");
					break;
				case '"':
					result.append("&quot;");
					break;
				case '\'':
					result.append("&#39;");
					break;
				default:
					result.append(c);
			}
		}
		return result.toString();
	}

	public void service(ServletRequest req, ServletResponse res)
		throws ServletException, IOException {
		HttpServletRequest httpreq = (HttpServletRequest) req;
		HttpServletResponse httpres = (HttpServletResponse) res;
		String Request_method = httpreq.getMethod();
		// The comparison is case-sensitive, so a method given as "post" is not sent to doPost.
		if (Request_method.equals("POST")) {
			doPost(httpreq, httpres);
		}
		else {
			// No body or status is set here, so a non-POST client receives an empty response; the
			// message goes only to standard output.
			System.out.println("Request_method"
				+ Request_method + "is NOT supported");
		}
	}
}
