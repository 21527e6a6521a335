/*
 * Describes one form field of a category: its type, its order, whether it is required, its
 * options, and in which screens it appears. attributeType selects the widget kind through the
 * is... checks. viewPlace is a short string of per-screen flags read by character position. The
 * two static converters build these objects from the stored CategoryAttributeModel rows, one of
 * them also pairing each row with a value.
 */
package com.lorvotro.mobile.items.mv3;

import android.text.TextUtils;

import com.lorvotro.mobile.items.logic.AttributeOptionsModel;
import com.lorvotro.mobile.items.logic.CategoryAttributeModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryAttribute {

    private int attributeID;
    private int attributeOrder;
    private int attributeIndex;
    private String attributeTitle;
    private String localyticsKey;
    private String queryKey;

    private boolean shouldFillRow;
    private int attributeType;
    private int attributeViewComponent;
    private boolean isRequired;
    /**
     * Read by character position: index 0 holds the filter flag, index 1 the post-listing flag and
     * index 2 the detail flag.
     */
    private String viewPlace;

    /**
     * The entered or selected value as a single string; only the second converter and setValues
     * fill it.
     */
    private String values;

    private boolean isSeparated;

    private String groupName;

    //this is options
    private List<AttributeOptionsModel> attributeOptions;

    public void setAttributeID(int attributeID) {
        this.attributeID = attributeID;
    }

    public void setAttributeOrder(int attributeOrder) {
        this.attributeOrder = attributeOrder;
    }

    public void setAttributeIndex(int attributeIndex) {
        this.attributeIndex = attributeIndex;
    }

    public void setAttributeTitle(String attributeTitle) {
        this.attributeTitle = attributeTitle;
    }

    public void setLocalyticsKey(String localyticsKey) {
        this.localyticsKey = localyticsKey;
    }

    public void setShouldFillRow(boolean shouldFillRow) { this.shouldFillRow = shouldFillRow; }

    public void setAttributeType(int attributeType) {
        this.attributeType = attributeType;
    }

    public void setAttributeViewComponent(int attributeViewComponent) {
        this.attributeViewComponent = attributeViewComponent;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public int getAttributeType() {
        return attributeType;
    }

    public int getAttributeViewComponent() {
        return attributeViewComponent;
    }

    public boolean isShouldFillRow() {
        return shouldFillRow;
    }

    public String getAttributeTitle() {
        return attributeTitle;
    }

    public String getLocalyticsKey() {
        return localyticsKey;
    }

    public int getAttributeIndex() {
        return attributeIndex;
    }

    public int getAttributeOrder() {
        return attributeOrder;
    }

    public int getAttributeID() {
        return attributeID;
    }

    public String getViewPlace() {
        return this.viewPlace;
    }

    public void setViewPlace(String viewPlace) {
        this.viewPlace = viewPlace;
    }

    public boolean isSwitch() {
        return attributeType == ATTRIBUTE_TYPE_SWITCH;
    }

    public boolean isCheckbox() {
        return attributeType == ATTRIBUTE_TYPE_CHECKBOX;
    }

    /**
     * Number fields count as text fields too, so type 1 or type 6 returns true.
     */
    public boolean isEditText() {
        // type 1 is a plain text field
        return attributeType == 1 || isNumberEditText();
    }

    public boolean isNumberEditText() {
        return attributeType == CategoryAttribute.ATTRIBUTE_TYPE_NUMBER_EDIT_TEXT;
    }

    public boolean isSpinner() {
        return attributeType == CategoryAttribute.ATTRIBUTE_TYPE_SPINNER;
    }

    /**
     * Despite the name, this returns the flag character as a String, such as "1" or "0", not a
     * boolean.
     */
    public String isFilter() {
        return getViewPlace(FILTER_INDEX);
    }

    public String isPostListing() {
        return getViewPlace(POST_LISTING_INDEX);
    }

    public String isDetail() {
        return getViewPlace(DETAIL_INDEX);
    }

    public String getQueryKey() {
        return queryKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    /**
     * A null, empty or shorter-than-3 string gives "0" for every screen. For example, "101" makes
     * isFilter "1", isPostListing "0" and isDetail "1", while "10" gives "0" for all three. Only
     * the first three characters are read.
     */
    private String getViewPlace(int index) {
        if (TextUtils.isEmpty(viewPlace) || viewPlace.length() < 3)
            return "0";
        return String.valueOf(viewPlace.charAt(index));
    }

    public List<AttributeOptionsModel> getOptions() {
        return attributeOptions;
    }

    public void setOptions(List<AttributeOptionsModel> attributeOptions) {
        this.attributeOptions = attributeOptions;
    }

    public boolean getIsSeparated() {
        return isSeparated;
    }

    public void setIsSeparated(boolean separated) {
        isSeparated = separated;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Type 1, the plain text field, has no named constant and is checked as a literal in
     * isEditText.
     */
    public static final int ATTRIBUTE_TYPE_SPINNER = 2, ATTRIBUTE_TYPE_SWITCH = 3, ATTRIBUTE_TYPE_CHECKBOX = 4, ATTRIBUTE_TYPE_NUMBER_EDIT_TEXT = 6;
    public static final int FILTER_INDEX = 0, POST_LISTING_INDEX = 1, DETAIL_INDEX = 2;

    /**
     * Copies each model field by field, keeping list order. The model's ID is narrowed with
     * intValue(), so it must be non-null. viewPlace, values and attributeViewComponent are not
     * copied and keep their defaults, null or 0, so the is... screen checks return "0" for these
     * results.
     */
    public static List<CategoryAttribute> getFromCategoryAttributeModel(List<CategoryAttributeModel> list) {
        List<CategoryAttribute> categoryAttributeList = new ArrayList<>();
        for (CategoryAttributeModel categoryAttributeModel : list) {
            CategoryAttribute categoryAttribute = new CategoryAttribute();
            categoryAttribute.setAttributeID(categoryAttributeModel.getAttributeID().intValue());
            categoryAttribute.setAttributeOrder(categoryAttributeModel.getAttributeOrder());
            categoryAttribute.setAttributeIndex(categoryAttributeModel.getAttributeIndex());
            categoryAttribute.setAttributeTitle(categoryAttributeModel.getAttributeTitle());
            categoryAttribute.setLocalyticsKey(categoryAttributeModel.getLocalyticsKey());
            categoryAttribute.setShouldFillRow(categoryAttributeModel.getShouldFillRow());
            categoryAttribute.setAttributeType(categoryAttributeModel.getAttributeType());
            categoryAttribute.setRequired(categoryAttributeModel.getIsRequired());
            categoryAttribute.setQueryKey(categoryAttributeModel.getQueryKey());
            categoryAttribute.setIsSeparated(categoryAttributeModel.getIsSeparated());
            categoryAttribute.setOptions(categoryAttributeModel.getAttributeOptions());
            categoryAttribute.setGroupName(categoryAttributeModel.getGroupName());
            categoryAttributeList.add(categoryAttribute);
        }
        return categoryAttributeList;
    }

    /**
     * Pairs each model with the value at the same index, so values needs at least list.size()
     * entries or get throws IndexOutOfBoundsException. Unlike the one-argument overload, this one
     * sets no queryKey or isSeparated, so those stay null and false.
     */
    public static List<CategoryAttribute> getFromCategoryAttributeModel(List<CategoryAttributeModel> list, List<String> values) {
        List<CategoryAttribute> categoryAttributeList = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            CategoryAttribute categoryAttribute = new CategoryAttribute();
            categoryAttribute.setAttributeID(list.get(index).getAttributeID().intValue());
            categoryAttribute.setAttributeOrder(list.get(index).getAttributeOrder());
            categoryAttribute.setAttributeIndex(list.get(index).getAttributeIndex());
            categoryAttribute.setAttributeTitle(list.get(index).getAttributeTitle());
            categoryAttribute.setLocalyticsKey(list.get(index).getLocalyticsKey());
            categoryAttribute.setShouldFillRow(list.get(index).getShouldFillRow());
            categoryAttribute.setAttributeType(list.get(index).getAttributeType());
            categoryAttribute.setRequired(list.get(index).getIsRequired());
            categoryAttribute.setOptions(list.get(index).getAttributeOptions());
            categoryAttribute.setGroupName(list.get(index).getGroupName());
            categoryAttribute.setValues(values.get(index));
            categoryAttributeList.add(categoryAttribute);
        }
        return categoryAttributeList;
    }
}
