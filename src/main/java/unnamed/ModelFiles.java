/*
 * Reads a whole file under a directory as UTF-8 text in one call and turns any I/O failure into
 * null.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ModelFiles {

    /** The text of the file name in dir, or null when it can't be read. */
    public static String readFile(String dir, String name) {
        try {
            // The whole file is loaded into memory, and malformed UTF-8 bytes are replaced rather
            // than reported.
            return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
