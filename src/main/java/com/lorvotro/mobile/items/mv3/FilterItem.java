/*
 * Holds the search criteria of the older list screens and carries them between screens in two
 * forms. One is JSON through Gson (toJson, newInstance, newFuckedUpInstance); the other is an
 * Android Parcel (writeToParcel and the Parcel constructor, whose field orders must match
 * exactly). Collections start empty, setDistricts and setBrandAndModelIds turn a null argument
 * into an empty collection, and clear and clearLocations empty them in place. Location equality
 * uses id and type only, which locationsEquals relies on. countFilters and getAttributesQuery turn
 * the state into a count of set filters and into query pairs.
 */
package com.lorvotro.mobile.items.mv3;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Search filter of the older list screens: category, location (province, city, districts), text,
 * price, image-only flag, sort and category attributes, and the saved search it came from.
 */
public class FilterItem implements Parcelable {
    @SerializedName("category")
    private Category category;
    @SerializedName("province")
    private Location province;
    @SerializedName("city")
    private Location city;
    /**
     * getDistricts returns this live list, so changes a caller makes to it show in the filter;
     * setDistricts copies instead.
     */
    @SerializedName("districts")
    private ArrayList<Location> districts = new ArrayList<>();
    /** The first of the districts picked, as the older location picker keeps it beside the list. */
    @SerializedName("district")
    private Location district;
    @SerializedName("searchText")
    private String searchText;
    @SerializedName("savedSearchId")
    private String savedSearchId;
    @SerializedName("sortId")
    private int sortId;
    @SerializedName("withImage")
    private boolean withImage;
    @SerializedName("price")
    private Price price;
    @SerializedName("locationPoint")
    private LocationPoint locationPoint;
    /**
     * getAttributes returns this list itself, so callers add or remove attributes through it;
     * clear empties it in place.
     */
    @SerializedName("attributes")
    private ArrayList<Attribute> attributes = new ArrayList<>();

    /** The brand picked under the category (a car make), if any. */
    private Category brand;

    /** The car search's brand ids, its model ids by brand and its summary (see setBrandAndModelIds). */
    @SerializedName("brandIds")
    private ArrayList<Long> brandIds = new ArrayList<>();
    @SerializedName("modelIds")
    private HashMap<String, List<Long>> modelIds = new HashMap<>();
    @SerializedName("carSearchSummary")
    private String carSearchSummary;

    /**
     * Gson builds instances through this no-argument constructor. The field initializers therefore
     * run, and keys missing from the JSON leave the collections empty rather than null.
     */
    public FilterItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one must be
     * added at the same place in the other, or every later read picks up the wrong data.
     */
    protected FilterItem(Parcel in) {
        category = in.readParcelable(Category.class.getClassLoader());
        province = in.readParcelable(Location.class.getClassLoader());
        city = in.readParcelable(Location.class.getClassLoader());
        districts = in.createTypedArrayList(Location.CREATOR);
        district = in.readParcelable(Location.class.getClassLoader());
        searchText = in.readString();
        savedSearchId = in.readString();
        sortId = in.readInt();
        // withImage travels as an int, 1 for true.
        withImage = in.readInt() == 1;
        price = in.readParcelable(Price.class.getClassLoader());
        locationPoint = in.readParcelable(LocationPoint.class.getClassLoader());
        attributes = in.createTypedArrayList(Attribute.CREATOR);
        brand = in.readParcelable(Category.class.getClassLoader());
        // readList and readMap add into the empty collections the field initializers created,
        // which run before this constructor body.
        in.readList(brandIds, Long.class.getClassLoader());
        in.readMap(modelIds, FilterItem.class.getClassLoader());
        carSearchSummary = in.readString();
    }

    /** The filter written by {@link #toJson()}; null for no text. */
    public static FilterItem newInstance(String json) {
        // Null or empty text yields null, unlike newFuckedUpInstance, which yields an empty
        // filter. Malformed JSON makes Gson throw JsonSyntaxException.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, FilterItem.class);
    }

    public List<Long> getBrandIds() {
        return brandIds;
    }

    public Map<String, List<Long>> getModelIds() {
        return modelIds;
    }

