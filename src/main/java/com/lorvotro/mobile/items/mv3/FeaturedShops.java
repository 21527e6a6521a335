/*
 * A "featured shops" block in a listing feed: a title and a list of shop cards with ID, slug,
 * title, image and location. The "type" key inherited from ListingTyped selects FEATURED_SHOPS.
 */
package com.lorvotro.mobile.items.mv3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class FeaturedShops extends ListingTyped {

  @SerializedName("title")
  private String title;

  @SerializedName("items")
  private List<FeaturedShop> items;

  public String getTitle() {
    return title;
  }

  public List<FeaturedShop> getItems() {
    return items;
  }

  public static class FeaturedShop {

    @SerializedName("shopId")
    private long shopId;

    /**
     * The slug and the numeric shopId both identify the shop; which one a caller uses depends on
     * the screen.
     */
    @SerializedName("slug")
    private String slug;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    /**
     * Here location is one plain string, not the nested Location object that featured listings
     * use.
     */
    @SerializedName("location")
    private String location;

    public long getShopId() {
      return shopId;
    }

    public String getSlug() {
      return slug;
    }

    public String getTitle() {
      return title;
    }

    public String getImage() {
      return image;
    }

    public String getLocation() {
      return location;
    }
  }
}
