/*
 * Checks line wrapping and address splitting. wrapText fills a one-element array as an out
 * parameter, and the test reads the line count back from it.
 */
package app.text.wrap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextWrapperTest {

    @Test
    public void textWrapperLinesAndAddresses() {
        int[] lines = new int[1];
        assertEquals("short", TextWrapper.wrapText("short", lines));
        assertEquals(1, lines[0]);
        // The fourteen characters are expected to break after the first eight, before the opening
        // parenthesis, which gives two lines.
        assertEquals("ABCDEFGH\n(IJKLM", TextWrapper.wrapText("ABCDEFGH(IJKLM", lines));
        assertEquals(2, lines[0]);
        String addr = "ABCDEFGHIJKLMNO PQ";
        assertArrayEquals(new String[]{addr}, TextWrapper.splitAddress(addr));
        // A twenty-one-character address with no space is expected to wrap after fifteen
        // characters and to come back with a second element, y.
        assertArrayEquals(new String[]{"ABCDEFGHIJKLMNO\nPQRSTU", "y"}, TextWrapper.splitAddress("ABCDEFGHIJKLMNOPQRSTU"));
    }
}
