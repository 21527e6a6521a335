/*
 * Carries the generic type ArrayList<MyOfferDetailItem> to Gson at runtime, so a bare JSON array
 * can be parsed into that list type.
 */
package com.lorvotro.mobile.items.mv3;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class MyOffersListTypeToken extends TypeToken<ArrayList<MyOfferDetailItem>> {

    MyOffersListTypeToken() {

    }
}
