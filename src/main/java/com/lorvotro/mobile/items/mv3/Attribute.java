/*
 * Plain data models for attributes that can be carried between Android components in a Parcel and
 * read from or written to JSON by Gson through the @SerializedName keys. Each instance holds an
 * ID, a title, a value, an analytics key and a query key, and the constructors fill only some of
 * these depending on the source. writeToParcel and the Parcel constructor must keep the same field
 * order, because the Parcel holds no names.
 */
package com.lorvotro.mobile.items.mv3;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attribute implements Parcelable {

    @Expose
    @SerializedName("attributeID")
    private Integer attributeID;

    @Expose
    @SerializedName("attributeTitle")
    private String attributeTitle;

    @Expose
    @SerializedName("attributeValue")
    private String attributeValue;

    @Expose
    @SerializedName("localyticsKey")
    private String localyticsKey;

    @Expose
    @SerializedName("queryKey")
    private String queryKey;

    private Attribute() {
    }

    /**
     * Only the ID is taken from a filter attribute; the title, value and both keys stay null.
     */
    public Attribute(FilterItem.Attribute attribute) {
        this.attributeID = attribute.getId();
    }

    /**
     * The category attribute's values string becomes this attribute's value, so a selection made
     * on a category form carries its ID and value.
     */
    public Attribute(CategoryAttribute categoryAttribute) {
        this.attributeID = categoryAttribute.getAttributeID();
        this.attributeValue = categoryAttribute.getValues();
    }

    public Attribute(int attributeID, String attributeTitle, String attributeValue, String localyticsKey, String queryKey) {
        this.attributeID = attributeID;
        this.attributeTitle = attributeTitle;
        this.attributeValue = attributeValue;
        this.localyticsKey = localyticsKey;
        this.queryKey = queryKey;
    }

    /** For a stored attribute, whose greenDAO id is a Long; a null id stays null. */
    public Attribute(Long attributeID, String attributeTitle, String attributeValue, String localyticsKey, String queryKey) {
        this.attributeID = attributeID == null ? null : attributeID.intValue();
        this.attributeTitle = attributeTitle;
        this.attributeValue = attributeValue;
        this.localyticsKey = localyticsKey;
        this.queryKey = queryKey;
    }

    /**
     * Java resolves this call to the int constructor, because an Integer can be unboxed to int but
     * not converted to Long, so attributeID must be non-null when copying. The strings are shared
     * with the original, and since Java strings are immutable the setters on one object never
     * change the other.
     */
    public Attribute getCopy() {
        return new Attribute(this.attributeID, this.attributeTitle, this.attributeValue, this.localyticsKey, this.queryKey);
    }

    public Integer getAttributeID() {
        return this.attributeID;
    }

    public void setAttributeID(Integer attributeID) {
        this.attributeID = attributeID;
    }

    public String getAttributeValue() {
        // Null comes back as "", so callers can compare or display the value without a null check;
        // toString and writeToParcel still see the raw null.
        return this.attributeValue == null ? "" : this.attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public Attribute(Integer attributeID, String attributeValue) {
        this.attributeID = attributeID;
        this.attributeValue = attributeValue;
    }

    /**
     * Unlike the other constructors, this one leaves the ID null and sets only the analytics key
     * and the value.
     */
    public Attribute(String localyticsKey, String attributeValue) {
        this.localyticsKey = localyticsKey;
        this.attributeValue = attributeValue;
    }

    public String getAttributeTitle() {
        return this.attributeTitle;
    }

    public void setAttributeTitle(String attributeTitle) {
        this.attributeTitle = attributeTitle;
    }

    public String getLocalyticsKey() {
        return this.localyticsKey;
    }

    public void setLocalyticsKey(String localyticsKey) {
        this.localyticsKey = localyticsKey;
    }

    public String getQueryKey() {
        return this.queryKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    @Override
    @NonNull
    public String toString() {
        // The value is printed raw, so an unset value shows as "null" here even though
        // getAttributeValue returns "".
        return String.format("(Title: %s,\r\n Localytics Key: %s, \r\nValue: %s)", this.attributeTitle, this.localyticsKey, this.attributeValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the value, so a null Integer ID survives the round
        // trip, which writeInt could not do.
        dest.writeValue(this.attributeID);
        dest.writeString(this.attributeValue);
        dest.writeString(this.attributeTitle);
        dest.writeString(this.localyticsKey);
        dest.writeString(this.queryKey);
    }

    protected Attribute(Parcel in) {
        // Fields are read back in exactly the order writeToParcel wrote them: ID, value, title,
        // analytics key, query key.
        this.attributeID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.attributeValue = in.readString();
        this.attributeTitle = in.readString();
        this.localyticsKey = in.readString();
        this.queryKey = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild Attribute objects and arrays from a
     * Parcel.
     */
    public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel source) {
            return new Attribute(source);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };
}
