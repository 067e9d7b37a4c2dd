/*
 * Callback handed a batch of GpsInfo readings in a linked list.
 */
package unnamed;

import com.sophon.securitydefence.bean.GpsInfo;

import java.util.LinkedList;

public interface GpsListener {

    void onGps(LinkedList<GpsInfo> gpsInfos);
}
