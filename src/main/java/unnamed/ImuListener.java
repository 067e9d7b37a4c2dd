/*
 * Callback handed a batch of IMUInfo readings in a linked list.
 */
package unnamed;

import com.sophon.securitydefence.bean.IMUInfo;

import java.util.LinkedList;

public interface ImuListener {

    void onImu(LinkedList<IMUInfo> imuInfos);
}
