/*
 * Server error with a message and a numeric code, bound to the keys errorMessage and errorCode.
 * Inside this package the name hides java.lang.Error.
 */
package com.lorvotro.mobile.items;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class Error {
    @SerializedName(value = "errorMessage")
    private String errorMessage;
    @SerializedName(value = "errorCode")
    private int errorCode;

    public Error(@NonNull String errorMessage, int errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public void setErrorMessage(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @NonNull
    public String getErrorMessage() {
        // @NonNull is only an annotation and Gson can still leave the field null, so a null is
        // swapped for an empty string and stored.
        if (errorMessage == null) {
            errorMessage = "";
        }
        return errorMessage;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return
                "Error{" +
                        "errorMessage = '" + errorMessage + '\'' +
                        ",errorCode = '" + errorCode + '\'' +
                        "}";
    }
}
