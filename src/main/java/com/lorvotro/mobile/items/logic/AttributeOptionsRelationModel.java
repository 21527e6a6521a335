/*
 * Holds one row of the attribute-to-option link table: its own key plus the attribute ID and
 * option ID it joins. All three are nullable Long values, so a link without a key can be given one
 * by the database on insert.
 */
package com.lorvotro.mobile.items.logic;

public class AttributeOptionsRelationModel {

    Long attrID;
    Long attributeID;
    Long optionID;

    public AttributeOptionsRelationModel(Long attrID, Long attributeID, Long optionID) {
        this.attrID = attrID;
        this.attributeID = attributeID;
        this.optionID = optionID;
    }

    public AttributeOptionsRelationModel() {
    }

    public Long getAttrID() {
        return attrID;
    }

    public void setAttrID(Long attrID) {
        this.attrID = attrID;
    }

    public Long getAttributeID() {
        return attributeID;
    }

    public void setAttributeID(Long attributeID) {
        this.attributeID = attributeID;
    }

    public Long getOptionID() {
        return optionID;
    }

    public void setOptionID(Long optionID) {
        this.optionID = optionID;
    }

    @Override
    public String toString() {
        // Leaves out attrID, so two links with different keys but the same attribute and option
        // print alike.
        return "AttributeOptionsRelationModel{" +
                "attributeID=" + attributeID +
                ", optionID=" + optionID +
                '}';
    }
}
