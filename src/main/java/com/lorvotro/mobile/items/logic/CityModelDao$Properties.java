package com.lorvotro.mobile.items.logic;

import org.greenrobot.greendao.Property;

/**
 * The first argument is the column index used in readEntity; the last is the column name in
 * createTable.
 */
public class CityModelDao$Properties {

	public final static Property CityID = new Property(0, long.class, "cityID", true, "_id");
	public final static Property ProvinceID = new Property(1, long.class, "provinceID", false, "PROVINCE_ID");
	public final static Property IsDistrictFilterEnabled = new Property(2, boolean.class, "isDistrictFilterEnabled", false, "IS_DISTRICT_FILTER_ENABLED");
	public final static Property Name = new Property(3, String.class, "name", false, "NAME");
	public final static Property Slug = new Property(4, String.class, "slug", false, "SLUG");
};
