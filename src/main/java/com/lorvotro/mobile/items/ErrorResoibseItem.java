/*
 * Holds only a message string read from the message key.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class ErrorResoibseItem {
    @SerializedName(value = "message")
    String message;
}
