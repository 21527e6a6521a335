package com.lorvotro.mobile.items;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import androidx.navigation.s;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.lorvotro.mobile.items.mv3.Attribute;

import java.util.ArrayList;
import java.util.List;

import proguard.annotation.KeepClassMembers;

/**
 * Gson maps JSON keys to these field names by reflection, so renaming a field changes the key it
 * reads and writes.
 */
@KeepClassMembers
public class OfferDetailItem implements Parcelable {

	@Expose
	private String priceString;
	@Expose
	private int listingID;
	@Expose
	private String title;
	@Expose
	private int categoryID;
	@Expose
	private int ownerID;
	@Expose
	private String description;
	@Expose
	private String sortInfo;
	@Expose
	private String listingURL;
	@Expose
	private int userType;
	@Expose
	private int moderationStatus;
	@Expose
	private int locationID;
	@Expose
	private int locationType;
	@Expose
	private boolean hasEmail;
	@Expose
	private boolean phoneNumberIsVerified;
	@Expose
	private String hiddenPhoneNumber;
	@Expose
	private String email;
	@Expose
	private boolean shouldShowContact;
	@Expose
	private String expirationDate;
	@Expose
	private String bumpStatus;
	@Expose
	private String districtName;
	@Expose
	private boolean isChatEnabled;

	@Expose
	private List<OfferDetailItem$Image> images;
	@Expose
	private ArrayList<Attribute> attributes;
	@Expose
	private ArrayList<OfferDetailItem$Listing> relatedListings;

