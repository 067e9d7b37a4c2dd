/*
 * Checks that TextBuffer grows from capacity 0, appends null as "null", returns trimmed and plain
 * substrings, and checks its bounds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TextBufferTest {

    @Test
    public void appendsWithGrowthAndCutsTrimmedAndPlainSubstrings() {
        TextBuffer buffer = new TextBuffer(0);
        buffer.append("  ab");
        buffer.appendChar(' ');
        buffer.append(null);
        buffer.appendChar('\t');

        // The count is 10: "  ab" is four chars, then one space, four for "null" and one tab.
        assertEquals("  ab null\t", buffer.toString());
        assertEquals(10, buffer.getCount());
        // Trimming drops both leading spaces and the trailing tab; a range that holds only spaces
        // trims to empty.
        assertEquals("ab null", buffer.toTrimmedString(0, 10));
        assertEquals("", buffer.toTrimmedString(0, 2));
        assertEquals(" ab", buffer.substring(1, 4));

        assertThrows(IndexOutOfBoundsException.class, () -> buffer.substring(-1, 2));
        // The end may equal the count of 10 but may not pass it.
        assertThrows(IndexOutOfBoundsException.class, () -> buffer.substring(0, 11));
        assertThrows(IndexOutOfBoundsException.class, () -> buffer.toTrimmedString(3, 2));
        assertThrows(IllegalArgumentException.class, () -> new TextBuffer(-1));
    }

}
