/*
 * Callbacks for a range change, incremental updates, position against length, and completion.
 */
package unnamed;

/**
 * The progress listener.
 */
public interface ProgressListener {

    void onRangeChanged(int elements, int unit);

    void onUpdate(long delta, int position);

    void onProgress(long position, long length);

    void onFinish();
}
