/*
 * Shortens text for narrow display: wrapText folds a string into at most two lines, keeping
 * brackets with their text and truncating a long second line, and wrapLine also reports zero lines
 * for empty input. splitAddress breaks a long address near its fifteenth character. roundProduct
 * is an independent rounding helper.
 */
package app.text.wrap;

import com.didi.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TextWrapper {

    public static final int FIRST_LINE_MAX = 9;
    public static final int TWO_LINE_MAX = 18;

    /**
     * Adds 0.5 before the truncating cast, so for non-negative products 1.2f * 1.5f = 1.8 becomes
     * 2 and 2.4 becomes 2.
     */
    public static int roundProduct(float f1, float f2) {
        return (int) ((f1 * f2) + 0.5f);
    }

    /**
     * Breaks text into at most two lines and writes the line count into lineCount[0], so lineCount
     * needs at least one slot.
     */
    public static String wrapText(String str, int[] lineCount) {
        String secondLine = "";
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        int length = str.length();
        if (length <= FIRST_LINE_MAX) {
            lineCount[0] = 1;
            return str;
        }
        int splitAt;
        // Texts of 10 to 12 characters break after 7 so both lines stay short, e.g. 11 characters
        // give 7 plus 4; longer texts break after 9.
        if (10 <= length && length <= 12) {
            splitAt = 7;
        } else {
            splitAt = FIRST_LINE_MAX;
        }
        List<String> arrayList = new ArrayList<>();
        arrayList.add(str.substring(0, splitAt));
        arrayList.add(str.substring(splitAt));
        String firstLine = arrayList.get(0);
        StringBuilder sb = new StringBuilder();
        int length2 = firstLine.length() - 1;
        char charAt = firstLine.charAt(length2);
        String rest = arrayList.get(1);
        // A '(' ending line one moves down and a ')' starting line two moves up, keeping each
        // bracket beside the text it encloses.
        if ('(' == charAt) {
            firstLine = firstLine.substring(0, length2);
            secondLine = "(" + rest;
        } else if (')' == rest.charAt(0)) {
            firstLine = firstLine + ")";
            if (rest.length() > 1) {
                secondLine = rest.substring(1);
            }
        } else {
            secondLine = rest;
        }
        sb.append(firstLine);
        int length3 = secondLine.length();
        if (length3 > 0) {
            // The cut applies when line two has 9 or more characters, except for an 18-character
            // text whose moved '(' produced a 10-character line two that also holds ')', which is
            // kept whole.
            sb.append("\n");
            // a long second line is cut off and ends with "..."
            if (length3 >= FIRST_LINE_MAX && !(length == TWO_LINE_MAX && length3 == FIRST_LINE_MAX + 1 && secondLine.startsWith("(") && secondLine.contains(")"))) {
                // Only 8 characters are kept when a 19-character text had its ')' pulled up, which
                // is the only way line two ends at exactly 9 here.
                int keepChars = (length == 19 && length3 == FIRST_LINE_MAX) ? 8 : 9;
                sb.append(secondLine.substring(0, keepChars));
                sb.append("...");
            } else {
                sb.append(secondLine);
            }
            lineCount[0] = 2;
        } else {
            lineCount[0] = 1;
        }
        return sb.toString();
    }


    public static String wrapLine(String line, int[] lineCount) {
        if (StringUtils.isEmpty(line)) {
            lineCount[0] = 0;
            return line;
        }
        return wrapText(line, lineCount);
    }

    public static String[] splitAddress(String strValue) {
        String str;
        if (StringUtils.isEmpty(strValue)) {
            return null;
        }
        if (strValue.length() <= 15) {
            return new String[]{strValue};
        } else if (strValue.substring(0, 15).contains(" ")) {
            return new String[]{strValue};
        } else {
            StringBuilder sb = new StringBuilder();
            // If character 14 is '(', the break goes before it, leaving 14 characters on line one;
            // otherwise, with no space at 14 or 15, the break follows character 15, so 20 letters
            // give 15, a newline and 5. Remainders over 15 become 13 plus "...".
            if (strValue.substring(14, 15).contains("(")) {
                sb.append(strValue.substring(0, 14));
                sb.append("\n");
                str = strValue.substring(14);
                if (str.length() <= 15) {
                    sb.append(str);
                    str = sb.toString();
                } else {
                    sb.append(str, 0, 13);
                    sb.append("...");
                    str = sb.toString();
                }
            } else if (!strValue.substring(14, 16).contains(" ")) {
                sb.append(strValue.substring(0, 15));
                sb.append("\n");
                str = strValue.substring(15);
                if (str.length() <= 15) {
                    sb.append(str);
                    str = sb.toString();
                } else {
                    sb.append(str, 0, 13);
                    sb.append("...");
                    str = sb.toString();
                }
            } else {
                return new String[]{strValue};
            }
            // A wrapped result comes back as two elements with the literal "y" second, which sets
            // it apart from the one-element unchanged result.
            return new String[]{str, "y"};
        }
    }
}
