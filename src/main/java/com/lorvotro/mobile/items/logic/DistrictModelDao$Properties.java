package com.lorvotro.mobile.items.logic;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity DistrictModel.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class DistrictModelDao$Properties {
	/**
	 * Ordinals 0 to 2 must match the createTable column order and the cursor offsets in
	 * readEntity. The fourth argument is false on all three, so none is marked as primary key.
	 */
	public final static Property DistrictID = new Property(0, int.class, "districtID", false, "DISTRICT_ID");
	public final static Property CityID = new Property(1, long.class, "cityID", false, "CITY_ID");
	public final static Property Name = new Property(2, String.class, "name", false, "NAME");
}
