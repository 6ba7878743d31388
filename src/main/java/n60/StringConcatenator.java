/*
 * Joins the segments in order; a null segment appends the text "null".
 */
package n60;

public class StringConcatenator {
    public static String concat(String... segments) {
        StringBuffer buffer = new StringBuffer();
        for (String segment : segments) {
            buffer.append(segment);
        }
        return buffer.toString();
    }
}
