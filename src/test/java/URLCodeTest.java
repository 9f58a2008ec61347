/*
 * Checks URLCode round trips. decode undoes encode on text containing a space, &, =, % and +. A
 * repeated name parses to its values joined by a comma, a pair with no name throws
 * IllegalArgumentException, and genQueryString output parses back to equal Properties.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Properties;

import org.junit.Test;

/**
 * Query strings encoded, decoded, built and parsed by URLCode.
 */
public class URLCodeTest {

	@Test
	public void decodingGivesBackWhatWasEncoded() {
		String text = "a b&c=d%e+f";
		assertEquals(text, URLCode.decode(URLCode.encode(text)));
		// + decodes to a space and %41 to A.
		assertEquals("a Ab", URLCode.decode("a+%41b"));
	}

	@Test
	public void queryStringsAreBuiltAndParsedBack() {
		assertEquals("1,2", URLCode.parseQueryString("a=1&a=2").getProperty("a"));
		try {
			URLCode.parseQueryString("=");
			fail();
		} catch (IllegalArgumentException e) {
		}
		Properties pairs = new Properties();
		pairs.put("city", "New York");
		pairs.put("terms", "a&b=c");
		assertEquals(pairs, URLCode.parseQueryString(URLCode.genQueryString(pairs)));
	}
}
