/*
 * Accepts a byte array together with a length on each write call.
 */
package unnamed;

public interface ByteSink {

	void write(byte[] buf, int len);
}
