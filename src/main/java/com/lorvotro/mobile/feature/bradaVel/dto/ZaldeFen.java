package com.lorvotro.mobile.feature.bradaVel.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The paid features the old API offers for a listing (in a new listing's answer and from
 * paid-feature/listings/{id}). Its callers only hand it on, so it holds no fields yet.
 */
public class ZaldeFen implements Parcelable {

    public ZaldeFen() {
    }

    protected ZaldeFen(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
