/*
 * Plain entity for one attribute row. Its eleven column fields are set either through the full
 * constructor or through the setters. The options list and the DAO session are not constructor
 * arguments, so both stay null until they are set.
 */
package com.lorvotro.mobile.items.logic;

import java.util.List;

/** A category attribute (a search or post-listing field), stored in CATEGORY_ATTRIBUTE_MODEL by CategoryAttributeModelDao; its options come from the attribute-options relation and are set by whoever loads them. */
public class CategoryAttributeModel {
    /**
     * Boxed Long, so an entity without an id can hold null and be told apart from one whose id is
     * 0. The primitive fields default to 0 or false.
     */
    private Long attributeID;
    private int attributeOrder;
    private int attributeIndex;
    private String attributeTitle;
    private String localyticsKey;
    private boolean shouldFillRow;
    private int attributeType;
    private boolean isRequired;
    private String queryKey;
    private boolean isSeparated;
    private String groupName;

    public CategoryAttributeModel() {
    }

    /**
     * Arguments follow the field order above. Several neighbouring parameters share a type, such
     * as attributeOrder and attributeIndex, or shouldFillRow and isRequired. Swapping two of them
     * still compiles but stores the wrong values.
     */
    public CategoryAttributeModel(Long attributeID, int attributeOrder, int attributeIndex, String attributeTitle, String localyticsKey, boolean shouldFillRow, int attributeType, boolean isRequired, String queryKey, boolean isSeparated, String groupName) {
        this.attributeID = attributeID;
        this.attributeOrder = attributeOrder;
        this.attributeIndex = attributeIndex;
        this.attributeTitle = attributeTitle;
        this.localyticsKey = localyticsKey;
        this.shouldFillRow = shouldFillRow;
        this.attributeType = attributeType;
        this.isRequired = isRequired;
        this.queryKey = queryKey;
        this.isSeparated = isSeparated;
        this.groupName = groupName;
    }

    public Long getAttributeID() {
        return attributeID;
    }

    public void setAttributeID(Long attributeID) {
        this.attributeID = attributeID;
    }

    public int getAttributeOrder() {
        return attributeOrder;
    }

    public void setAttributeOrder(int attributeOrder) {
        this.attributeOrder = attributeOrder;
    }

    public int getAttributeIndex() {
        return attributeIndex;
    }

    public void setAttributeIndex(int attributeIndex) {
        this.attributeIndex = attributeIndex;
    }

    public String getAttributeTitle() {
        return attributeTitle;
    }

    public void setAttributeTitle(String attributeTitle) {
        this.attributeTitle = attributeTitle;
    }

    public String getLocalyticsKey() {
        return localyticsKey;
    }

    public void setLocalyticsKey(String localyticsKey) {
        this.localyticsKey = localyticsKey;
    }

    public boolean getShouldFillRow() {
        return shouldFillRow;
    }

    public void setShouldFillRow(boolean shouldFillRow) {
        this.shouldFillRow = shouldFillRow;
    }

    public int getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(int attributeType) {
        this.attributeType = attributeType;
    }

    public boolean getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public boolean getIsSeparated() {
        return isSeparated;
    }

    public void setIsSeparated(boolean isSeparated) {
        this.isSeparated = isSeparated;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * No constructor sets this list, so it is null until a loader calls setAttributeOptions.
     * Readers must handle null as well as an empty list.
     */
    private List<AttributeOptionsModel> attributeOptions;

    public List<AttributeOptionsModel> getAttributeOptions() {
        return attributeOptions;
    }

    /**
     * Stores the caller's list itself, without copying it, so later edits to that list show up
     * here.
     */
    public void setAttributeOptions(List<AttributeOptionsModel> attributeOptions) {
        this.attributeOptions = attributeOptions;
    }

    /** Used to resolve relations; set by the DAO when it attaches this entity. */
    private transient DaoSession daoSession;

    /**
     * Only stores the session. The field is transient, so Java serialization and Gson skip it. A
     * deserialized copy has no session until this is called again.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
