/*
 * Describes a media entry by its duration, index and file path.
 */
package unnamed;

public interface MediaItem {

    long getDuration();

    int getIndex();

    String getFilePath();
}
