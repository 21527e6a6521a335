package com.lorvotro.mobile.items.logic;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity AttributeOptionsModel.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class AttributeOptionsModelDao$Properties {

    /**
     * Ordinals must match the createTable column order and the readEntity offsets. OptionID is the
     * primary key mapped to _id.
     */
    public final static Property OptionID = new Property(0, long.class, "optionID", true, "_id");
    public final static Property OptionValue = new Property(1, String.class, "optionValue", false, "OPTION_VALUE");
}
