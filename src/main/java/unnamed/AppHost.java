/*
 * Exposes the Android application and activity, debug and connectivity flags, cache and files
 * paths, and settable token and dic strings.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public interface AppHost {

    Application getApplication();
    String getDic();
    boolean isDebug();
    boolean isInternetConnected();
    String getCachePath();
    String getFilesPath();

    void setToken(String token);
    void setDic(String dic);

    Activity getActivity();
    String getToken();
    String getUserId();
}