    public boolean hasBrandOrModel() {
        // True when any brand is picked or any model list is non-empty; null lists in the map are
        // skipped. For example, no brands and modelIds {"7": []} give false, while {"7": [31]}
        // gives true.
        if (!brandIds.isEmpty()) {
            return true;
        }
        for (List<Long> ids : modelIds.values()) {
            if (ids != null && !ids.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** The car search's choice: brand ids, model ids by brand and the text summing it up. */
    public void setBrandAndModelIds(List<Long> brands, Map<String, List<Long>> models, String summary) {
        // Both collections are copied, so later changes to the caller's list or map do not reach
        // the filter, though the model lists inside the map are still shared. Null arguments
        // become empty collections.
        brandIds = brands == null ? new ArrayList<Long>() : new ArrayList<>(brands);
        modelIds = models == null ? new HashMap<String, List<Long>>() : new HashMap<>(models);
        carSearchSummary = summary;
    }

    /** True when both filters name the same province, city and districts. */
    public boolean locationsEquals(FilterItem other) {
        // Location equality ignores names, so a city with the same id and type but another name
        // still matches. The districts lists must hold equal entries in the same order, and the
        // single district field is not compared.
        return other != null
                && Objects.equals(province, other.province)
                && Objects.equals(city, other.city)
                && Objects.equals(districts, other.districts);
    }

    /** The narrowest place the filter names: the city, else the province (null for neither). */
    public Location getLocation() {
        return city != null ? city : province;
    }

    /** The attributes as query pairs, "attr[id]=value" joined by "&" (empty for none). */
    public String getAttributesQuery() {
        StringBuilder query = new StringBuilder();
        for (Attribute attribute : attributes) {
            // Entries with a null or empty value are skipped, and their values are appended as
            // stored.
            if (TextUtils.isEmpty(attribute.getValue())) {
                continue;
            }
            // The separator goes only between kept pairs. For example, attributes (3, "12"), (5,
            // "") and (9, "2") give attr[3]=12&attr[9]=2.
            if (query.length() > 0) {
                query.append('&');
            }
            query.append("attr[").append(attribute.getId()).append("]=").append(attribute.getValue());
        }
        return query.toString();
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /** The category by id alone (0 for all categories). */
    public void setCategory(int categoryId) {
        // The new category has a null title and no parent; with id 0, hasCategory reports false.
        this.category = new Category(categoryId, null);
    }

    public boolean hasCategory() {
        // A category object alone is not enough: a null or 0 id also means no category.
        return category != null && category.getId() != null && category.getId() != 0;
    }

    public Location getProvince() {
        return province;
    }

    public void setProvince(Location province) {
        this.province = province;
    }

    /** The province by id alone (0 for the whole country). */
    public void setProvince(int provinceId) {
        // The name stays null and the type 0. By Location.equals, this province differs from one
        // with the same id but another type.
        this.province = new Location(provinceId, null);
    }

    /** Takes the place (province, city and districts) picked in another filter. */
    public void setLocations(FilterItem other) {
        // other must be non-null. The province, city and district objects are shared with other,
        // while setDistricts gives this filter its own copy of the districts list.
        setProvince(other.getProvince());
        setCity(other.getCity());
        setDistricts(other.getDistricts());
        setDistrict(other.getDistrict());
    }

    public boolean hasProvince() {
        return province != null;
    }

    public Location getCity() {
        return city;
    }

    public void setCity(Location city) {
        this.city = city;
    }

    public boolean hasCity() {
        return city != null;
    }

    public List<Location> getDistricts() {
        return districts;
    }

    public void setDistricts(List<Location> districts) {
        // Copies the list so the caller's list and this filter do not change each other. Null
        // becomes an empty list, which keeps hasDistricts and countFilters free of null checks.
        this.districts = districts == null ? new ArrayList<>() : new ArrayList<>(districts);
    }

    public Location getDistrict() {
        return district;
    }

    public void setDistrict(Location district) {
        this.district = district;
    }

    public boolean hasDistricts() {
        // Relies on districts being non-null, which setDistricts and clear keep.
        return !districts.isEmpty();
    }

    public void clearDistricts() {
        // Empties the list in place; the single district field stays as it is.
        districts.clear();
    }

    /** Drops province, city and districts. */
    public void clearLocations() {
        // Empties the districts list in place, so a list obtained earlier from getDistricts is
        // emptied too.
        province = null;
        city = null;
        districts.clear();
        district = null;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getSavedSearchId() {
        return savedSearchId;
    }

    public void setSavedSearchId(String savedSearchId) {
        this.savedSearchId = savedSearchId;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public boolean isWithImage() {
        return withImage;
    }

    public boolean withImage() {
        return withImage;
    }

    public void setWithImage(boolean withImage) {
        this.withImage = withImage;
    }

    public void clearWithImage() {
        withImage = false;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public LocationPoint getLocationPoint() {
        return locationPoint;
    }

    public void setLocationPoint(LocationPoint locationPoint) {
        this.locationPoint = locationPoint;
    }

    public ArrayList<Attribute> getAttributes() {
        return attributes;
    }

    public Category getBrand() {
        return brand;
    }

    public void setBrand(Category brand) {
        this.brand = brand;
    }

    /**
     * Number of filters the user set beyond category and text: a location (province, city or
     * districts counts once), the price, the image-only flag and each attribute.
     */
    public int countFilters() {
        int count = 0;
        // Any of province, city or districts adds one, not one each.
        if (province != null || city != null || !districts.isEmpty()) {
            count++;
        }
        // A price counts only when at least one end has text; Price("", null) adds nothing.
        if (price != null && (!TextUtils.isEmpty(price.getFrom()) || !TextUtils.isEmpty(price.getTo()))) {
            count++;
        }
        if (withImage) {
            count++;
        }
        // Every entry of the attribute list adds one. Example: a province, a price from "100" with
        // no upper end, withImage and two attributes give 1 + 1 + 1 + 2 = 5. Category, search
        // text, sort and brand never count.
        return count + attributes.size();
    }

    public int getFilterCount() {
        return countFilters();
    }

    /** Back to no filter at all. */
    public void clear() {
        // Resets to the state of new FilterItem(), except that the collections are emptied in
        // place rather than replaced. Lists and maps handed out earlier therefore become empty as
        // well.
        category = null;
        clearLocations();
        searchText = null;
        savedSearchId = null;
        sortId = 0;
        withImage = false;
        price = null;
        locationPoint = null;
        attributes.clear();
        brand = null;
        brandIds.clear();
        modelIds.clear();
        carSearchSummary = null;
    }

    public String toJson() {
        // Serializes every non-transient field with a fresh Gson, including nested Category
        // parents. brand has no SerializedName, so it goes under its field name.
        return new Gson().toJson(this);
    }

    /** The filter written by {@link #toJson()}; an empty filter for no text. */
    public static FilterItem newFuckedUpInstance(String json) {
        // Never returns null: empty text, and any JSON that Gson reads as null, both give a new
        // empty filter, so callers can use the result directly. Malformed JSON still throws.
        if (TextUtils.isEmpty(json)) {
            return new FilterItem();
        }
        FilterItem item = new Gson().fromJson(json, FilterItem.class);
        return item == null ? new FilterItem() : item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null parcelables are written as a null marker and read back as null, so category,
        // province and the other objects may stay unset.
        dest.writeParcelable(category, flags);
        dest.writeParcelable(province, flags);
        dest.writeParcelable(city, flags);
        // writeTypedList writes only each Location's own fields;
        // createTypedArrayList(Location.CREATOR) reads them back.
        dest.writeTypedList(districts);
        dest.writeParcelable(district, flags);
        dest.writeString(searchText);
        dest.writeString(savedSearchId);
        dest.writeInt(sortId);
        dest.writeInt(withImage ? 1 : 0);
        dest.writeParcelable(price, flags);
        dest.writeParcelable(locationPoint, flags);
        dest.writeTypedList(attributes);
        dest.writeParcelable(brand, flags);
        // writeList and writeMap store each element with its type, which is how readList and
        // readMap rebuild the Long ids and String keys.
        dest.writeList(brandIds);
        dest.writeMap(modelIds);
        dest.writeString(carSearchSummary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild a FilterItem from a
     * Parcel.
     */
    public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
        @Override
        public FilterItem createFromParcel(Parcel in) {
            return new FilterItem(in);
        }

        @Override
        public FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };

    /** A province, city or district: id, name and its level (type). */
    public static class Location implements Parcelable {
        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;
        @SerializedName("type")
        private int type;
        /** Whether the place has places under it (a city with districts). */
        @SerializedName("hasChild")
        private boolean hasChild;

        public Location() {
        }

        /** The place the location picker's row stands for. */
        public Location(com.lorvotro.mobile.items.LocationItem item) {
            // A picker row without an id becomes id 0; hasChild is taken from the row.
            this(item.getId() == null ? 0 : item.getId().intValue(), item.getTitle());
            this.hasChild = item.hasChild();
        }

        public Location(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public Location(int id, String name, int type) {
            this(id, name);
            this.type = type;
        }

        public Location(Location other) {
            // A null id in other becomes 0 in the copy; name, type and hasChild are copied.
            this(other.id == null ? 0 : other.id, other.name, other.type);
            this.hasChild = other.hasChild;
        }

        protected Location(Parcel in) {
            // readValue pairs with writeValue so that a null id survives the round trip.
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            name = in.readString();
            type = in.readInt();
            hasChild = in.readInt() == 1;
        }

        public boolean hasChild() {
            return hasChild;
        }

        public void setHasChild(boolean hasChild) {
            this.hasChild = hasChild;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Location)) {
                return false;
            }
            Location other = (Location) o;
            // Two locations are equal when their ids match (two null ids count as equal) and their
            // types match. Name and hasChild play no part, and hashCode uses the same two fields
            // so the two stay consistent.
            return Objects.equals(id, other.id) && type == other.type;
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, type);
        }

        @Override
        public String toString() {
            return "Location(id=" + id + ", name=" + name + ", type=" + type + ")";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeString(name);
            dest.writeInt(type);
            dest.writeInt(hasChild ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Location> CREATOR = new Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel in) {
                return new Location(in);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };
    }

    /** A category by id and title, with the category above it when known. */
    public static class Category implements Parcelable {
        @SerializedName("id")
        private Integer id;
        @SerializedName("title")
        private String title;
        @SerializedName("parent")
        private Category parent;

        public Category() {
        }

        public Category(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public Category(Category other) {
            // The parent reference is shared, not copied; a null id becomes 0.
            this(other.id == null ? 0 : other.id, other.title);
            this.parent = other.parent;
        }

        /** The category of the older version's category table. */
        public Category(com.lorvotro.mobile.items.logic.CategoryModel model) {
            this((int) model.getCategoryID(), model.getCategoryTitle());
        }

        /** The category the category picker's row stands for. */
        public Category(com.lorvotro.mobile.items.CategoryItem item) {
            this(item.getId() == null ? 0 : item.getId(), item.getTitle());
        }

        public String toJson() {
            return new Gson().toJson(this);
        }

        /** The category written by {@link #toJson()}; null for no text. */
        public static Category newInstance(String json) {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return new Gson().fromJson(json, Category.class);
        }

        protected Category(Parcel in) {
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            title = in.readString();
            // Reads the parent chain recursively, matching writeToParcel, which writes each parent
            // inside its child; a category with no parent reads back a null parent.
            parent = in.readParcelable(Category.class.getClassLoader());
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Category getParent() {
            return parent;
        }

        public void setParent(Category parent) {
            this.parent = parent;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeString(title);
            dest.writeParcelable(parent, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Category> CREATOR = new Creator<Category>() {
            @Override
            public Category createFromParcel(Parcel in) {
                return new Category(in);
            }

            @Override
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };
    }

    /** A category attribute the filter sets, by id and value. */
    public static class Attribute implements Parcelable {
        @SerializedName("id")
        private int id;
        @SerializedName("value")
        private String value;

        public Attribute(int id, String value) {
            this.id = id;
            this.value = value;
        }

        protected Attribute(Parcel in) {
            id = in.readInt();
            value = in.readString();
        }

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        /** The value as the older screens name it: the picked option's id for a spinner. */
        public String getValueId() {
            return value;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
            @Override
            public Attribute createFromParcel(Parcel in) {
                return new Attribute(in);
            }

            @Override
            public Attribute[] newArray(int size) {
                return new Attribute[size];
            }
        };
    }

    /** A price range as typed: either end may be empty. */
    public static class Price implements Parcelable {
        @SerializedName("from")
        private String from;
        @SerializedName("to")
        private String to;

        public Price(String from, String to) {
            this.from = from;
            this.to = to;
        }

        /**
         * Either end may come back null, since writeString accepts null.
         */
        protected Price(Parcel in) {
            from = in.readString();
            to = in.readString();
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(from);
            dest.writeString(to);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Price> CREATOR = new Creator<Price>() {
            @Override
            public Price createFromParcel(Parcel in) {
                return new Price(in);
            }

            @Override
            public Price[] newArray(int size) {
                return new Price[size];
            }
        };
    }

    /** A point to search around. */
    public static class LocationPoint implements Parcelable {
        @SerializedName("latitude")
        private double latitude;
        @SerializedName("longitude")
        private double longitude;

        public LocationPoint(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        protected LocationPoint(Parcel in) {
            // Latitude first, then longitude, matching writeToParcel.
            latitude = in.readDouble();
            longitude = in.readDouble();
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LocationPoint> CREATOR = new Creator<LocationPoint>() {
            @Override
            public LocationPoint createFromParcel(Parcel in) {
                return new LocationPoint(in);
            }

            @Override
            public LocationPoint[] newArray(int size) {
                return new LocationPoint[size];
            }
        };
    }
}
