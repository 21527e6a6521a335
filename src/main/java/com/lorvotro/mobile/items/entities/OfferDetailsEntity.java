/*
 * Holds one offer's details as Gson reads them from JSON and writes them back. newInstance parses
 * a string or a JSONObject into a new entity, toJson serializes it again, and the getters and
 * setters read or edit the parsed fields in between. With no @SerializedName annotations, each
 * JSON key must match its field name exactly, as in "IsRental", "isAgent" or "bumpStatus". Nested
 * values use types from OfferDetailsItemOld and the Attribute class below, whose instances hold a
 * reference to an owning entity.
 */
package com.lorvotro.mobile.items.entities;

import androidx.navigation.ScreenUtils;

import com.google.gson.Gson;
import com.lorvotro.mobile.items.OfferDetailsItemOld;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class OfferDetailsEntity implements Serializable {
  int userType;
  int id;
  long price;
  String locationName,
          name,
          neighbourhoodName,
          path,
          dateString,
          description,
          priceString,
          expirationDate,
          bumpStatus;

  boolean IsRental, isAgent;
  private boolean isChatEnabled;
  OfferDetailsItemOld.Location neighbourhood;
  OfferDetailsItemOld.Location region;
  OfferDetailsItemOld.Category category;

  List<OfferDetailsItemOld.Images> images;

  List<OfferDetailsEntity.Attribute> attributes;

  /**
   * Calls toString on json directly, so json must not be null; the resulting text then goes
   * through the String overload.
   */
  public static OfferDetailsEntity newInstance(JSONObject json) {
    return newInstance(json.toString());
  }

  /**
   * Null or empty text yields null instead of an entity. Otherwise any field missing from the JSON
   * keeps its Java default of 0, false or null.
   */
  public static OfferDetailsEntity newInstance(String json) {
    if (json == null || json.equals("")) return null;
    return new Gson().fromJson(json, OfferDetailsEntity.class);
  }

  public String toJson() {
    return new Gson().toJson(this);
  }

  public String getExpirationDate() {
    return expirationDate;
  }

  /**
   * Replaces a null status with "" and stores it in the field. Callers therefore never get null,
   * and a later toJson writes "bumpStatus" as an empty string instead of omitting it.
   */
  public String getBumpStatus() {
    if (bumpStatus == null)
      bumpStatus = "";
    return bumpStatus;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public long getPrice() {
    return price;
  }

  public void setPrice(long price) {
    this.price = price;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getUserType() {
    return userType;
  }

  public void setUserType(int userType) {
    this.userType = userType;
  }

  public boolean isAgent() {
    return isAgent;
  }

  public void setAgent(boolean agent) {
    isAgent = agent;
  }

  public boolean isRental() {
    return IsRental;
  }

  public void setRental(boolean rental) {
    IsRental = rental;
  }

  public String getDateString() {
    return dateString;
  }

  public void setDateString(String dateString) {
    this.dateString = dateString;
  }

  public String getPriceString() {
    return priceString;
  }

  public void setPriceString(String priceString) {
    this.priceString = priceString;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getLocationName() {
    return locationName;
  }

  public void setLocationName(String locationName) {
    this.locationName = locationName;
  }

  public String getNeighbourhoodName() {
    return neighbourhoodName;
  }

  public void setNeighbourhoodName(String neighbourhoodName) {
    this.neighbourhoodName = neighbourhoodName;
  }

  public OfferDetailsItemOld.Location getRegion() {
    return region;
  }

  public void setRegion(OfferDetailsItemOld.Location region) {
    this.region = region;
  }

  public OfferDetailsItemOld.Category getCategory() {
    return category;
  }

  public void setCategory(OfferDetailsItemOld.Category category) {
    this.category = category;
  }

  public OfferDetailsItemOld.Location getNeighbourhood() {
    return neighbourhood;
  }

  public void setNeighbourhood(OfferDetailsItemOld.Location neighbourhood) {
    this.neighbourhood = neighbourhood;
  }

  public List<OfferDetailsItemOld.Images> getImages() {
    return images;
  }

  public void setImages(List<OfferDetailsItemOld.Images> images) {
    this.images = images;
  }

  /**
   * Returns the small URL of the first image marked default. If ScreenUtils.a(images) is true or no image is
   * default, it returns an empty string rather than null.
   */
  public String getDefaultImageUrl() {
    if (!ScreenUtils.a(images)) {
      // Scans in list order and stops at the first default image. With images [a, b, c] where b
      // and c are both default, b's small URL is returned.
      for (OfferDetailsItemOld.Images image : images) {
        if (image.isDefault())
          return image.getUrlSmall();
      }
    }
    return "";
  }

  public List<OfferDetailsEntity.Attribute> getAttributes() {
    return attributes;
  }

  public void setAttributes(List<OfferDetailsEntity.Attribute> attributes) {
    this.attributes = attributes;
  }

  public boolean isChatEnabled() {
    return isChatEnabled;
  }

    /**
     * Attribute's capitalised fields are likewise read from the JSON keys "AttributeId", "Title",
     * "Value" and "ValueAmount". The final offerDetailsEntity field holds the owner handed to the
     * constructor.
     */
    public static class Attribute implements Serializable {
      int AttributeId;
      String
              Title,
              Value,
              ValueAmount;

      final OfferDetailsEntity offerDetailsEntity;

      public Attribute(OfferDetailsEntity offerDetailsEntity) {
        this.offerDetailsEntity = offerDetailsEntity;
      }

      public int getAttributeId() {
        return AttributeId;
      }

      public void setAttributeId(int attributeId) {
        AttributeId = attributeId;
      }

      public String getTitle() {
        return Title;
      }

      public void setTitle(String title) {
        Title = title;
      }

      public String getValue() {
        return Value;
      }

      public void setValue(String value) {
        Value = value;
      }

      /**
       * ValueAmount has a getter but no setter in this class, so it changes only through JSON
       * parsing or direct field access.
       */
      public String getValueAmount() {
        return ValueAmount;
      }
    }
}
