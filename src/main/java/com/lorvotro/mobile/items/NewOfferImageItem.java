/*
 * Tracks one image of an offer being edited, either a local file waiting to upload or an image
 * already on the server, and passes it between Android components as a Parcelable or through Java
 * serialization. A local item starts from the id-and-path constructor and gains a key once
 * uploaded, after which isUploaded reports it as done. The update method reuses the same object
 * for a replacement file by clearing all server-side data. The parcel writer and the parcel
 * constructor must handle the fields in the same order.
 */
package com.lorvotro.mobile.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.lorvotro.mobile.feature.offer.model.OfferImageUpload;

import java.io.Serializable;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class NewOfferImageItem implements Parcelable, Serializable {

    @Expose
    private String key;
    // e.g : "image/jpeg"

    @Expose
    private String contentType;
    // whether this is the main image

    @Expose
    private boolean primary;

    // transient properties
    private transient boolean error;

    // newly created image with a local file
    public NewOfferImageItem(long id, String localPath) {
        this.localPath = localPath;
        // A new local file is always labelled JPEG, and key stays null and primary false until
        // they are set.
        this.contentType = "image/jpeg";
        this.id = id;
    }

    /**
     * an image item that is already uploaded
     */
    public NewOfferImageItem(OfferImageUpload offerImageUpload, boolean isPrimary) {
        // An item built from a finished upload keeps id at 0 and localPath and contentType at
        // null, so isUploaded depends only on key and urlSmall.
        this.key = offerImageUpload.getKey();
        this.urlBig = offerImageUpload.getUrlBig();
        this.urlSmall = offerImageUpload.getUrlSmall();
        this.primary = isPrimary;
    }


    long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    private String localPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    private String urlSmall;

    public String getUrlSmall() {
        return urlSmall;
    }

    public void setUrlSmall(String urlSmall) {
        this.urlSmall = urlSmall;
    }

    private String urlBig;

    public String getUrlBig() {
        return urlBig;
    }

    public void setUrlBig(String urlBig) {
        this.urlBig = urlBig;
    }

    private String urlListing;

    public String getUrlListing() {
        return urlListing;
    }

    public void setUrlListing(String urlListing) {
        this.urlListing = urlListing;
    }

    private String urlGallery;

    public String getUrlGallery() {
        return urlGallery;
    }

    public void setUrlGallery(String urlGallery) {
        this.urlGallery = urlGallery;
    }

    // ---------------- transient properties --------------------------------------------------


    public boolean isError() {
        return error;
    }

    /**
     * True once the server key is known and there is something to show: a fresh local item has a
     * null key and stays false, and after setKey it keeps its localPath and turns true.
     */
    public boolean isUploaded() {
        return getKey() != null && (getLocalPath() != null || getUrlSmall() != null);
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * Turns the item back into a pending local file: the old key, URLs and error are cleared so
     * isUploaded is false again, while contentType and primary are kept.
     */
    public void update(long newId, String newLocalPath) {
        this.setId(newId);
        this.setKey(null);
        this.setError(false);
        this.setUrlBig(null);
        this.setUrlSmall(null);
        this.setLocalPath(newLocalPath);
        this.setUrlGallery(null);
        this.setUrlListing(null);
    }

    public static final Parcelable.Creator<NewOfferImageItem> CREATOR = new Parcelable.Creator<NewOfferImageItem>() {
        @Override
        public NewOfferImageItem createFromParcel(Parcel source) {
            return new NewOfferImageItem(source);
        }

        @Override
        public NewOfferImageItem[] newArray(int size) {
            return new NewOfferImageItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in exactly this order, and primary is packed as one
        // byte; the transient error flag is not written, so it comes back false.
        dest.writeString(this.key);
        dest.writeString(this.contentType);
        dest.writeByte(this.primary ? (byte) 1 : (byte) 0);
        dest.writeLong(this.id);
        dest.writeString(this.localPath);
        dest.writeString(this.urlSmall);
        dest.writeString(this.urlBig);
        dest.writeString(this.urlListing);
        dest.writeString(this.urlGallery);
    }

    protected NewOfferImageItem(Parcel in) {
        this.key = in.readString();
        this.contentType = in.readString();
        this.primary = in.readByte() != 0;
        this.id = in.readLong();
        this.localPath = in.readString();
        this.urlSmall = in.readString();
        this.urlBig = in.readString();
        this.urlListing = in.readString();
        this.urlGallery = in.readString();
    }
}
