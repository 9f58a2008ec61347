import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * This class implements the core syntax on HTTP QueryString encoding.
 */
public abstract class URLCode {
	/**
	 * Never instantiated; all members are static.
	 */
	private URLCode() {
	}
	/**
	 * Decodes a URLEncoded string according to the HTTP spec.
	 * '+' becomes ' '
	 * '%xx' becomes the equivalent character
	 */
	public static String decode(String arg) {
		// Null and empty input both give "".
		if (arg == null || arg.equals(""))
			return "";
		StringBuffer result = new StringBuffer(arg.length());
		int index = 0; 
		int length = 0;
		while (index < arg.length()) {
			char kar = arg.charAt(index++);
			if (kar == '+')
				kar = ' ';
			else if (kar == '%') {
				// The two characters after '%' are read as hex, so "%41" gives 'A'. Fewer than two
				// characters throws StringIndexOutOfBoundsException, and non-hex digits throw
				// NumberFormatException.
				kar = (char) Integer.parseInt(arg.substring(index, index + 2), 16);
				index += 2;
			}
			result.append(kar);
			length++;
		}
		return new String(result);
	}
	/**
	 * Takes an "ordinary" string and encodes it into an HTTP-compatible equivalent.
	 * ' ' becomes '+'
	 * and any other non-alphanumeric character becomes '%xx';  xx = the hex value of the character's low byte.
	 */
	public static String encode(String arg) {
		char[] charArray = arg.toCharArray();
		StringBuffer result = new StringBuffer(charArray.length * 2);
		for (int i = 0; i < charArray.length; i++) {
			// Letters and digits from any script pass through unencoded, not only ASCII ones.
			if (Character.isLowerCase(charArray[i]) || Character.isUpperCase(charArray[i]) || Character.isDigit(charArray[i]))
				result.append(charArray[i]);
			else if (charArray[i] == ' ')
				result.append('+');
			else {
				result.append('%');
				String hexValue = Integer.toString(charArray[i] & 0xFF, 16);
				// Single digits are padded, so '\n' (10) becomes "%0a".
				result.append(hexValue.length() == 1 ? "0" + hexValue : hexValue);
			}
		}
		return new String(result);
	}
	/**
	 * Generate an HTTP query string from a Properties object. The keys are
	 * used as parameter names and the associated values as parameter values.
	 */
	public static String genQueryString(Properties props) {
		// Pair order follows Hashtable enumeration, not insertion order. Names are written without
		// encoding.
		Enumeration propNames = props.keys();
		String queryString = "";
		boolean first = true;
		try {
			while (propNames.hasMoreElements()) {
				String propName = (String) propNames.nextElement();
				String propValue = props.getProperty(propName, "");
				if (first)
					first = false;
				else
					queryString += "&";
				queryString += propName + "=" + encode(propValue);
			}
		}
		catch (NoSuchElementException e) {
			//  Ignore the error.
		}
		return queryString;
	}
	/**
	 * Parse an HTTP query string. The resulting name-value pairs are returned in a
	 * Properties object, with the parameter names as keys and the parameter values
	 * as values.
	 */
	public static Properties parseQueryString(String queryString) throws IllegalArgumentException {
		Properties props = new Properties();
		// Empty segments such as the gap in "&&" are skipped.
		StringTokenizer args = new StringTokenizer(queryString, "&");
		try {
			while (args.hasMoreTokens()) {
				String nameValuePair = args.nextToken();
				StringTokenizer stOneArg = new StringTokenizer(nameValuePair, "=");
				// A bare "=" pair has no keyword and ends as IllegalArgumentException. In "a=b=c"
				// only "b" is kept, and keys are not decoded.
				String keyword = stOneArg.nextToken();
				String rest = "";
				if (stOneArg.hasMoreTokens())
					rest = decode(stOneArg.nextToken());
				// Repeated keys are joined with commas, so "a=1&a=2" gives a = "1,2".
				if (!props.isEmpty()) {
					String lastArg = (String) props.get(keyword);
					if (lastArg != null)
						rest = lastArg + "," + rest;
				}
				props.put(keyword, rest);
			}
			return props;
		}
		catch (NoSuchElementException e) {
			throw new IllegalArgumentException("Invalid query string:  " + queryString);
		}
	}
}
