package com.lorvotro.mobile.items.logic;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity AttributeOptionsRelationModel.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class AttributeOptionsRelationModelDao$Properties {

    /**
     * Ordinals follow the createTable column order. All three properties are boxed Long and may be
     * null, and only AttrID is the primary key.
     */
    public final static Property AttrID = new Property(0, Long.class, "attrID", true, "_id");
    public final static Property AttributeID = new Property(1, Long.class, "attributeID", false, "ATTRIBUTE_ID");
    public final static Property OptionID = new Property(2, Long.class, "optionID", false, "OPTION_ID");
}
