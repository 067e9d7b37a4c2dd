/*
 * A singleton service contract that returns a SharedPreferences object for a given name.
 */
package unnamed;

import android.content.SharedPreferences;

import com.autonavi.common.ISingletonService;

public interface SharedPrefsService extends ISingletonService {

    /**
     * 获取一个 SharedPreferences 对象
     */
    SharedPreferences getSharedPreferences(String name);
}
