package com.lorvotro.mobile.items.logic;

import org.greenrobot.greendao.Property;

/**
 * Column metadata for building queries. The first argument is the column's index as read in
 * readEntity, true marks the primary key, and the last is the column name used in createTable.
 */
public class CategoryModelDao$Properties {

	/**
	 * Maps to _id rather than a CATEGORY_ID column, so this key is the SQLite rowid.
	 */
	public final static Property CategoryID = new Property(0, long.class, "categoryID", true, "_id");
	public final static Property CategoryTitle = new Property(1, String.class, "categoryTitle", false, "CATEGORY_TITLE");
	public final static Property DefaultSortOptionID = new Property(2, int.class, "defaultSortOptionID", false, "DEFAULT_SORT_OPTION_ID");
	public final static Property CategorySort = new Property(3, int.class, "categorySort", false, "CATEGORY_SORT");
	public final static Property ParentID = new Property(4, Long.class, "parentID", false, "PARENT_ID");
	public final static Property BrandParentID = new Property(5, Long.class, "brandParentID", false, "BRAND_PARENT_ID");
	public final static Property IconURL = new Property(6, String.class, "iconURL", false, "ICON_URL");
	public final static Property DefaultImageURL = new Property(7, String.class, "defaultImageURL", false, "DEFAULT_IMAGE_URL");
	public final static Property DefaultThumbnailURL = new Property(8, String.class, "defaultThumbnailURL", false, "DEFAULT_THUMBNAIL_URL");
	public final static Property Depth = new Property(9, int.class, "depth", false, "DEPTH");
	public final static Property OptionalDistrictSelection = new Property(10, boolean.class, "optionalDistrictSelection", false, "OPTIONAL_DISTRICT_SELECTION");
	public final static Property TopCategory = new Property(11, boolean.class, "topCategory", false, "TOP_CATEGORY");
};
