package com.lorvotro.mobile.items.logic;

import org.greenrobot.greendao.Property;

/**
 * Index and column name must match createTable and readEntity.
 */
public class ComplaintTypeModelDao$Properties {

    public final static Property ComplaintTypeId = new Property(0, long.class, "complaintTypeId", true, "_id");
    public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
}
