/*
 * Builds a category tree node from a CategoryModel, from plain ids and titles, or from JSON, and
 * writes it back to JSON with Gson. The fields have no @SerializedName, so their capitalized names
 * are the JSON keys, and @KeepClassMembers keeps those member names under ProGuard. The static
 * getFromCategoryModel overloads convert model lists, one of them keeping only top-level entries
 * and children of a given category.
 */
package com.lorvotro.mobile.items;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.logic.CategoryModel;

import java.util.ArrayList;
import java.util.List;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class CategoryItem {
    /**
     * These initializers run only through the constructors; with no no-arg constructor Gson
     * allocates the object without them, so after newInstance Children and brands are null unless
     * the JSON holds them, which is why getChildrenSize checks for null.
     */
    ArrayList<CategoryItem> Children = new ArrayList<>();
    ArrayList<CategoryItem> brands = new ArrayList<>();
    Integer Id;
    String Title;
    String Address;
    Integer ParentId;
    boolean HasChildren;
    boolean hasBrand;
    int MaxImages;
    String CategoryIcon;
    boolean HasPrice;
    SortOptionsItem option;

    /**
     * HasChildren only records that the model has children while Children stays empty, whereas
     * brands are converted recursively; getChildren() on the model must not be null, and MaxImages
     * is fixed at 6.
     */
    public CategoryItem(@NonNull CategoryModel categoryModel) {
        Id = (int) categoryModel.getCategoryID();
        Title = categoryModel.getCategoryTitle();
        CategoryIcon = categoryModel.getIconURL();
        // The conditional has type Integer, so a root category keeps a null ParentId instead of
        // failing on unboxing.
        ParentId = categoryModel.getParentID() != null ? categoryModel.getParentID().intValue() : null;
        setMaxImages(6);
        if (categoryModel.getChildren().size() > 0) {
            HasChildren = true;
        }
        if (categoryModel.getBrands() != null) {
            if (categoryModel.getBrands().size() > 0) {
                hasBrand = true;
                brands = getFromCategoryModel(categoryModel.getBrands());
            }
        }

        option = new SortOptionsItem(categoryModel.getSortOptions(), categoryModel.getDefaultSortOptionID());
    }

    public CategoryItem(Integer id, String title) {
        super();
        this.Id = id;
        this.Title = title;
        setMaxImages(6);
    }

    /**
     * The long parent id is narrowed with (int), so values outside the int range wrap.
     */
    public CategoryItem(Integer id, String title, long parentID) {
        super();
        this.Id = id;
        this.Title = title;
        this.ParentId = (int) parentID;
        setMaxImages(6);
    }

    /**
     * Nothing is caught here, so malformed JSON throws Gson's JsonSyntaxException; null or empty
     * input gives null.
     */
    public static CategoryItem newInstance(String json) {
        if (json != null && !json.equals("")) {
            Gson gson = new Gson();
            return gson.fromJson(json, CategoryItem.class);
        }
        return null;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public boolean isHasPrice() {
        return HasPrice;
    }

    public void setHasPrice(boolean hasPrice) {
        HasPrice = hasPrice;
    }

    public int getChildrenSize() {
        if (getChildren() == null)
            return 0;
        else
            return getChildren().size();
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        this.Id = id;
    }

    public Integer getParentId() {
        return ParentId;
    }

    public void setParentId(Integer parentId) {
        this.ParentId = parentId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public boolean isHasChildren() {
        return HasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.HasChildren = hasChildren;
    }

    public boolean isHasBrand() {
        return hasBrand;
    }

    public void setHasBrand(boolean hasBrand) {
        this.hasBrand = hasBrand;
    }

    public ArrayList<CategoryItem> getChildren() {
        return Children;
    }

    public void setChildren(ArrayList<CategoryItem> children) {
        this.Children = children;
    }

    public ArrayList<CategoryItem> getBrands() {
        return brands;
    }

    public void setBrands(ArrayList<CategoryItem> brands) {
        this.brands = brands;
    }

    public int getMaxImages() {
        return MaxImages;
    }

    public void setMaxImages(int maxImages) {
        MaxImages = maxImages;
    }

    public String getCategoryIcon() {
        return CategoryIcon;
    }

    /**
     * Builds one level of the tree: on a search page an entry with id 0 comes first, titled
     * all_categories when categoryID is 0 and otherwise allCategories plus the title, with
     * categoryID as its parent. Every root model and every model whose parent equals categoryID
     * follows in input order, so categoryID 5 with parents null, 5 and 7 gives the id 0 entry and
     * then the first two.
     */
    public static ArrayList<CategoryItem> getFromCategoryModel(Context context, List<CategoryModel> items, boolean isSearchPage, long categoryID, String categoryTitle) {
        ArrayList<CategoryItem> categoryItems =  new ArrayList<>();

        //ADD ITEM FOR ALL
        if (isSearchPage && categoryID == 0) {
            categoryItems.add(new CategoryItem(0, context.getResources().getString(R.string.all_categories), 0));
        } else if (isSearchPage == true) {
            categoryItems.add(new CategoryItem(0, context.getResources().getString(R.string.allCategories) + " " + categoryTitle, categoryID));
        }


        for (CategoryModel item : items) {
            if (item.getParentID() == null) {
                categoryItems.add(new CategoryItem(item));
            } else if (item.getParentID() == categoryID) {
                categoryItems.add(new CategoryItem(item));
            }
        }
        return categoryItems;
    }

    public static ArrayList<CategoryItem> getFromCategoryModel(List<CategoryModel> models) {
        ArrayList<CategoryItem> items = new ArrayList<>();
        for (CategoryModel item : models) {
            items.add(new CategoryItem(item));
        }

        return items;
    }

    public SortOptionsItem getOption() {
        return option;
    }

    public void setOption(SortOptionsItem option) {
        this.option = option;
    }
}
