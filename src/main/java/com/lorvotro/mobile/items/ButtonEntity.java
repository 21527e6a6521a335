/*
 * Describes a button read from JSON: its text, an optional link, a target screen chosen from the
 * VIEW_ID_* codes, and ids of an offer, a saved search and a shop. The fields carry no
 * @SerializedName, so Gson matches JSON keys to the exact field names. Both factory methods catch
 * every exception and return null for null, empty or unparsable input, so callers must check for
 * null.
 */
package com.lorvotro.mobile.items;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ButtonEntity {
    /**
     * Default viewID set by the constructor; the codes below leave gaps, so compare against the
     * constants rather than ranges.
     */
    public static final int VIEW_ID_NOT_SET = -1;

    public static final int VIEW_ID_NEW_OFFER = 1;
    public static final int VIEW_ID_EDIT_OFFER = 2;
    public static final int VIEW_ID_MY_OFFER_VIEW = 3;
    public static final int VIEW_ID_REFRESH = 4;
    public static final int VIEW_ID_SERP = 5;
    public static final int VIEW_ID_RENEW = 6;
    public static final int VIEW_ID_ACTIVATE = 7;
    public static final int VIEW_ID_MY_LISTING = 8;
    public static final int VIEW_ID_ALL_FAVORITES = 9;
    public static final int VIEW_ID_USER_SETTINGS = 10;
    public static final int VIEW_ID_CHAT_SETTINGS = 11;
    public static final int VIEW_ID_HOME = 13;
    public static final int VIEW_ID_ALL_CHAT = 20;
    public static final int VIEW_ID_CHAT_WITH_ME = 21;
    public static final int VIEW_ID_CHAT_WITH_OTHERS = 22;
    // Shops
    public static final int VIEW_ID_SHOPS_SERP = 30;
    public static final int VIEW_ID_SHOP_SERP = 31;
    public static final int VIEW_ID_SHOP_INFO = 32;
    public static final int VIEW_ID_SHOP_CONTACT = 33;
    // Support
    public static final int VIEW_ID_CONTACT_LORVOTRO = 50;
    public static final int VIEW_ID_AGREEMENT = 51;
    /**
     * text display on button
     */
    private String text;
    @Nullable
    private String link;
    /**
     * one of the VIEW_ID_* constants
     */
    private int viewID;
    /**
     * id of the offer
     */
    private int offerId;
    @Nullable
    private String savedSearchId;
    /**
     * id shop
     */
    private long shopId;
    private int type;
    /**
     * Gson uses this no-arg constructor before filling fields, so a JSON object without viewID
     * keeps VIEW_ID_NOT_SET instead of 0.
     */
    public ButtonEntity() {
        viewID = VIEW_ID_NOT_SET;
    }

    /**
     * Reads a JSON array through a TypeToken, which keeps the element type that erasure would
     * drop; "[]" gives an empty list, while null, "" or malformed JSON give null.
     */
    public static ArrayList<ButtonEntity> newArrayInstance(String json) {
        try {
            if (json != null && !json.equals("")) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<ButtonEntity>>() {
                }.getType();
                return gson.fromJson(json, type);
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Same contract for a single object: null for null, empty or unparsable input.
     */
    public static ButtonEntity newInstance(String json) {
        try {
            if (json != null && !json.equals("")) {
                Gson gson = new Gson();
                return gson.fromJson(json, ButtonEntity.class);
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLink(@Nullable String link) {
        this.link = link;
    }

    public String getText() {
        return text;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    @Nullable
    public String getSavedSearchId() {
        return savedSearchId;
    }

    public int getViewID() {
        return viewID;
    }

    public int getOfferId() {
        return offerId;
    }

    public long getShopId() {
        return shopId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
