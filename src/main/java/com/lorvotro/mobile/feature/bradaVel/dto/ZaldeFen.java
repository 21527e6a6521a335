package com.lorvotro.mobile.feature.bradaVel.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.lorvotro.data.entity.model.remote.zaldefen.AdLimit;
import com.lorvotro.data.entity.model.remote.zaldefen.Info;
import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFenItem;

import java.util.List;

/**
 * The paid features the old API offers for a listing (in a new listing's answer and from
 * paid-feature/listings/{id}): the bumps under their title, the paid features (each naming its
 * group), the texts of the screen and, when the listing is over its limit, the listing-limit
 * charge. Its rows are the same as the current API's paid-feature answer, whose classes it uses.
 * It travels in a parcel as its JSON.
 */
public class ZaldeFen implements Parcelable {

    private static final Gson GSON = new Gson();

    private List<Bump> bumps;
    private String bumpTitle;
    private List<ZaldeFenItem> items;
    private Info info;
    private AdLimit listingLimit;

    public ZaldeFen() {
    }

    protected ZaldeFen(Parcel in) {
        ZaldeFen read = GSON.fromJson(in.readString(), ZaldeFen.class);
        if (read != null) {
            bumps = read.bumps;
            bumpTitle = read.bumpTitle;
            items = read.items;
            info = read.info;
            listingLimit = read.listingLimit;
        }
    }

    public List<Bump> getBumps() {
        return bumps;
    }

    public String getBumpTitle() {
        return bumpTitle;
    }

    public List<ZaldeFenItem> getItems() {
        return items;
    }

    public Info getInfo() {
        return info;
    }

    public AdLimit getListingLimit() {
        return listingLimit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GSON.toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZaldeFen> CREATOR = new Creator<ZaldeFen>() {
        @Override
        public ZaldeFen createFromParcel(Parcel in) {
            return new ZaldeFen(in);
        }

        @Override
        public ZaldeFen[] newArray(int size) {
            return new ZaldeFen[size];
        }
    };
}
