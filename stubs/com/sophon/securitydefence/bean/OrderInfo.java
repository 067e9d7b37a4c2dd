/*
 * Stand-in for the security SDK's OrderInfo (outside code that can't be had here): one order.
 */
package com.sophon.securitydefence.bean;

public class OrderInfo {

    private final String orderId;
    private final int orderStatus;
    private final int orderType;

    public OrderInfo(String orderId, int orderStatus, int orderType) {
        this.orderId = orderId;
        this.orderStatus = orderStatus;
        this.orderType = orderType;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }
}
