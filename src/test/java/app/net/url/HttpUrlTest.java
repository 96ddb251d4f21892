/*
 * The tests fill HttpUrl.Builder's fields directly, then check the built string, the resolved
 * port, percent-decoding and equality. The built form puts user info before the host and brackets
 * an IPv6 host. It also omits a port that equals the scheme's default, so "https" with 443 prints
 * no port.
 */
package app.net.url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class HttpUrlTest {

    private static HttpUrl.Builder builder(String scheme, String host, int port) {
        HttpUrl.Builder b = new HttpUrl.Builder();
        b.scheme = scheme;
        b.host = host;
        b.port = port;
        return b;
    }

    @Test
    public void buildsUrlWithUserInfoBracketsAndDefaultPorts() {
        HttpUrl.Builder b = builder("https", "::1", 443);
        b.username = "user";
        b.password = "pw";
        // The builder starts with one path segment; set(0) replaces it, so adding "b" gives
        // exactly "/a/b".
        b.pathSegments.set(0, "a");
        b.pathSegments.add("b");
        HttpUrl url = new HttpUrl(b);
        assertEquals("https://user:pw@[::1]/a/b", url.toString());
        assertEquals(443, url.port);

        HttpUrl.Builder plain = builder("http", "example.org", 8080);
        plain.username = "user";
        assertEquals("http://user@example.org:8080/", new HttpUrl(plain).toString());
        // "HTTP" has no default port, so an unset port stays -1 and nothing is printed.
        HttpUrl upper = new HttpUrl(builder("HTTP", "example.org", -1));
        assertEquals(-1, upper.port);
        assertEquals("HTTP://example.org/", upper.toString());
    }

    @Test
    public void percentDecodes() {
        assertEquals("A", HttpUrl.decode("%41", false));
        // A short escape or one with non-hex digits is kept as literal text and does not throw.
        assertEquals("a%4", HttpUrl.decode("a%4", false));
        assertEquals("a%zz", HttpUrl.decode("a%zz", false));
        // With the flag set, '+' becomes a space, while an escaped %2B decodes to a literal plus.
        assertEquals("a b+c", HttpUrl.decode("a+b%2Bc", true));
        assertEquals("a+b", HttpUrl.decode("a+b", false));
        // Escaped bytes are read as UTF-8, so two escapes yield one character.
        assertEquals("é", HttpUrl.decode("%C3%A9", false));
        // Only indexes 1 up to 3, exclusive, are decoded, which gives "bc".
        assertEquals("bc", HttpUrl.percentDecode("abcd", 1, 3, false));
    }

    @Test
    public void equalityFollowsTheBuiltString() {
        HttpUrl a = new HttpUrl(builder("http", "example.org", 80));
        HttpUrl b = new HttpUrl(builder("http", "example.org", -1));
        // Equality follows the built string: port 80 and an unset port both print no port on
        // "http", so they are equal, but 81 prints and differs.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new HttpUrl(builder("http", "example.org", 81)));
    }
}
