/*
 * Holds one row linking a category ID to an attribute ID, with its own nullable key and three
 * flags kept as strings rather than booleans. CategoryAttributeModelDao joins through this link's
 * AttributeID and CategoryID properties to list a category's attributes.
 */
package com.lorvotro.mobile.items.logic;

public class CategoryAttributeRelationModel {

    Long catId;
    /**
     * Primitive, so a link built with the no-argument constructor has categoryID and attributeID
     * of 0 until they are set.
     */
    long categoryID;
    long attributeID;
    String isFilter;
    String isPostListing;
    String isDetail;

    public CategoryAttributeRelationModel(Long catId, long categoryID, long attributeID, String isFilter, String isPostListing, String isDetail) {
        this.catId = catId;
        this.categoryID = categoryID;
        this.attributeID = attributeID;
        this.isFilter = isFilter;
        this.isPostListing = isPostListing;
        this.isDetail = isDetail;
    }

    public CategoryAttributeRelationModel() {
    }

    public Long getCatId() {
        return catId;
    }

    public void setCatId(Long catId) {
        this.catId = catId;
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

    public String getIsFilter() {
        return isFilter;
    }

    public void setIsFilter(String isFilter) {
        this.isFilter = isFilter;
    }

    public String getIsPostListing() {
        return isPostListing;
    }

    public void setIsPostListing(String isPostListing) {
        this.isPostListing = isPostListing;
    }

    public String getIsDetail() {
        return isDetail;
    }

    public void setIsDetail(String isDetail) {
        this.isDetail = isDetail;
    }

    @Override
    public String toString() {
        // Prints only the two IDs; catId and the three flag strings are left out.
        return "CategoryAttributeRelationModel{" +
                "categoryID=" + categoryID +
                ", attributeID=" + attributeID +
                '}';
    }
}
