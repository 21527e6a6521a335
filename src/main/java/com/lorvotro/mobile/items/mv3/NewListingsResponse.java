/*
 * Holds a server reply about a listing: a message, a listing id, a list of Link items, an Iap
 * object and a ZaldeFen value, with JSON keys mapped by SerializedName. Only bradaVel can be
 * changed after creation; the other fields are set by a JSON parser or by unparcelling.
 * writeToParcel and the Parcel constructor must keep the same field order so an instance can be
 * passed between Android components.
 */
package com.lorvotro.mobile.items.mv3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorvotro.mobile.feature.bradaVel.dto.ZaldeFen;
import com.lorvotro.mobile.items.Iap;
import com.lorvotro.mobile.items.Link;

import java.util.List;

public class NewListingsResponse implements Parcelable{

    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "listingID")
    private int listingID;

    @SerializedName(value = "links")
    private List<Link> links;

    @SerializedName(value = "iap")
    private Iap iap;

    @SerializedName(value = "bradaVel")
    private ZaldeFen bradaVel;

    public String getMessage() {
        return message;
    }

    public int getListingID() {
        return listingID;
    }

    public List<Link> getLinks() {
        return links;
    }

    public Iap getIap() {
        return iap;
    }

    public ZaldeFen getBradaVel() {
        return bradaVel;
    }

    public void setBradaVel(ZaldeFen bradaVel) {
        this.bradaVel = bradaVel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeInt(this.listingID);
        // A null links list is written as a marker and comes back as null from
        // createTypedArrayList, so null survives the round trip.
        dest.writeTypedList(this.links);
        dest.writeParcelable(this.iap, flags);
        dest.writeParcelable(this.bradaVel, flags);
    }

    public NewListingsResponse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side shifts
     * every later value.
     */
    protected NewListingsResponse(Parcel in) {
        this.message = in.readString();
        this.listingID = in.readInt();
        this.links = in.createTypedArrayList(Link.CREATOR);
        this.iap = in.readParcelable(Iap.class.getClassLoader());
        this.bradaVel = in.readParcelable(ZaldeFen.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<NewListingsResponse> CREATOR = new Creator<NewListingsResponse>() {
        @Override
        public NewListingsResponse createFromParcel(Parcel source) {
            return new NewListingsResponse(source);
        }

        @Override
        public NewListingsResponse[] newArray(int size) {
            return new NewListingsResponse[size];
        }
    };
}
