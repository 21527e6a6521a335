package com.lorvotro.mobile.items.entities;

import java.io.Serializable;

/**
 * Holds a final reference to its owning OfferDetailsEntity. Because both classes are Serializable,
 * serializing one attribute also writes that entity and its whole attribute list.
 */
public class OfferDetailsEntity$Attribute implements Serializable {
  int AttributeId;
  String
          Title,
          Value,
          ValueAmount;

  final OfferDetailsEntity offerDetailsEntity;

  public OfferDetailsEntity$Attribute(OfferDetailsEntity offerDetailsEntity) {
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
   * ValueAmount has a getter but no setter, unlike the other fields.
   */
  public String getValueAmount() {
    return ValueAmount;
  }
}
