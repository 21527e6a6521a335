/*
 * Wraps one string that Gson writes under the JSON key "username", whatever the field itself is
 * called.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class UserNameItem {

    @SerializedName("username")
    String phoneOrNumber;

    public UserNameItem(String phoneOrNumber) {
        this.phoneOrNumber = phoneOrNumber;
    }
}
