package com.lorvotro.mobile.adapters;

/**
 * Told which notification row was tapped (used by NotificationAdapter and the
 * notification page's lambda): the adapter passes 0 and the row's position.
 */
public interface ShopContactContract {
    void onItemClick(int position, int action);
}
