/*
 * Holds one row linking a category id to a sort option id. The matching greenDAO class maps these
 * three fields to the table's columns in declaration order.
 */
package com.lorvotro.mobile.items.logic;

/**
 * Links a category to one of its sort options.
 */
public class SortOptionCategoryRelationModel {

    /**
     * Boxed so it can be null before the row is stored. On insert the DAO then leaves the key
     * unbound and writes back the row id the database assigns.
     */
    private Long relID;
    private long categoryID;
    private long sortOptionID;

    public SortOptionCategoryRelationModel() {
    }

    public SortOptionCategoryRelationModel(Long relID, long categoryID, long sortOptionID) {
        this.relID = relID;
        this.categoryID = categoryID;
        this.sortOptionID = sortOptionID;
    }

    public Long getRelID() {
        return relID;
    }

    public void setRelID(Long relID) {
        this.relID = relID;
    }

    public long getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public long getSortOptionID() {
        return sortOptionID;
    }

    public void setSortOptionID(long sortOptionID) {
        this.sortOptionID = sortOptionID;
    }

}
