/*
 * Holds one category row for greenDAO together with five related lists, which are loaded lazily:
 * children, brands, attributes, sortOptions and excludedAttributes. Each relation getter queries
 * through the DaoSession set by __setDaoSession and caches the result in its field. The matching
 * reset method nulls the field, so the next get queries again. Two helpers search the attributes
 * for a car-model attribute, first by the title constant and then by the analytics key, and return
 * its options or its query key. delete, refresh and update forward to the session's
 * CategoryModelDao, and like the getters they throw DaoException when no session is attached.
 */
package com.lorvotro.mobile.items.logic;

import android.support.annotation.NonNull;

import com.lorvotro.mobile.items.mv3.Category;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class CategoryModel {

    /**
     * Compared exactly against each attribute's title in the first search pass.
     */
    private static final String ATTRIBUTE_CAR_MODEL_TITLE = "مدل خودرو";
    /**
     * Compared against getLocalyticsKey in the fallback pass, which runs only when no title
     * matched.
     */
    private static final String ATTRIBUTE_CAR_MODEL_KEY = "model";

    public long categoryID;
    public String categoryTitle;
    public int defaultSortOptionID;

    public int categorySort;

    /**
     * Null means not yet loaded; getChildren fills it on first call.
     */
    public List<CategoryModel> children;

    public List<CategoryModel> brands;

    /**
     * Boxed so it can be null.
     */
    public Long parentID;

    public Long brandParentID;

    public String iconURL;
    public String defaultImageURL;
    public String defaultThumbnailURL;

    public int depth;

    public boolean optionalDistrictSelection;

    public boolean topCategory;

    public List<CategoryAttributeModel> attributes;

    public List<SortOptionCategoryModel> sortOptions;

    public List<CategoryAttributeModel> excludedAttributes;

    /**
     * Copies the Category's own fields; parentID, brandParentCategoryID, depth and categorySort
     * come from the caller. The relation lists stay null, so they load lazily.
     */
    public CategoryModel(Category category, Long parentID, Long brandParentCategoryID , int depth, int categorySort) {
        this.categoryID = category.getCategoryID();
        this.categoryTitle = category.getCategoryTitle();
        this.defaultSortOptionID = category.getDefaultSortOptionID();
        this.defaultImageURL = category.getDefaultImageURL();
        this.iconURL = category.getIconURL();
        this.defaultThumbnailURL = category.getDefaultThumbnailURL();
        this.parentID = parentID;
        this.brandParentID = brandParentCategoryID;
        this.depth = depth;
        this.categorySort = categorySort;
        this.optionalDistrictSelection = category.isOptionalDistrictSelection();
        this.topCategory = category.isTopCategory();
    }

    /**
     * Sets every column field; relation lists and the session remain unset.
     */
    public CategoryModel(long categoryID, String categoryTitle, int defaultSortOptionID, int categorySort, Long parentID,
            Long brandParentID, String iconURL, String defaultImageURL, String defaultThumbnailURL, int depth,
            boolean optionalDistrictSelection, boolean topCategory) {
        this.categoryID = categoryID;
        this.categoryTitle = categoryTitle;
        this.defaultSortOptionID = defaultSortOptionID;
        this.categorySort = categorySort;
        this.parentID = parentID;
        this.brandParentID = brandParentID;
        this.iconURL = iconURL;
        this.defaultImageURL = defaultImageURL;
        this.defaultThumbnailURL = defaultThumbnailURL;
        this.depth = depth;
        this.optionalDistrictSelection = optionalDistrictSelection;
        this.topCategory = topCategory;
    }

    public CategoryModel() {
    }

    public long getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public int getDefaultSortOptionID() {
        return defaultSortOptionID;
    }

    public void setDefaultSortOptionID(int defaultSortOptionID) {
        this.defaultSortOptionID = defaultSortOptionID;
    }

    public int getCategorySort() {
        return categorySort;
    }

    public void setCategorySort(int categorySort) {
        this.categorySort = categorySort;
    }

    public Long getParentID() {
        return parentID;
    }

    public void setParentID(Long parentID) {
        this.parentID = parentID;
    }

    public Long getBrandParentID() {
        return brandParentID;
    }

    public void setBrandParentID(Long brandParentID) {
        this.brandParentID = brandParentID;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public String getDefaultImageURL() {
        return defaultImageURL;
    }

    public void setDefaultImageURL(String defaultImageURL) {
        this.defaultImageURL = defaultImageURL;
    }

    public String getDefaultThumbnailURL() {
        return defaultThumbnailURL;
    }

    public void setDefaultThumbnailURL(String defaultThumbnailURL) {
        this.defaultThumbnailURL = defaultThumbnailURL;
    }

    public int getDepth() {
        return this.depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public boolean getOptionalDistrictSelection() {
        return this.optionalDistrictSelection;
    }

    public void setOptionalDistrictSelection(boolean optionalDistrictSelection) {
        this.optionalDistrictSelection = optionalDistrictSelection;
    }

    /**
     * isTopCategory and getTopCategory both return the same field.
     */
    public boolean isTopCategory() {
        return topCategory;
    }
    public void setTopCategory(boolean topCategory) {
        this.topCategory = topCategory;
    }

    /**
     * A list set here is returned by getAttributes without a query, even on a detached entity;
     * passing null turns lazy loading back on.
     */
    public void setAttributes(List<CategoryAttributeModel> categoryAttributes) {
        this.attributes = categoryAttributes;
    }

    @NonNull
    public List<AttributeOptionsModel> getCarModels() {
        // The whole title pass runs before any key check. For [A with key "model", B with matching
        // title], B's options are returned.
        for (CategoryAttributeModel attr : getAttributes()) {
            if (ATTRIBUTE_CAR_MODEL_TITLE.equals(attr.getAttributeTitle())) {
                return attr.getAttributeOptions();
            }
        }
        for (CategoryAttributeModel attr : getAttributes()) {
            if (ATTRIBUTE_CAR_MODEL_KEY.equals(attr.getLocalyticsKey())) {
                return attr.getAttributeOptions();
            }
        }
        // No match returns a fresh empty list rather than null, as @NonNull promises.
        return new ArrayList<>();
    }

    @NonNull
    public String findModelsQueryKey() {
        String key = null;
        // A title match whose query key is null leaves key null, so the key pass below still runs.
        for (CategoryAttributeModel attr : getAttributes()) {
            if (ATTRIBUTE_CAR_MODEL_TITLE.equals(attr.getAttributeTitle())) {
                key = attr.getQueryKey();
                break;
            }
        }
        if (key != null) {
            return key;
        }
        for (CategoryAttributeModel attr : getAttributes()) {
            if (ATTRIBUTE_CAR_MODEL_KEY.equals(attr.getLocalyticsKey())) {
                key = attr.getQueryKey();
                break;
            }
        }
        if (key != null) {
            return key;
        }
        // Fallback when neither pass produced a non-null query key.
        return "m";
    }

    @Override
    public String toString() {
        // Only the id and title are printed, so this never triggers a lazy relation load.
        return "CategoryModel{" +
                "categoryID=" + categoryID +
                ", categoryTitle='" + categoryTitle + '\'' +
                '}';
    }

    public List<CategoryModel> getChildren() {
        if (children == null) {
            // Copied into a local so the null check and the use see the same reference.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryModelDao targetDao = daoSession.getCategoryModelDao();
            // The query runs outside the lock, so two threads may both query; the double check
            // below keeps only the first result stored.
            List<CategoryModel> childrenNew = targetDao._queryCategoryModel_Children(categoryID);
            // Locks on the same monitor as resetChildren, so a reset cannot interleave with the
            // assignment.
            synchronized (this) {
                if (children == null) {
                    children = childrenNew;
                }
            }
        }
        return children;
    }

    public synchronized void resetChildren() {
        children = null;
    }

    /**
     * Same lazy pattern as getChildren, loading this category's brands from the CategoryModel DAO.
     */
    public List<CategoryModel> getBrands() {
        if (brands == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryModelDao targetDao = daoSession.getCategoryModelDao();
            List<CategoryModel> childrenNew = targetDao._queryCategoryModel_Brands(categoryID);
            synchronized (this) {
                if (brands == null) {
                    brands = childrenNew;
                }
            }
        }
        return brands;
    }

    public synchronized void resetBrands() {
        brands = null;
    }

    /**
     * getCarModels and findModelsQueryKey go through here, so they also throw DaoException on a
     * detached entity whose attributes were never set.
     */
    public List<CategoryAttributeModel> getAttributes() {
        if (attributes == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryAttributeModelDao targetDao = daoSession.getCategoryAttributeModelDao();
            List<CategoryAttributeModel> attributesNew = targetDao._queryCategoryModel_Attributes(categoryID);
            synchronized (this) {
                if (attributes == null) {
                    attributes = attributesNew;
                }
            }
        }
        return attributes;
    }

    public synchronized void resetAttributes() {
        attributes = null;
    }

    /**
     * Same lazy pattern, loading the sort options for categoryID.
     */
    public List<SortOptionCategoryModel> getSortOptions() {
        if (sortOptions == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SortOptionCategoryModelDao targetDao = daoSession.getSortOptionCategoryModelDao();
            List<SortOptionCategoryModel> sortOptionsNew = targetDao._queryCategoryModel_SortOptions(categoryID);
            synchronized (this) {
                if (sortOptions == null) {
                    sortOptions = sortOptionsNew;
                }
            }
        }
        return sortOptions;
    }

    public synchronized void resetSortOptions() {
        sortOptions = null;
    }

    /**
     * Same lazy pattern, using the excluded-attributes query on the attribute DAO.
     */
    public List<CategoryAttributeModel> getExcludedAttributes() {
        if (excludedAttributes == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryAttributeModelDao targetDao = daoSession.getCategoryAttributeModelDao();
            List<CategoryAttributeModel> attributesNew = targetDao._queryCategoryModel_ExcludedAttributes(categoryID);
            synchronized (this) {
                if (excludedAttributes == null) {
                    excludedAttributes = attributesNew;
                }
            }
        }
        return excludedAttributes;
    }

    public synchronized void resetExcludedAttributes() {
        excludedAttributes = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is null until __setDaoSession is called with a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public boolean getTopCategory() {
        return this.topCategory;
    }

    /**
     * Passing null detaches the entity by clearing both the session and the DAO.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCategoryModelDao() : null;
    }

    /**
     * Transient, so the session is not serialized with the entity; a deserialized copy is detached
     * until reattached.
     */
    private transient DaoSession daoSession;

    private transient CategoryModelDao myDao;
}