	/**
	 * Two items are equal when they are the same class and have the same listing ID. Every other
	 * field is ignored.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		OfferDetailItem that = (OfferDetailItem) o;

		return getListingID() == that.getListingID();
	}

	/**
	 * Gson returns null for null or empty input and throws on malformed JSON.
	 */
	public static OfferDetailItem newInstance(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, OfferDetailItem.class);
	}

	public String toJson() {

		Gson gson = new Gson();
		return gson.toJson(this);
	}

	public int getListingID() {

		return listingID;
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

	public String getPriceString() {

		return priceString;
	}

	public int getCategoryID() {

		return categoryID;
	}

	public void setCategoryID(int categoryID) {
		this.categoryID = categoryID;
	}

	public int getOwnerID() {
		return ownerID;
	}

	public void setOwnerID(int ownerID) {
		this.ownerID = ownerID;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}


	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public String getSortInfo() {
		return sortInfo;
	}

	public void setSortInfo(String sortInfo) {
		this.sortInfo = sortInfo;
	}



	public String getListingURL() {

		return listingURL;
	}

	public void setListingURL(String listingURL) {

		this.listingURL = listingURL;
	}

	public int getUserType() {

		return userType;
	}

	public void setUserType(int userType) {

		this.userType = userType;
	}

	public int getModerationStatus() {

		return moderationStatus;
	}

	public void setModerationStatus(int moderationStatus) {

		this.moderationStatus = moderationStatus;
	}

	public int getLocationID() {

		return locationID;
	}

	public void setLocationID(int locationID) {

		this.locationID = locationID;
	}

	public int getLocationType() {

		return locationType;
	}

	public void setLocationType(int locationType) {

		this.locationType = locationType;
	}

	public boolean isHasEmail() {

		return hasEmail;
	}

	public void setHasEmail(boolean hasEmail) {

		this.hasEmail = hasEmail;
	}

	public String getExpirationDate() {

		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) {

		this.expirationDate = expirationDate;
	}

	public boolean isPhoneNumberIsVerified() {

		return phoneNumberIsVerified;
	}

	public String getHiddenPhoneNumber() {

		return hiddenPhoneNumber;
	}

	public void setHiddenPhoneNumber(String hiddenPhoneNumber) {

		this.hiddenPhoneNumber = hiddenPhoneNumber;
	}

	public String getEmail() {

		return email;
	}

	public void setEmail(String email) {

		this.email = email;
	}

	public void setPhoneNumberIsVerified(boolean phoneNumberIsVerified) {

		this.phoneNumberIsVerified = phoneNumberIsVerified;
	}

	public boolean isShouldShowContact() {

		return shouldShowContact;
	}

	public void setShouldShowContact(boolean shouldShowContact) {

		this.shouldShowContact = shouldShowContact;
	}

	@Nullable
	public List<OfferDetailItem$Image> getImages() {

		return images;
	}

	public void setImages(List<OfferDetailItem$Image> images) {

		this.images = images;
	}

	public ArrayList<Attribute> getAttributes() {

		return attributes;
	}

	public void setAttributes(ArrayList<Attribute> attributes) {

		this.attributes = attributes;
	}

	public ArrayList<OfferDetailItem$Listing> getRelatedListings() {

		return relatedListings;
	}

	public void setRelatedListings(ArrayList<OfferDetailItem$Listing> relatedListings) {

		this.relatedListings = relatedListings;
	}

	/**
	 * Returns the thumbnail of the first image flagged as default, in list order, or an empty
	 * string when no image is flagged.
	 */
	public String getDefaultImageUrl() {

		if (!s.a(images))
		{
			for (OfferDetailItem$Image image : images)
			{
				if (image.isDefault())
				{
					return image.getThumbnailURL();
				}
			}
		}
		return "";
	}


	public String getBumpStatus() {
		return bumpStatus;
	}

	public void setBumpStatus(String bumpStatus) {
		this.bumpStatus = bumpStatus;
	}

	public boolean isChatEnabled() {
		return isChatEnabled;
	}

	public void setChatEnabled(boolean chatEnabled) {
		isChatEnabled = chatEnabled;
	}

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public OfferDetailItem() {
	}

	/**
	 * This write order is the wire format. The Parcel constructor must read the same fields, in
	 * the same order and with the same types, or every later field is read from the wrong
	 * position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.listingID);
		dest.writeString(this.title);
		dest.writeInt(this.categoryID);
		dest.writeInt(this.ownerID);
		dest.writeString(this.description);
		dest.writeString(this.sortInfo);
		dest.writeString(this.listingURL);
		dest.writeInt(this.userType);
		dest.writeInt(this.moderationStatus);
		dest.writeInt(this.locationID);
		dest.writeInt(this.locationType);
		// Booleans travel as one byte, 1 or 0. The reader treats any non-zero byte as true.
		dest.writeByte(this.hasEmail ? (byte) 1 : (byte) 0);
		dest.writeByte(this.phoneNumberIsVerified ? (byte) 1 : (byte) 0);
		dest.writeString(this.hiddenPhoneNumber);
		dest.writeString(this.email);
		dest.writeByte(this.shouldShowContact ? (byte) 1 : (byte) 0);
		dest.writeString(this.expirationDate);
		dest.writeString(this.bumpStatus);
		dest.writeString(this.districtName);
		dest.writeByte(this.isChatEnabled ? (byte) 1 : (byte) 0);
		// A null images or attributes list is written as a -1 count and comes back as null. A
		// non-null list comes back as a new ArrayList.
		dest.writeTypedList(this.images);
		dest.writeTypedList(this.attributes);
		// writeList tags each element with its class. A null list returns as an empty list,
		// because the reader always allocates one before reading.
		dest.writeList(this.relatedListings);
	}

	protected OfferDetailItem(Parcel in) {
		this.listingID = in.readInt();
		this.title = in.readString();
		this.categoryID = in.readInt();
		this.ownerID = in.readInt();
		this.description = in.readString();
		this.sortInfo = in.readString();
		this.listingURL = in.readString();
		this.userType = in.readInt();
		this.moderationStatus = in.readInt();
		this.locationID = in.readInt();
		this.locationType = in.readInt();
		this.hasEmail = in.readByte() != 0;
		this.phoneNumberIsVerified = in.readByte() != 0;
		this.hiddenPhoneNumber = in.readString();
		this.email = in.readString();
		this.shouldShowContact = in.readByte() != 0;
		this.expirationDate = in.readString();
		this.bumpStatus = in.readString();
		this.districtName = in.readString();
		this.isChatEnabled = in.readByte() != 0;
		// Each element is rebuilt through its own CREATOR, in the order it was written.
		this.images = in.createTypedArrayList(OfferDetailItem$Image.CREATOR);
		this.attributes = in.createTypedArrayList(Attribute.CREATOR);
		this.relatedListings = new ArrayList<OfferDetailItem$Listing>();
		in.readList(this.relatedListings, OfferDetailItem$Listing.class.getClassLoader());
	}

	public static final Creator<OfferDetailItem> CREATOR = new Creator<OfferDetailItem>() {
		@Override
		public OfferDetailItem createFromParcel(Parcel source) {
			return new OfferDetailItem(source);
		}

		@Override
		public OfferDetailItem[] newArray(int size) {
			return new OfferDetailItem[size];
		}
	};
}
