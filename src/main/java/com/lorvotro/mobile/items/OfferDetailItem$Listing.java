package com.lorvotro.mobile.items;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorvotro.mobile.feature.details.model.OfferDetailsPriceTagModel;
import com.lorvotro.mobile.items.logic.SerpItemModel;
import com.lorvotro.mobile.items.mv3.Attribute;
import com.lorvotro.mobile.items.mv3.ListingTyped;
import com.lorvotro.mobile.items.mv3.MyOfferDetailItem;

import java.util.ArrayList;
import java.util.List;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class OfferDetailItem$Listing extends ListingTyped implements Parcelable {

    @SerializedName("shopLogo")
    private String shopLogo;
    /**
     * The JSON key "isSpecial" is read into an int, not a boolean.
     */
    @SerializedName("isSpecial")
    private int specialityState;
    /**
     * Stored as a long but exposed through getListingID as an int.
     */
    @SerializedName("listingID")
    private long listingID;
    @SerializedName("title")
    private String title;
    @SerializedName("thumbImageURL")
    private String thumbImageURL;
    @SerializedName("location")
    private OfferDetailItem$ListingLocationDto location;
    @SerializedName("priceString")
    private String priceString;
    @SerializedName("sortInfo")
    private String sortInfo;
    @SerializedName("isBumped")
    private boolean isBumped;
    @SerializedName("separatorMessage")
    private String separatorMessage;
    @SerializedName("contactInfo")
    private String contactInfo;
    @SerializedName("priceTag")
    private OfferDetailsPriceTagModel priceTag;
    @SerializedName("certificate")
    private OfferDetailItem$CertificateDto certificate;

    /**
     * locations fills region, city and neighborhood by position. Missing entries become null,
     * extra entries are dropped, and a null array throws.
     */
    public OfferDetailItem$Listing(
            int listingID,
            String listingTitle,
            String thumbImageURL,
            @NonNull String[] locations,
            List<Attribute> attributes,
            String priceString,
            String sortInfo,
            boolean isBumped,
            String separatorMessage,
            Boolean isSpecial
    ) {

        this.listingID = listingID;
        this.title = listingTitle;
        this.thumbImageURL = thumbImageURL;
        this.location = new OfferDetailItem$ListingLocationDto();
        this.location.region = locations.length > 0 ? locations[0] : null;
        this.location.city = locations.length > 1 ? locations[1] : null;
        this.location.neighborhood = locations.length > 2 ? locations[2] : null;
        this.priceString = priceString;
        this.sortInfo = sortInfo;
        this.isBumped = isBumped;
        this.separatorMessage = separatorMessage;
    }


    /**
     * Builds one listing per search item, keeping their order; a null list throws. Each item must
     * return a non-null locations array. Speciality state, shop logo, price tag and certificate
     * stay at their defaults.
     */
    public static ArrayList<ListingTyped> newInstance(final List<SerpItemModel> serpReport) {

        ArrayList<ListingTyped> items = new ArrayList<>();
        for (final SerpItemModel item : serpReport) {

            final OfferDetailItem$Listing listing = new OfferDetailItem$Listing();
            listing.listingID = item.getListingID();
            listing.title = item.getTitle();
            listing.thumbImageURL = item.getThumbImageURL();
            listing.setLocations(item.getLocations());
            listing.priceString = item.getPriceString();
            listing.sortInfo = item.getSortInfo();
            listing.isBumped = item.getIsBumped();
            listing.separatorMessage = item.getSeparatorMessage();
            listing.contactInfo = item.getContactInfo();

            items.add(listing);
        }

        return items;
    }

    /**
     * location and contactInfo stay null here. isBumped is forced to false and separatorMessage to
     * an empty string.
     */
    public static List<OfferDetailItem$Listing> newInstanceFromOwnerOffer(final List<? extends MyOfferDetailItem> myOffers) {
        final List<OfferDetailItem$Listing> listings = new ArrayList<>();
        for (final MyOfferDetailItem item : myOffers) {
            final OfferDetailItem$Listing listing = new OfferDetailItem$Listing();
            listing.listingID = item.getListingID();
            listing.title = item.getTitle();
            listing.thumbImageURL = item.getImageUrl();
            listing.priceString = item.getPriceString();
            listing.sortInfo = item.getSortInfo();
            listing.isBumped = false;
            listing.separatorMessage = "";
            listings.add(listing);
        }
        return listings;
    }

    public static OfferDetailItem$Listing newInstance(String json) {

        // Null input yields null rather than an exception.
        if (json == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(json.toString(), OfferDetailItem$Listing.class);
    }

    @Override
    public String toString() {

        return "Listing{" +
                "listingID=" + listingID +
                ", title='" + title + '\'' +
                '}';
    }

    public String toJson() {

        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * This is a narrowing cast. An ID above 2147483647, for example 2147483648, comes back as
     * -2147483648.
     */
    public int getListingID() {

        return (int) listingID;
    }

    public void setListingID(int listingID) {

        this.listingID = listingID;
    }

    public String getTitle() {

        return title;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public String getThumbImageURL() {

        return thumbImageURL;
    }

    public void setThumbImageURL(String thumbImageURL) {

        this.thumbImageURL = thumbImageURL;
    }

    /**
     * Returns only the non-empty parts, in region, city, neighborhood order, so positions can
     * shift. Region "A", an empty city and neighborhood "C" give ["A", "C"], which setLocations
     * would then read as region "A" and city "C". location must be non-null.
     */
    public String[] getLocations() {

        List<String> strings = new ArrayList<>();
        if (!TextUtils.isEmpty(this.location.region)) strings.add(this.location.region);
        if (!TextUtils.isEmpty(this.location.city)) strings.add(this.location.city);
        if (!TextUtils.isEmpty(this.location.neighborhood))
            strings.add(this.location.neighborhood);

        return strings.toArray(new String[strings.size()]);
    }

    /**
     * Always replaces the location object rather than editing the existing one. Fewer than three
     * entries leave the later parts null.
     */
    public void setLocations(String[] locations) {

        this.location = new OfferDetailItem$ListingLocationDto();
        this.location.region = locations.length > 0 ? locations[0] : null;
        this.location.city = locations.length > 1 ? locations[1] : null;
        this.location.neighborhood = locations.length > 2 ? locations[2] : null;
    }

    public OfferDetailItem$ListingLocationDto getLocation() {
        return location;
    }

    public String getPriceString() {

        return priceString;
    }

    public void setPriceString(String priceString) {

        this.priceString = priceString;
    }

    public String getSortInfo() {

        return sortInfo;
    }

    public void setSortInfo(String sortInfo) {

        this.sortInfo = sortInfo;
    }

    public boolean isBumped() {
        return isBumped;
    }

    public void setBumped(boolean bumped) {
        isBumped = bumped;
    }

    public int getSpecialityState() {
        return specialityState;
    }

    public void setSpecialityState(int specialityState) {
        this.specialityState = specialityState;
    }

    public String getSeparatorMessage() {

        return separatorMessage;
    }

    public void setSeparatorMessage(String separatorMessage) {

        this.separatorMessage = separatorMessage;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    @Nullable
    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    @Nullable
    public OfferDetailsPriceTagModel getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(OfferDetailsPriceTagModel priceTag) {
        this.priceTag = priceTag;
    }

    @Nullable
    public OfferDetailItem$CertificateDto getCertificate() {
        return certificate;
    }

    public void setCertificate(OfferDetailItem$CertificateDto certificate) {
        this.certificate = certificate;
    }

    public OfferDetailItem$Listing() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same ordering rule as the other parcelables. The listing ID travels as a long, so the reader
     * must call readLong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.listingID);
        dest.writeString(this.title);
        dest.writeString(this.thumbImageURL);
        // Nested objects are written with their class name, so null is allowed and the reader
        // needs the matching class loader.
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.priceString);
        dest.writeString(this.sortInfo);
        dest.writeByte(this.isBumped ? (byte) 1 : (byte) 0);
        dest.writeString(this.separatorMessage);
        dest.writeString(this.contactInfo);
        dest.writeParcelable(this.priceTag, flags);
        dest.writeParcelable(this.certificate, flags);
    }

    protected OfferDetailItem$Listing(Parcel in) {
        this.listingID = in.readLong();
        this.title = in.readString();
        this.thumbImageURL = in.readString();
        this.location = in.readParcelable(OfferDetailItem$ListingLocationDto.class.getClassLoader());
        this.priceString = in.readString();
        this.sortInfo = in.readString();
        this.isBumped = in.readByte() != 0;
        this.separatorMessage = in.readString();
        this.contactInfo = in.readString();
        this.priceTag = in.readParcelable(OfferDetailsPriceTagModel.class.getClassLoader());
        this.certificate = in.readParcelable(OfferDetailItem$CertificateDto.class.getClassLoader());
    }

    public static final Creator<OfferDetailItem$Listing> CREATOR = new Creator<OfferDetailItem$Listing>() {
        @Override
        public OfferDetailItem$Listing createFromParcel(Parcel source) {
            return new OfferDetailItem$Listing(source);
        }

        @Override
        public OfferDetailItem$Listing[] newArray(int size) {
            return new OfferDetailItem$Listing[size];
        }
    };
}
