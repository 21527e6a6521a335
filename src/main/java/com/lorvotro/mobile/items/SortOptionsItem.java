/*
 * Holds a list of sort options and the default option as an int. The object is built by the
 * constructor, by Gson from JSON, or from a Parcel. equals and hashCode both use the list and the
 * default, so equal items hash alike.
 */
package com.lorvotro.mobile.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.lorvotro.mobile.items.logic.SortOptionCategoryModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SortOptionsItem implements Parcelable {

    private List<SortOptionCategoryModel> options;
    private int defaultOption;

    public SortOptionsItem(List<SortOptionCategoryModel> options, int defaultOption) {

        this.options = options;
        this.defaultOption = defaultOption;
    }

    public static SortOptionsItem newInstance(JSONObject json) {
        if (json == null) return null;
        return new Gson().fromJson(json.toString(), SortOptionsItem.class);
    }


    public void setDefaultOption(int defaultOption) {
        this.defaultOption = defaultOption;
    }

    public void setOptions(List<SortOptionCategoryModel> options) {
        this.options = options;
    }

    public int getDefaultOption() {
        return defaultOption;
    }

    public List<SortOptionCategoryModel> getOptions() {
        return options;
    }

    /**
     * Copies each option's title in list order; options must not be null or the loop throws.
     */
    public ArrayList<String> getOptionTitles(){

        ArrayList<String> out = new ArrayList<>();
        for (SortOptionCategoryModel s : options) out.add(s.getTitle());
        return out;
    }

    @Override
    public String toString() {
        return "SortOptionsItem{" +
                "options=" + options +
                ", defaultOption=" + defaultOption +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof SortOptionsItem)) return false;

        SortOptionsItem that = (SortOptionsItem) o;

        // List equality uses the list's own equals, so order and each SortOptionCategoryModel's
        // equals both count, and two null lists match.
        return getDefaultOption() == that.getDefaultOption() &&
                (getOptions() != null ? getOptions().equals(that.getOptions()) : that.getOptions() == null);

    }

    @Override
    public int hashCode() {
        // Example: null options with default 2 give 31 * 0 + 2 = 2.
        int result = getOptions() != null ? getOptions().hashCode() : 0;
        result = 31 * result + getDefaultOption();
        return result;
    }

    public static final Parcelable.Creator<SortOptionsItem> CREATOR = new Parcelable.Creator<SortOptionsItem>() {
        @Override
        public SortOptionsItem createFromParcel(Parcel source) {
            return new SortOptionsItem(source);
        }

        @Override
        public SortOptionsItem[] newArray(int size) {
            return new SortOptionsItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list must come before the int, because the Parcel constructor reads them in that
        // order.
        dest.writeList(this.options);
        dest.writeInt(this.defaultOption);
    }

    protected SortOptionsItem(Parcel in) {
        // A fresh list is filled by readList, so after unparcelling options is never null; the
        // model's class loader lets the elements be recreated.
        this.options = new ArrayList<SortOptionCategoryModel>();
        in.readList(this.options, SortOptionCategoryModel.class.getClassLoader());
        this.defaultOption = in.readInt();
    }
}
