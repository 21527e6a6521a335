/*
 * Holds one sort option of a category, a nullable Long key and a title, with no logic of its own.
 */
package com.lorvotro.mobile.items.logic;

/**
 * A sort option of a category.
 */
public class SortOptionCategoryModel implements java.io.Serializable {

    /**
     * Null until SortOptionCategoryModelDao writes the generated key back after an insert.
     */
    private Long sortOptionId;
    private String title;

    public SortOptionCategoryModel() {
    }

    public SortOptionCategoryModel(Long sortOptionId, String title) {
        this.sortOptionId = sortOptionId;
        this.title = title;
    }

    public Long getSortOptionId() {
        return sortOptionId;
    }

    public void setSortOptionId(Long sortOptionId) {
        this.sortOptionId = sortOptionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
