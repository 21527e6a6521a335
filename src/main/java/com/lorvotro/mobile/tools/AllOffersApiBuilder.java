/*
 * Collects the parameters of a listing request. Most become string pairs in queryMap, and
 * neighbourhood ids go to a separate list. Page size, result count, featured, nearby and the
 * FilterItem are kept as plain fields. Setters mostly ignore null, empty or non-positive input and
 * leave any earlier value in place; several share one key, so the last call wins. fromUrl rebuilds
 * a builder from a saved URL, the Parcelable code writes and reads the state in one fixed order,
 * and equality looks only at requestDateTime.
 */
package com.lorvotro.mobile.tools;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lorvotro.mobile.items.mv3.FilterItem;
import com.lorvotro.mobile.log.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllOffersApiBuilder implements Parcelable {

    static {
        LoggerFactory.getLogger(AllOffersApiBuilder.class);
    }

    /**
     * Holds each query pair by key, for example p, o, viewId or categoryID[0]. A second put with
     * the same key replaces the first.
     */
    private final Map<String, String> queryMap;
    /**
     * Kept apart from queryMap; only setNeighborhoods and the Parcel constructor add to it.
     */
    private final List<Integer> neighborhoodIds;
    private int pageSize;
    private int resultCount;
    /**
     * Mirrors p as last set by setPage or read from a parcel. getPage falls back to it only when p
     * is not a number.
     */
    private int page;
    private boolean featured;
    private boolean nearby;
    private boolean gridView;
    private FilterItem filterItem;
    /** The request path; "listings" unless a saved request URL named another. */
    private String url = "listings";

    /**
     * Returns the live map rather than a copy, so callers that change it change this builder.
     */
    public final Map<String, String> getQueryMap() {
        return queryMap;
    }

    /** The query pairs, as a saved search stores them. */
    public final Map<String, String> getQueryParams() {
        // The same map instance that getQueryMap returns.
        return queryMap;
    }

    /** The neighbourhood ids sent beside the query pairs (locationID[]), as a saved search stores them. */
    public final List<Integer> getQueryPath() {
        return getNeighborhoodIds();
    }

    public AllOffersApiBuilder() {
        queryMap = new HashMap<>();
        neighborhoodIds = new ArrayList<>();
    }

    /**
     * A builder for a saved request URL such as "listings?p=2&o=20": its path, and its query pairs
     * as addRawQuery reads them. A null or empty URL gives a plain listings request.
     */
    public static AllOffersApiBuilder fromUrl(@Nullable String url) {
        AllOffersApiBuilder builder = new AllOffersApiBuilder();
        if (!TextUtils.isEmpty(url)) {
            // Example: "listings?p=2&o=20" has ? at index 8, giving path "listings" and query
            // "p=2&o=20". "?p=2" keeps the default path because the part before ? is empty.
            int queryStart = url.indexOf('?');
            String path = queryStart < 0 ? url : url.substring(0, queryStart);
            if (!TextUtils.isEmpty(path)) {
                builder.url = path;
            }
            if (queryStart >= 0) {
                builder.addRawQuery(url.substring(queryStart + 1));
            }
        }
        return builder;
    }

    public final String getUrl() {
        return url;
    }

    /**
     * The number of listings to skip, sent as the offset "o"; 0 (or less) asks from the first
     * listing and removes it.
     */
    public final void setSkip(int skip) {
        // Example: setSkip(20) puts o=20, and setSkip(-5) removes o.
        if (skip > 0) {
            queryMap.put("o", String.valueOf(skip));
        } else {
            queryMap.remove("o");
        }
    }

    /**
     * Writes the same o key as setSkip, but a zero or negative offset leaves any earlier o
     * untouched.
     */
    public final void setOffset(int offset) {
        if (offset > 0) {
            queryMap.put("o", String.valueOf(offset));
        }
    }

    public final void setPage(int page) {
        // Page 1 is implied, so it removes p instead of sending it. Zero or negative pages change
        // neither p nor the field. Example: setPage(3) stores p=3 and page=3.
        if (page > 1) {
            queryMap.put("p", String.valueOf(page));
            this.page = page;
        } else if (page == 1){
            queryMap.remove("p");
            this.page = 1;
        }
    }

    public final int getPage() {
        // Returns 1 whenever "p" is absent. Otherwise it returns the value of "p", or the field
        // if that value is not a number.
        String p = queryMap.get("p");
        if (p == null) return 1;
        try {
            return Integer.parseInt(p);
        } catch (NumberFormatException e) {
            return this.page;
        }
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final int getResultCount() {
        return resultCount;
    }

    public final void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public final boolean isFeatured() {
        return featured;
    }

    public final void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public final boolean isNearby() {
        return nearby;
    }

    public final void setNearby(boolean nearby) {
        this.nearby = nearby;
    }

    public final boolean isGridView() {
        return gridView;
    }

    public final void setGridView(boolean gridView) {
        // Grid view sends viewId 13 and list view sends 5. Unlike featured or nearby, this flag
        // also goes into the query.
        queryMap.put("viewId", String.valueOf(gridView ? 13 : 5));
        this.gridView = gridView;
    }

    public final void setSearchTerm(@Nullable String searchTerm) {
        // Null or empty input leaves an earlier search term in place rather than clearing it.
        if (searchTerm != null && !searchTerm.isEmpty()) {
            queryMap.put("searchTerm", searchTerm);
        }
    }

    @Nullable
    public final String getSearchTerm() {
        return queryMap.get("searchTerm");
    }

    /**
     * Only positive ids are sent. setCategory and setParentCategory both write this one categoryID
     * key, so the later call wins.
     */
    private void putCategoryId(int categoryId) {
        if (categoryId > 0)
            queryMap.put("categoryID", String.valueOf(categoryId));
    }

    public final void setCategory(FilterItem.Category category) {
        if (category != null) putCategoryId(category.getId());
    }

    public final void setCategoryIds(List<Long> categoryIds) {
        // Numbers the keys from 0 in list order, so [7, 9] gives categoryID[0]=7 and
        // categoryID[1]=9. The list and its elements must be non-null.
        int i = 0;
        for (Long id : categoryIds) {
            queryMap.put("categoryID[" + (i++) + "]", id.toString());
        }
    }

    public final void setParentCategory(FilterItem.Category category) {
        if (category != null) putCategoryId(category.getId());
    }

    public final void setIdListParams(Map<String, List<Long>> ids) {
        if (ids == null) {
            return;
        }
        // Each key gets its own index starting at 0, so {k=[4, 5]} gives k[0]=4 and k[1]=5. Each
        // id list must be non-null.
        for (Map.Entry<String, List<Long>> entry : ids.entrySet()) {
            int i = 0;
            String key = entry.getKey();
            for (Long id : entry.getValue()) {
                queryMap.put(key + "[" + (i++) + "]", id.toString());
            }
        }
    }

    public final void setRequestDateTime(String requestDateTime) {
        if (!TextUtils.isEmpty(requestDateTime)) {
            queryMap.put("requestDateTime", requestDateTime);
        }
    }

    public final String getRequestDateTime() {
        return queryMap.get("requestDateTime");
    }

    public final void setLanguage(String lang) {
        // Stored as l; empty input keeps an earlier language.
        if (!TextUtils.isEmpty(lang)) {
            queryMap.put("l", lang);
        }
    }

    public final String getLanguage() {
        return queryMap.get("l");
    }

    public final void setCityId(int cityId) {
        if (cityId > 0)
            queryMap.put("cityId", String.valueOf(cityId));
    }

    public final void setRegion(FilterItem.Location region) {
        // The id is a boxed Integer, so it is checked for null before unboxing. Only positive ids
        // are sent.
        if (region != null && region.getId() != null) {
            int regionId = region.getId();
            if (regionId > 0)
                queryMap.put("regionId", String.valueOf(regionId));
        }
    }

    public final void setLocation(@Nullable FilterItem.LocationPoint location) {
        if (location != null) {
            // Sent as the latitude and longitude joined by a comma.
            queryMap.put("location", location.getLatitude() + "," + location.getLongitude());
        }
    }

    /**
     * Returns the live list that setNeighborhoods appends to.
     */
    public final List<Integer> getNeighborhoodIds() {
        return neighborhoodIds;
    }

    public final void setLocationFilter(FilterItem.Location locationFilter) {
        if (locationFilter != null && locationFilter.getId() != null) {
            int locationId = locationFilter.getId();
            // locationType is written whenever the id is non-null, even when a non-positive id
            // leaves locationID unset.
            if (locationId > 0) queryMap.put("locationID", String.valueOf(locationId));
            int locationType = locationFilter.getType();
            queryMap.put("locationType", String.valueOf(locationType));
        }
    }

    public final void setNeighborhoods(List<FilterItem.Location> neighborhoods) {
        if (neighborhoods == null || neighborhoods.size() == 0) {
            return;
        }
        // A neighbourhood list replaces the single locationID and forces locationType 2. Its ids
        // are appended to those of earlier calls, skipping null entries and id 0.
        queryMap.remove("locationID");
        queryMap.put("locationType", Integer.toString(2));
        for (FilterItem.Location neighborhood : neighborhoods) {
            if (neighborhood != null && neighborhood.getId() != null &&
                    neighborhood.getId() != 0) {
                neighborhoodIds.add(neighborhood.getId());
            }
        }
    }

    public final void setPriceRange(FilterItem.Price pricingItem) {
        if (pricingItem != null) {
            String priceFrom = pricingItem.getFrom();
            if (!TextUtils.isEmpty(priceFrom)) {
                // The lower and upper bounds are set independently, so a range may carry only one
                // of them.
                queryMap.put("priceFrom", String.valueOf(priceFrom));
            }

            String priceTo = pricingItem.getTo();
            if (!TextUtils.isEmpty(priceTo)) {
                queryMap.put("priceTo", String.valueOf(priceTo));
            }
        }
    }

    public final void setWithImage(@Nullable Boolean withImage) {
        if (withImage != null) {
            // Null leaves withImage as it was; true sends 1 and false sends 0.
            queryMap.put("withImage", withImage ? "1" : "0");
        }
    }

    /** The sort option picked in the filter; 0 (the default order) sends none. */
    public final void setSort(int sortId) {
        if (sortId > 0) {
            queryMap.put("sort", String.valueOf(sortId));
        }
    }

    public final void addRawQuery(String rawQuery) {
        if (!TextUtils.isEmpty(rawQuery)) {
            String[] query = rawQuery.split("&");
            for (String item : query) {
                // Empty segments, as in "a=1&&b=2", are skipped.
                if (!TextUtils.isEmpty(item)) {
                    // Splits on every =, so "a=b=c" keeps only "b" as the value. Values are stored
                    // without URL decoding, and a later duplicate key overwrites an earlier one.
                    String[] kv = item.split("=");
                    // A pair without a value ("key=" or "key") gets an empty value
                    queryMap.put(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }
        }
    }

    public final FilterItem getFilterItem() {
        return filterItem;
    }

    public final void setFilterItem(FilterItem filterItem) {
        this.filterItem = filterItem;
    }

    @Override
    public String toString() {
        // Shows only the query pairs and the neighbourhood ids.
        return "AllOffersApiBuilder{" +
                "queryMap=" + queryMap +
                ", neighborhoodIds=" + neighborhoodIds +
                '}';
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AllOffersApiBuilder)) return false;
        AllOffersApiBuilder other = (AllOffersApiBuilder) object;
        // Two builders are equal when their requestDateTime pairs match or both lack one, whatever
        // their other parameters are.
        String requestDateTime1 = this.queryMap.get("requestDateTime");
        String requestDateTime2 = other.queryMap.get("requestDateTime");
        return requestDateTime1 == requestDateTime2 ||
                (requestDateTime1 != null && requestDateTime1.equals(requestDateTime2));
    }

    @Override
    public int hashCode() {
        // Hashes only requestDateTime, which keeps it consistent with equals. A builder without
        // that pair hashes to 31.
        return Arrays.hashCode(new Object[]{queryMap.get("requestDateTime")});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the map as its size followed by key and value strings. Every later write must
        // stay in the order the Parcel constructor reads it.
        dest.writeInt(queryMap.size());
        for (Map.Entry<String, String> entry : queryMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeList(neighborhoodIds);
        dest.writeInt(pageSize);
        dest.writeInt(resultCount);
        dest.writeInt(page);
        dest.writeByte((byte) (featured ? 1 : 0));
        dest.writeByte((byte) (nearby ? 1 : 0));
        dest.writeByte((byte) (gridView ? 1 : 0));
        // filterItem may be null; writeParcelable records that, and readParcelable then returns
        // null.
        dest.writeParcelable(filterItem, flags);
        dest.writeString(url);
    }

    public static final Creator<AllOffersApiBuilder> CREATOR = new Creator<AllOffersApiBuilder>() {
        @Override
        public AllOffersApiBuilder createFromParcel(Parcel in) {
            return new AllOffersApiBuilder(in);
        }

        @Override
        public AllOffersApiBuilder[] newArray(int size) {
            return new AllOffersApiBuilder[size];
        }
    };

    private AllOffersApiBuilder(Parcel in) {
        int mapSize = in.readInt();
        // Reads the pairs back in the order they were written, sizing the map to the stored count.
        queryMap = new HashMap<>(mapSize);
        for (int i = 0; i < mapSize; ++i) {
            queryMap.put(in.readString(), in.readString());
        }
        neighborhoodIds = new ArrayList<>();
        // Integer's class loader is passed so the boxed ids can be read back into the list.
        in.readList(neighborhoodIds, Integer.class.getClassLoader());
        pageSize = in.readInt();
        resultCount = in.readInt();
        page = in.readInt();
        featured = in.readByte() != 0;
        nearby = in.readByte() != 0;
        gridView = in.readByte() != 0;
        filterItem = in.readParcelable(FilterItem.class.getClassLoader());
        url = in.readString();
    }
}
