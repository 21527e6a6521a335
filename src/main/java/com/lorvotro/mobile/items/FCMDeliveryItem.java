/*
 * Pairs a message id with an integer status. Both fields are package-private and set only by the
 * constructor.
 */
package com.lorvotro.mobile.items;

public class FCMDeliveryItem {
    String mid;
    int status;

    public FCMDeliveryItem(String mid, int status) {
        this.mid = mid;
        this.status = status;
    }
}
