/*
 * A category node with its form attributes, sort options, images and child categories, so
 * categories form a tree through the children and brands lists. Apart from brands, no field is
 * assigned inside this class, and every getter hands back the stored list itself, not a copy.
 */
package com.lorvotro.mobile.items.mv3;

import java.util.ArrayList;

public class Category {

    int categoryID;
    String categoryTitle;
    ArrayList<CategoryAttribute> attributes;
    /**
     * Child categories use the same type, so the tree can nest to any depth; a null list and an
     * empty one both mean a leaf, depending on the source.
     */
    ArrayList<Category> children;
    ArrayList<SortOption> sortOptions;
    int defaultSortOptionID;
    String iconURL;
    String defaultImageURL;
    String defaultThumbnailURL;

    /**
     * Attributes listed here are kept apart from the main attributes list.
     */
    ArrayList<CategoryAttribute> excludedAttributes;
    boolean optionalDistrictSelection;
    boolean topCategory;

    /**
     * Brands are modeled as categories and are the only field with a setter, so they can be
     * attached after the category is built.
     */
    ArrayList<Category> brands;

    public int getCategoryID() {
        return categoryID;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public ArrayList<CategoryAttribute> getAttributes() {
        return attributes;
    }

    public ArrayList<Category> getChildren() {
        return children;
    }

    public ArrayList<SortOption> getSortOptions() {
        return sortOptions;
    }

    public int getDefaultSortOptionID() {
        return defaultSortOptionID;
    }

    public String getIconURL() {
        return iconURL;
    }

    public String getDefaultImageURL() {
        return defaultImageURL;
    }

    public String getDefaultThumbnailURL() {
        return defaultThumbnailURL;
    }

    public ArrayList<CategoryAttribute> getExcludedAttributes() {
        return excludedAttributes;
    }

    public boolean isOptionalDistrictSelection() {
        return optionalDistrictSelection;
    }

    public boolean isTopCategory() {
        return topCategory;
    }

    public ArrayList<Category> getBrands() {
        return this.brands;
    }

    public void setBrands(ArrayList<Category> brands) {
        this.brands = brands;
    }
}
