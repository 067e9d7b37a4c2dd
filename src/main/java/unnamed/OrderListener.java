/*
 * Callback for one OrderInfo together with its timestamp.
 */
package unnamed;

import com.sophon.securitydefence.bean.OrderInfo;

public interface OrderListener {

    void onOrder(OrderInfo orderInfo, long timestamp);
}
