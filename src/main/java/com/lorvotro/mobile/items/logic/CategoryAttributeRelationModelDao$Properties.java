package com.lorvotro.mobile.items.logic;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity CategoryAttributeRelationModel.
*/
public class CategoryAttributeRelationModelDao$Properties {

    /**
     * Each ordinal equals the column position in createTable. The true flag marks catId as the
     * primary key, stored in "_id".
     */
    public final static Property CatId = new Property(0, Long.class, "catId", true, "_id");
    /**
     * NOT NULL columns use primitive long.class, and nullable columns use boxed or String types.
     */
    public final static Property CategoryID = new Property(1, long.class, "categoryID", false, "CATEGORY_ID");
    public final static Property AttributeID = new Property(2, long.class, "attributeID", false, "ATTRIBUTE_ID");
    public final static Property IsFilter = new Property(3, String.class, "isFilter", false, "IS_FILTER");
    public final static Property IsPostListing = new Property(4, String.class, "isPostListing", false, "IS_POST_LISTING");
    public final static Property IsDetail = new Property(5, String.class, "isDetail", false, "IS_DETAIL");
}
