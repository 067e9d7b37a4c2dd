package unnamed;

/**
 * Callback for one behavior event: an int code, a value and its timestamp.
 */
public interface BehaviorListener {

    void onBehavior(int code, String value, long timestamp);
}
