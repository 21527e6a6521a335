/*
 * Base class for feed entries, turning the JSON "type" string into a Type value so the feed knows
 * how to render each entry; subclasses add the block's own fields.
 */
package com.lorvotro.mobile.items.mv3;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class ListingTyped {

  @SerializedName("type")
  private String type;

  @NonNull
  public Type getType() {
    // A null or empty type counts as a plain listing.
    if (TextUtils.isEmpty(type)) {
      return Type.LISTING;
    }

    // The match is exact and case-sensitive: "FEATURED_SHOPS" gives FEATURED_SHOPS, but
    // "featured_shops" or any unknown text falls through to LISTING.
    switch (type) {
      case "FEATURED_LISTINGS":
        return Type.FEATURED_LISTINGS;
      case "FEATURED_SHOPS":
        return Type.FEATURED_SHOPS;
      case "LISTING":
      default:
        return Type.LISTING;
    }
  }

  public enum Type {

    /**
     * Each value's string equals the text that getType matches, so getValue gives back the JSON
     * form.
     */
    LISTING("LISTING"), FEATURED_SHOPS("FEATURED_SHOPS"), FEATURED_LISTINGS("FEATURED_LISTINGS");

    private String value;

    public final String getValue() {
      return value;
    }

    Type(String value) {
      this.value = value;
    }
  }
}
