/*
 * Plain data holder that pairs a category ID with an attribute ID, plus a nullable catID, with no
 * validation on any field.
 */
package com.lorvotro.mobile.items.logic;

public class ExcludedAttributeRelationModel {
    /**
     * Boxed, so it can be null. categoryID and attributeID are primitives and stay 0 after the
     * no-argument constructor.
     */
    Long catID;

    long categoryID;

    long attributeID;

    public ExcludedAttributeRelationModel(Long catID, long categoryID, long attributeID) {
        this.catID = catID;
        this.categoryID = categoryID;
        this.attributeID = attributeID;
    }

    public ExcludedAttributeRelationModel() {
    }

    public Long getCatID() {
        return catID;
    }

    public void setCatID(Long catID) {
        this.catID = catID;
    }

    public long getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public long getAttributeID() {
        return attributeID;
    }

    public void setAttributeID(long attributeID) {
        this.attributeID = attributeID;
    }

    @Override
    public String toString() {
        return "ExcludedAttributeRelationModel{" +
                "categoryID=" + categoryID +
                ", attributeID=" + attributeID +
                '}';
    }
}
