package com.lorvotro.mobile.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.lorvotro.mobile.items.entities.FullSizeDimension;

import proguard.annotation.KeepClassMembers;

/**
 * Gson reads these fields by name, so the JSON key for the default flag is "isDefault". Renaming
 * any field changes its key.
 */
@KeepClassMembers
public class OfferDetailItem$Image implements Parcelable {

    @Expose
    private boolean isDefault;
    @Expose
    private String serverKey;
    @Expose
    private String fullSizeURL;
    @Expose
    private String thumbnailURL;
    @Expose
    private FullSizeDimension fullSizeDimension;

    public boolean isDefault() {

        return isDefault;
    }

    public void setDefault(boolean aDefault) {

        isDefault = aDefault;
    }

    public String getServerKey() {

        return serverKey;
    }

    public void setServerKey(String serverKey) {

        this.serverKey = serverKey;
    }

    public String getFullSizeURL() {

        return fullSizeURL;
    }

    public void setFullSizeURL(String fullSizeURL) {

        this.fullSizeURL = fullSizeURL;
    }

    public String getThumbnailURL() {

        return thumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {

        this.thumbnailURL = thumbnailURL;
    }

    public FullSizeDimension getFullSizeDimension() {
        return fullSizeDimension;
    }

    public void setFullSizeDimension(FullSizeDimension fullSizeDimension) {
        this.fullSizeDimension = fullSizeDimension;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order and types here must match the Parcel constructor exactly. The default flag is one
     * byte, 1 or 0, and any non-zero byte reads back as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeString(this.serverKey);
        dest.writeString(this.fullSizeURL);
        dest.writeString(this.thumbnailURL);
        // fullSizeDimension may be null. The reader resolves its class through FullSizeDimension's
        // class loader.
        dest.writeParcelable(this.fullSizeDimension, flags);
    }

    public OfferDetailItem$Image() {
    }

    protected OfferDetailItem$Image(Parcel in) {
        this.isDefault = in.readByte() != 0;
        this.serverKey = in.readString();
        this.fullSizeURL = in.readString();
        this.thumbnailURL = in.readString();
        this.fullSizeDimension = in.readParcelable(FullSizeDimension.class.getClassLoader());
    }

    public static final Creator<OfferDetailItem$Image> CREATOR = new Creator<OfferDetailItem$Image>() {
        @Override
        public OfferDetailItem$Image createFromParcel(Parcel source) {
            return new OfferDetailItem$Image(source);
        }

        @Override
        public OfferDetailItem$Image[] newArray(int size) {
            return new OfferDetailItem$Image[size];
        }
    };
}
