package unnamed;

/**
 * The message listener.
 */
public interface MessageListener {

    void onInfo(String info);
    void onError(String error);

}
