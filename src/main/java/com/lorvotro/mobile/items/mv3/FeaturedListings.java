/*
 * A "featured listings" block in a listing feed: a title and a list of listing cards, each with an
 * ID, title, thumbnail, price text and location. Because it extends ListingTyped, the same JSON's
 * "type" key tells the feed to render it as FEATURED_LISTINGS.
 */
package com.lorvotro.mobile.items.mv3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import proguard.annotation.KeepClassMembers;

/**
 * Keeps the class members through ProGuard shrinking so Gson can find them by reflection.
 */
@KeepClassMembers
public class FeaturedListings extends ListingTyped {

  @SerializedName("title")
  private String title;

  @SerializedName("items")
  private List<FeaturedListing> items;

  public String getTitle() {
    return title;
  }

  public List<FeaturedListing> getItems() {
    return items;
  }

  public static class FeaturedListing {

    /**
     * The JSON key "listingID" maps to the field listingId.
     */
    @SerializedName("listingID")
    private long listingId;

    @SerializedName("title")
    private String title;

    /**
     * The thumbnail URL from "thumbImageURL" is exposed as getImage.
     */
    @SerializedName("thumbImageURL")
    private String image;

    /**
     * The price comes as a display string, not a number, so no currency formatting happens here.
     */
    @SerializedName("priceString")
    private String price;

    /**
     * Location is a nested object with city, neighbourhood and region, unlike the shop cards,
     * where it is a plain string.
     */
    @SerializedName("location")
    private Location location;

    public long getListingId() {
      return listingId;
    }

    public String getTitle() {
      return title;
    }

    public String getImage() {
      return image;
    }

    public String getPrice() {
      return price;
    }

    public Location getLocation() {
      return location;
    }
  }

  public static class Location {

    @SerializedName("city")
    private String city;

    @SerializedName("neighbourhood")
    private String neighbourhood;

    @SerializedName("region")
    private String region;

    public String getRegion() {
      return region;
    }

    public String getCity() {
      return city;
    }

    public String getNeighbourhood() {
      return neighbourhood;
    }
  }
}
