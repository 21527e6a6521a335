/*
 * Wraps a province, city, district or filter location as one selectable list entry with an id, a
 * name, a title, a child flag and a checked state. Each model constructor copies the id and uses
 * the name as both Name and Title, and the child flag tells whether a deeper level can be opened.
 * The static factories turn model lists into entries, the province and city ones optionally adding
 * an "all" entry first. getId falls back to 0 for a null id, and getTitle to Name for a null
 * title.
 */
package com.lorvotro.mobile.items;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.CityModel;
import com.lorvotro.mobile.items.logic.DistrictModel;
import com.lorvotro.mobile.items.logic.ProvinceModel;
import com.lorvotro.mobile.items.mv3.FilterItem.Location;

import java.util.ArrayList;
import java.util.List;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class LocationItem {
    private boolean hasChild;
    private String Title;
    private String Name;
    private Long Id;
    private boolean isAutoDetectFlag;
    private Integer type;
    private boolean isChecked = false;

    /**
     * Auto-detect entry, marked by id -10 and isAutoDetectFlag. It reads a string through
     * Lorvotro.getInstance(), so the application must already be initialized.
     */
    public LocationItem() {
        super();
        this.Title = Lorvotro.getInstance().getString(R.string.autoLocationDetection);
        this.Id = -10L;
        this.isAutoDetectFlag = true;
    }

    public LocationItem(CityModel cityModel) {
        this.Id = cityModel.getCityID();
        this.Name = cityModel.getName();
        this.Title = cityModel.getName();
        // Cities can be opened further only when their district filter is enabled.
        this.hasChild = cityModel.getIsDistrictFilterEnabled();
    }

    public LocationItem(DistrictModel districtModel) {
        this.Id = (long) districtModel.getDistrictID();
        this.Name = districtModel.getName();
        this.Title = districtModel.getName();
        this.hasChild = false;
    }

    public LocationItem(ProvinceModel provinceModel) {
        this.Id = provinceModel.getProvinceID();
        this.Name = provinceModel.getName();
        this.Title = provinceModel.getName();
        // Provinces can be opened further only when their city filter is enabled.
        this.hasChild = provinceModel.getIsCityFilterEnabled();
    }

    public LocationItem(Location locationFilterItem) {
        // A location without an id becomes 0 rather than null; type is copied only here, so
        // entries built any other way keep a null type.
        this.Id = locationFilterItem.getId() == null ? 0L : locationFilterItem.getId();
        this.Name = locationFilterItem.getName();
        this.Title = locationFilterItem.getName();
        this.type = locationFilterItem.getType();
    }

    public LocationItem(Long ide, String name) {
        super();
        this.Id = ide;
        this.Name = name;
        this.Title = name;
    }

    public LocationItem(Long ide, String name, boolean hasChild) {
        super();
        this.Id = ide;
        this.Name = name;
        this.Title = name;
        this.hasChild = hasChild;
    }

    public Long getId() {
        return this.Id == null ?
                0L : this.Id;
    }

    /**
     * A null Integer is stored as 0, while setId(Long) keeps null as given; getId returns 0 in
     * both cases.
     */
    public void setId(Integer id) {
        this.Id = (long) (id == null ? 0 : id);
    }

    public void setId(Long id) {
        this.Id = id;
    }

    public String getTitle() {
        return this.Title != null ?
                this.Title : this.Name;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    /**
     * With showAll, an entry with a null id and allField as its title comes first, which getId
     * reports as 0, the same id the city list stores directly for its own all entry. For example,
     * two provinces with showAll give three items.
     */
    public static ArrayList<LocationItem> createFromProvinceModels(
            List<ProvinceModel> locations, boolean showAll, String allField) {
        ArrayList<LocationItem> itemList = new ArrayList<>();
        if (showAll)
            itemList.add(new LocationItem(null, allField));
        for (ProvinceModel provinceModel : locations)
            itemList.add(new LocationItem(provinceModel));
        return itemList;
    }

    public static ArrayList<LocationItem> createFromCityModels(
            List<CityModel> locations, boolean showAll, String allField) {
        ArrayList<LocationItem> itemList = new ArrayList<>();
        if (showAll)
            itemList.add(new LocationItem(0L, allField));
        for (CityModel cityModel : locations)
            itemList.add(new LocationItem(cityModel));
        return itemList;
    }

    /**
     * Districts get no all entry and never have children, since that constructor sets hasChild to
     * false.
     */
    public static ArrayList<LocationItem> createFromDistrictModels(
            List<DistrictModel> locations) {
        ArrayList<LocationItem> itemList = new ArrayList<>();
        for (DistrictModel districtModel : locations)
            itemList.add(new LocationItem(districtModel));
        return itemList;
    }

    public boolean hasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public boolean isAutoDetectFlag() {
        return isAutoDetectFlag;
    }

    public void setAutoDetectFlag(boolean autoDetectFlag) {
        isAutoDetectFlag = autoDetectFlag;
    }

    /**
     * Returns this for chaining, as in new LocationItem(model).setChecked(true); isChecked starts
     * false.
     */
    public LocationItem setChecked(boolean checked) {
        isChecked = checked;
        return this;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
