/*
 * Envelope holding an Error under the key error. getMessage goes through Error.getErrorMessage, so
 * a null message comes back empty, but a null error throws NullPointerException.
 */
package com.lorvotro.mobile.items;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ErrorModel {
    @SerializedName(value = "error")
    private Error error;

    public ErrorModel(@NonNull Error error) {
        this.error = error;
    }

    public void setError(@NonNull Error error) {
        this.error = error;
    }

    @NonNull
    public Error getError() {
        return error;
    }

    @NonNull
    public String getMessage() {
        return getError().getErrorMessage();
    }

    @Override
    public String toString() {
        return
                "ErrorModel{" +
                        "error = '" + error + '\'' +
                        "}";
    }
}
