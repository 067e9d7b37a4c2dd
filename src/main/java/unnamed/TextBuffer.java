package unnamed;

/**
 * 16 bit unicode character buffer, for creating Strings and StringBuilders ---
 * unlike StringBuilder, offers _direct_ access to the underlying character
 * buffer. It is a non-synchronized alternative to StringBuilder and StringBuffer
 */
public final class TextBuffer {

    /**
     * Callers may read and write this array directly. Only the first count chars are text; the
     * rest is spare capacity.
     */
    public char[] chars;
    public int count;

    public TextBuffer(int cap) {
    	// Zero is allowed; the first append then grows the array to exactly the needed size, since
    	// doubling zero stays zero.
    	if (cap < 0) {throw new IllegalArgumentException("Buffer capacity may not be negative");}
        chars = new char[cap];
    }

    public int getCount() {return count;}

    /**
     * Returns the token trimmed of any leading or trailing white-spaces.
     * @param start the zero-based start index; inclusive
     * @param end the zero-based end index; exclusive
     * @return string without any leading or trailing white-spaces.
     */
    public String toTrimmedString(int start, int end) {
        if (start < 0) {throw new IndexOutOfBoundsException();}
        if (end > count) {throw new IndexOutOfBoundsException();}
        if (start > end) {throw new IndexOutOfBoundsException();}
        // Both loops move inward and stop when they meet, so a range of only whitespace gives an
        // empty string.
        while (start < end && CharUtils.isWhitespace(chars[start])) {start++;}
        while (end > start && CharUtils.isWhitespace(chars[end - 1])) {end--;}
        return new String(chars, start, end - start);
    }

    /**
     * Substring that <em>will</em> always return a copy of text in buffer.
     * @param start the zero-based start index; inclusive
     * @param end the zero-based end index; exclusive
     * @return a copy of the selected string
     */
    public String substring(int start, int end) {
        if (start < 0) {throw new IndexOutOfBoundsException();}
        if (end > count) {throw new IndexOutOfBoundsException();}
        if (start > end) {throw new IndexOutOfBoundsException();}
        return new String(chars, start, end - start);
    }

    public void append(String str) {
    	// A null argument appends the four characters "null", as StringBuilder does.
    	if (str == null) {str = "null";}
        int curr = str.length();
        int total = count + curr;
        if (total > chars.length) {ensureCapacity(total);}
        str.getChars(0, curr, chars, count);
        count = total;
    }

    public void appendChar(char ch) {
        int total = count + 1;
        if (total > chars.length) {ensureCapacity(total);}
        chars[total - 1] = ch;
        count = total;
    }

    public char charAt(int i) {return chars[i];}

    public final void ensureCapacity(int cap) {
        // Grows to double the length or to cap, whichever is larger. Example: length 8, count 6,
        // appending 5 chars gives max(16, 11) = 16.
        char[] buffer = new char[Math.max(chars.length << 1, cap)];
        // Only the first count chars are copied, because the rest holds no text.
        System.arraycopy(chars, 0, buffer, 0, count);
        chars = buffer;
    }
    
    @Override public String toString() {
    	return new String(chars, 0, count);
    }
}
