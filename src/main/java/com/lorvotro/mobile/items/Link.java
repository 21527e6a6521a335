/*
 * Gson fills title and url from the JSON. Parcelable lets the link travel in a Parcel and be
 * rebuilt by CREATOR on the other side.
 */
package com.lorvotro.mobile.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** One link of a new listing's answer: the title it is shown under and its address. */
public class Link implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    /**
     * Reads title and then url, the same order writeToParcel writes them. Both sides must change
     * together, or the two strings come back swapped.
     */
    protected Link(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Link> CREATOR = new Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };
}
