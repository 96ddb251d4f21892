/*
 * Builds a URL string from a mutable Builder and keeps its host, effective port and text, with
 * equality and hashing based only on that text. Static helpers percent-decode strings: the public
 * percentDecode looks for the first '%' (or '+' when plusIsSpace is set) and returns a plain
 * substring if it finds none. Otherwise it copies the prefix into an Okio Buffer and lets the
 * private overload decode the rest. The default port is 80 for http, 443 for https and -1 for any
 * other scheme, and the builder leaves the port out of the text when it equals that default.
 */
package app.net.url;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import okio.Buffer;

public final class HttpUrl {
    public final String host;
    public final int port;
    public final String url;

    public HttpUrl(Builder builder) {
        decode(builder.username, false);
        decode(builder.password, false);

        this.host = builder.host;
        // A builder port of -1 means unset and falls back to the scheme default, so an unset https
        // port becomes 443; builder.scheme must be non-null here, or equals throws.
        this.port = builder.port != -1 ? builder.port : defaultPort(builder.scheme);

        decodeList(builder.pathSegments, false);
        // Stored as an immutable String, so later changes to the builder do not change this URL's
        // text, equality or hash.
        this.url = builder.toString();
    }

    /**
     * Decodes encoded[pos, limit); for "a%20b" it meets '%' at index 1, copies "a" into the
     * buffer, decodes the rest and returns "a b".
     */
    public static String percentDecode(String encoded, int pos, int limit, boolean plusIsSpace) {
        for (int i = pos; i < limit; i++) {
            char c = encoded.charAt(i);
            if (c == '%' || (c == '+' && plusIsSpace)) {
                Buffer out = new Buffer();
                // Copies the characters before the first escape unchanged, since they need no
                // decoding.
                out.writeUtf8(encoded, pos, i);
                percentDecode(out, encoded, i, limit, plusIsSpace);
                return out.readUtf8();
            }
        }
        // No escape in the range, so the substring is returned without allocating a buffer.
        return encoded.substring(pos, limit);
    }

    /**
     * Decodes the whole string; a null argument throws NullPointerException from length().
     */
    public static String decode(String encoded, boolean plusIsSpace) {
        return percentDecode(encoded, 0, encoded.length(), plusIsSpace);
    }

    /**
     * Keeps size and order, passes null entries through as null, and returns a list that callers
     * cannot modify.
     */
    public final List<String> decodeList(List<String> encodedList, boolean plusIsSpace) {
        List<String> result = new ArrayList<>(encodedList.size());
        for (String part : encodedList) {
            result.add(part != null ? decode(part, plusIsSpace) : null);
        }
        return Collections.unmodifiableList(result);
    }

    // Writes the decoded text into the buffer; invalid %XX escapes are copied as they are.
    private static void percentDecode(Buffer out, String encoded, int pos, int limit, boolean plusIsSpace) {
        int codePoint;
        // Steps by code point, so a surrogate pair is re-encoded as one UTF-8 character instead of
        // two broken halves.
        for (int i = pos; i < limit; i += Character.charCount(codePoint)) {
            codePoint = encoded.codePointAt(i);
            // Both hex digits must lie before limit, so a trailing "%4" is written literally as
            // '%' followed by '4'.
            if (codePoint == '%' && i + 2 < limit) {
                int d1 = hexDigitValue(encoded.charAt(i + 1));
                int d2 = hexDigitValue(encoded.charAt(i + 2));
                if (d1 != -1 && d2 != -1) {
                    // Joins two hex digits into one raw byte, e.g. "%41" gives 4*16+1 = 65, 'A';
                    // raw bytes let "%C3%A9" rebuild the two-byte UTF-8 for 'é' when readUtf8
                    // runs.
                    out.writeByte((d1 << 4) + d2);
                    // Skips the two hex digits; with the loop's step of one for '%', the escape
                    // uses three characters in all.
                    i += 2;
                    continue;
                }
            } else if (codePoint == '+' && plusIsSpace) {
                out.writeByte(' ');
                continue;
            }
            // Reached for ordinary characters and for '%' without two valid hex digits, which is
            // written as a literal '%'.
            out.writeUtf8CodePoint(codePoint);
        }
    }

    /**
     * Returns 0 to 15 for a hex digit in either case, e.g. 'B' gives 11, and -1 for anything else.
     */
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }

    public static int defaultPort(String scheme) {
        // Matches case-sensitively, so "HTTP" gets -1; a null scheme throws.
        return (scheme.equals("http")) ? 80 : (scheme.equals("https")) ? 443 : -1;
    }

    @Override
    public boolean equals(Object o) {
        // Two URLs compare equal when their text matches, so an https URL with port 443 set
        // explicitly equals one with the port unset.
        return o instanceof HttpUrl && ((HttpUrl) o).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }

    /**
     * Public mutable fields; host and scheme must be set before toString or building, or they
     * throw.
     */
    public static final class Builder {
        public String scheme;
        public String host;
        /**
         * Empty strings mean no user info; toString writes the '@' part only when one of these is
         * non-empty.
         */
        public String username = "";
        public String password = "";
        /**
         * -1 means no explicit port; both toString and HttpUrl then use defaultPort(scheme).
         */
        public int port = -1;

        public final List<String> pathSegments = new ArrayList<>();

        public Builder() {
            pathSegments.add("");
        }

        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append(scheme);
            result.append("://");

            // A password without a username still writes user info, e.g. ":pw@host".
            if (!username.isEmpty() || !password.isEmpty()) {
                result.append(username);
                if (!password.isEmpty()) {
                    result.append(':');
                    result.append(password);
                }
                result.append('@');
            }

            // A colon in the host is treated as an IPv6 literal and bracketed, so "::1" becomes
            // "[::1]".
            if (host.indexOf(':') != -1) {
                result.append('[');
                result.append(host);
                result.append(']');
            } else {
                result.append(host);
            }

            int effectivePort = port != -1 ? port : defaultPort(scheme);
            // A port equal to the scheme default is left out; for an unknown scheme with no port,
            // both sides are -1, so no port is written.
            if (effectivePort != defaultPort(scheme)) {
                result.append(':');
                result.append(effectivePort);
            }

            // Every segment gets a leading '/' and is appended without encoding, so ["a", "b"]
            // gives "/a/b".
            for (int i = 0, size = pathSegments.size(); i < size; i++) {
                result.append('/');
                result.append(pathSegments.get(i));
            }


            return result.toString();
        }
    }
}
