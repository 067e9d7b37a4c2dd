package unnamed;

/**
 * Stores a floating window's position as two ints in one prefs store named by windowInfoKey. The
 * PrefsManager is fetched from ServiceRegistry on every call.
 */
public class TaxiFloatingWindowStore {

    public static String windowXKey = "taxiFloatingWindowX"; // 小窗x轴
    public static String windowYKey = "taxiFloatingWindowY"; // 小窗y轴
    public static String windowInfoKey = "taxiFloatingWindowInfo";

    public static int getWindowY() {
        PrefsManager prefsManager = (PrefsManager) ServiceRegistry.getService(PrefsManager.class);
        PrefsStore prefsStore = prefsManager.get(windowInfoKey);
        // 600 is returned until a position has been saved.
        return prefsStore.getInt(windowYKey,600);
    }

    public static int getWindowX() {
        PrefsManager prefsManager = (PrefsManager) ServiceRegistry.getService(PrefsManager.class);
        PrefsStore prefsStore = prefsManager.get(windowInfoKey);
        // 15 is returned until a position has been saved.
        return prefsStore.getInt(windowXKey,15);
    }

    public static void saveWindowPosition(int windowX, int windowY) {
        PrefsManager prefsManager = (PrefsManager) ServiceRegistry.getService(PrefsManager.class);
        PrefsStore prefsStore = prefsManager.get(windowInfoKey);
        // Both coordinates are written to the same store that the getters read.
        prefsStore.putInt(windowXKey,windowX);
        prefsStore.putInt(windowYKey,windowY);
    }
}
