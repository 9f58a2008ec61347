import java.util.Enumeration;
import java.util.Properties;

/**
 * URLCode's short example: the arguments, taken as name and value pairs, are
 * encoded into a query string, which is parsed back into its pairs.
 */
public class URLCodeExample {
	public static void main(String[] args) {
		Properties pairs = new Properties();
		for (int i = 0; i + 1 < args.length; i += 2)
			pairs.put(args[i], args[i + 1]);
		String queryString = URLCode.genQueryString(pairs);
		System.out.println("Query string: " + queryString);
		Properties parsed = URLCode.parseQueryString(queryString);
		Enumeration names = parsed.keys();
		while (names.hasMoreElements()) {
			String name = (String) names.nextElement();
			System.out.println(name + " = " + parsed.getProperty(name));
		}
	}
}
