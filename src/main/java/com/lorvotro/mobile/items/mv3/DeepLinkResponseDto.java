/*
 * Holds the single deepLink string from a JSON response, which Gson fills through the
 * @SerializedName key.
 */
package com.lorvotro.mobile.items.mv3;

import com.google.gson.annotations.SerializedName;

public class DeepLinkResponseDto {

    @SerializedName("deepLink")
    private String deepLink;

    public String getDeepLink() {
        return deepLink;
    }
}
