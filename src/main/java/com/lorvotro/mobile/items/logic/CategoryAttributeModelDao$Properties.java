package com.lorvotro.mobile.items.logic;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity CategoryAttributeModel.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class CategoryAttributeModelDao$Properties {

    /**
     * Ordinals must match the createTable column order and the readEntity offsets. AttributeID is
     * the primary key on _id and is boxed, so it may be null before insert.
     */
    public final static Property AttributeID = new Property(0, Long.class, "attributeID", true, "_id");
    public final static Property AttributeOrder = new Property(1, int.class, "attributeOrder", false, "ATTRIBUTE_ORDER");
    public final static Property AttributeIndex = new Property(2, int.class, "attributeIndex", false, "ATTRIBUTE_INDEX");
    public final static Property AttributeTitle = new Property(3, String.class, "attributeTitle", false, "ATTRIBUTE_TITLE");
    public final static Property LocalyticsKey = new Property(4, String.class, "localyticsKey", false, "LOCALYTICS_KEY");
    /**
     * Boolean properties are stored as INTEGER 1 or 0, so query conditions on them compare against
     * those numbers.
     */
    public final static Property ShouldFillRow = new Property(5, boolean.class, "shouldFillRow", false, "SHOULD_FILL_ROW");
    public final static Property AttributeType = new Property(6, int.class, "attributeType", false, "ATTRIBUTE_TYPE");
    public final static Property IsRequired = new Property(7, boolean.class, "isRequired", false, "IS_REQUIRED");
    public final static Property QueryKey = new Property(8, String.class, "queryKey", false, "QUERY_KEY");
    public final static Property IsSeparated = new Property(9, boolean.class, "isSeparated", false, "IS_SEPARATED");
    public final static Property GroupName = new Property(10, String.class, "groupName", false, "GROUP_NAME");
}
