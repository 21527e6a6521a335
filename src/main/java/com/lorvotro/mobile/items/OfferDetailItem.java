/*
 * Holds the data for one offer's detail screen and moves it between JSON, through Gson, and
 * Android Parcels. OfferDetailItem carries the offer's own fields plus nested lists of Image,
 * Attribute and Listing records. Listing is a lighter record of another offer, built from JSON,
 * from search result models or from the owner's own offers, and it nests ListingLocationDto,
 * CertificateDto and a price tag model. Each Parcelable here writes its fields in one fixed order
 * and reads them back in that same order in its Parcel constructor, so the two must be edited
 * together. Beyond plain accessors, the computed values are the default image URL, the joined
 * location text and the separator flag.
 */
package com.lorvotro.mobile.items;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import androidx.navigation.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.lorvotro.mobile.items.mv3.Attribute;

import java.util.ArrayList;
import java.util.List;

import proguard.annotation.KeepClassMembers;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import com.google.gson.annotations.SerializedName;
import com.lorvotro.mobile.feature.details.model.OfferDetailsPriceTagModel;
import com.lorvotro.mobile.items.logic.SerpItemModel;
import com.lorvotro.mobile.items.mv3.ListingTyped;
import com.lorvotro.mobile.items.mv3.MyOfferDetailItem;
import com.lorvotro.mobile.items.entities.FullSizeDimension;

/**
 * Mutable bean whose Java field names double as JSON keys, since the default Gson used here maps
 * fields by name; the keep annotation stops the shrinker from renaming or dropping those members.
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

	/**
	 * May be null; getImages is marked nullable and getDefaultImageUrl scans this list for the
	 * flagged image.
	 */
	@Expose
	private List<OfferDetailItem.Image> images;
	@Expose
	private ArrayList<Attribute> attributes;
	/**
	 * Parceled with writeList rather than writeTypedList, so each entry carries its class name in
	 * the parcel.
	 */
	@Expose
	private ArrayList<OfferDetailItem.Listing> relatedListings;

	/**
	 * Two items are equal when their listing IDs match, whatever else they hold; a copy with an
	 * edited title still equals the original, and two distinct offers with the same ID also
	 * compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		OfferDetailItem that = (OfferDetailItem) o;

		return getListingID() == that.getListingID();
	}

	/**
	 * Parses with a default Gson, which fills fields by their Java names and ignores the Expose
	 * marks; null or empty input yields null rather than an item, and malformed JSON throws
	 * JsonSyntaxException.
	 */
	public static OfferDetailItem newInstance(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, OfferDetailItem.class);
	}

	/**
	 * Default Gson output: every non-transient field under its Java name, with null fields left
	 * out, in a shape newInstance reads back.
	 */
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
	public List<OfferDetailItem.Image> getImages() {

		return images;
	}

	public void setImages(List<OfferDetailItem.Image> images) {

		this.images = images;
	}

	public ArrayList<Attribute> getAttributes() {

		return attributes;
	}

	public void setAttributes(ArrayList<Attribute> attributes) {

		this.attributes = attributes;
	}

	public ArrayList<OfferDetailItem.Listing> getRelatedListings() {

		return relatedListings;
	}

	public void setRelatedListings(ArrayList<OfferDetailItem.Listing> relatedListings) {

		this.relatedListings = relatedListings;
	}

	/**
	 * Returns the thumbnail, not the full-size URL, of the first image flagged default; e.g.
	 * images A, B, C with B and C flagged give B's thumbnail. Falls back to "" when no image is
	 * flagged or when ScreenUtils.a(images) returns true, so the result is null only if the
	 * flagged image's own thumbnail is null.
	 */
	public String getDefaultImageUrl() {

		if (!ScreenUtils.a(images))
		{
			for (OfferDetailItem.Image image : images)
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
	 * Zero because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public OfferDetailItem() {
	}

	/**
	 * This order is the wire format: the Parcel constructor reads the same fields in the same
	 * sequence, so adding, removing or moving a write without the matching read shifts every later
	 * field. Each boolean goes out as a single byte, 1 or 0.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.listingID);
		dest.writeString(this.title);
		dest.writeString(this.priceString);
		dest.writeInt(this.categoryID);
		dest.writeInt(this.ownerID);
		dest.writeString(this.description);
		dest.writeString(this.sortInfo);
		dest.writeString(this.listingURL);
		dest.writeInt(this.userType);
		dest.writeInt(this.moderationStatus);
		dest.writeInt(this.locationID);
		dest.writeInt(this.locationType);
		dest.writeByte(this.hasEmail ? (byte) 1 : (byte) 0);
		dest.writeByte(this.phoneNumberIsVerified ? (byte) 1 : (byte) 0);
		dest.writeString(this.hiddenPhoneNumber);
		dest.writeString(this.email);
		dest.writeByte(this.shouldShowContact ? (byte) 1 : (byte) 0);
		dest.writeString(this.expirationDate);
		dest.writeString(this.bumpStatus);
		dest.writeString(this.districtName);
		dest.writeByte(this.isChatEnabled ? (byte) 1 : (byte) 0);
		// Typed lists write a count and then each element without its class name; a null list is
		// written as a count of -1.
		dest.writeTypedList(this.images);
		dest.writeTypedList(this.attributes);
		// writeList stores each Listing with its class name, so the reading side needs a class
		// loader that can see Listing.
		dest.writeList(this.relatedListings);
	}

	/**
	 * Mirror of writeToParcel, read in exactly the same order; any byte other than 0 comes back as
	 * true.
	 */
	protected OfferDetailItem(Parcel in) {
		this.listingID = in.readInt();
		this.title = in.readString();
		this.priceString = in.readString();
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
		// createTypedArrayList returns null for a list written as null, so a null images or
		// attributes list comes back as null.
		this.images = in.createTypedArrayList(OfferDetailItem.Image.CREATOR);
		this.attributes = in.createTypedArrayList(Attribute.CREATOR);
		// relatedListings is non-null after this even when it was null on the writing side:
		// readList sees the -1 count and adds nothing to the fresh list.
		this.relatedListings = new ArrayList<OfferDetailItem.Listing>();
		in.readList(this.relatedListings, OfferDetailItem.Listing.class.getClassLoader());
	}

	/**
	 * Android looks this field up by name when rebuilding items from a Parcel, so it must stay
	 * public, static, final and named CREATOR.
	 */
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

    /**
     * Compact record of an offer, mapped from JSON by its SerializedName keys; listingID is stored
     * as a long although the accessors take and return int.
     */
    @KeepClassMembers
    public static class Listing extends ListingTyped implements Parcelable {

        /**
         * Set only from JSON or setShopLogo and never parceled, so it is null in a Listing rebuilt
         * from a Parcel.
         */
        @SerializedName("shopLogo")
        private String shopLogo;
        /**
         * Read from the JSON key isSpecial as an int; it is not parceled either, so it comes back
         * as 0 after a Parcel round trip.
         */
        @SerializedName("isSpecial")
        private int specialityState;
        @SerializedName("listingID")
        private long listingID;
        @SerializedName("title")
        private String title;
        @SerializedName("thumbImageURL")
        private String thumbImageURL;
        @SerializedName("location")
        private ListingLocationDto location;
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
        private OfferDetailItem.CertificateDto certificate;

        /**
         * Splits locations by position: index 0 is region, 1 city, 2 neighborhood, and anything
         * later is dropped; e.g. {"R", "C"} gives region R, city C, neighborhood null. The array
         * must not be null, since its length is read. contactInfo, shopLogo, priceTag and
         * certificate stay null.
         */
        public Listing(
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
            this.location = new ListingLocationDto();
            this.location.region = locations.length > 0 ? locations[0] : null;
            this.location.city = locations.length > 1 ? locations[1] : null;
            this.location.neighborhood = locations.length > 2 ? locations[2] : null;
            this.priceString = priceString;
            this.sortInfo = sortInfo;
            this.isBumped = isBumped;
            this.separatorMessage = separatorMessage;
        }


        /**
         * Maps each search result model to a new Listing in input order, copying ID, title,
         * thumbnail, locations, price, sort info, bump flag, separator message and contact info.
         * An empty list gives an empty result; a null list throws on the loop.
         */
        public static ArrayList<ListingTyped> newInstance(final List<SerpItemModel> serpReport) {

            ArrayList<ListingTyped> items = new ArrayList<>();
            for (final SerpItemModel item : serpReport) {

                final Listing listing = new Listing();
                listing.listingID = item.getListingID();
                listing.title = item.getTitle();
                listing.thumbImageURL = item.getThumbImageURL();
                // setLocations reads the array's length, so each model's getLocations must return
                // a non-null array.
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
         * Builds one Listing per owner offer in order; bump is forced to false and the separator
         * message to "", so isSeparatorFlag is false for each. No location is set, so location
         * stays null and getLocationName returns "" for these listings.
         */
        public static List<Listing> newInstanceFromOwnerOffer(final List<? extends MyOfferDetailItem> myOffers) {
            final List<Listing> listings = new ArrayList<>();
            for (final MyOfferDetailItem item : myOffers) {
                final Listing listing = new Listing();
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

        /**
         * Null input returns null before any Gson work; otherwise the same default-Gson rules as
         * the outer newInstance apply, including null on empty input.
         */
        public static Listing newInstance(String json) {

            if (json == null) return null;
            Gson gson = new Gson();
            return gson.fromJson(json.toString(), Listing.class);
        }

        /**
         * Shows only ID and title, so two listings differing in other fields print alike.
         */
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
         * Narrows the stored long to int: IDs above 2147483647 wrap, e.g. 2147483648 reads back as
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
         * Collects the parts in region, city, neighborhood order, skipping null or empty ones;
         * e.g. region R, city "", neighborhood N gives {R, N}. location itself is dereferenced
         * without a check, so it must be non-null here.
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
         * Replaces the location object outright instead of editing it, so a ListingLocationDto
         * fetched earlier through getLocation keeps its old values.
         */
        public void setLocations(String[] locations) {

            this.location = new ListingLocationDto();
            this.location.region = locations.length > 0 ? locations[0] : null;
            this.location.city = locations.length > 1 ? locations[1] : null;
            this.location.neighborhood = locations.length > 2 ? locations[2] : null;
        }

        public ListingLocationDto getLocation() {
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

        /**
         * True when the listing carries a separator message to show above it (read by the older
         * serp row).
         */
        public boolean isSeparatorFlag() {
            // Both null and "" count as no separator.
            return !TextUtils.isEmpty(separatorMessage);
        }

        /**
         * The listing's place as one text, its non-empty parts in region, city, neighborhood order.
         */
        public String getLocationName() {
            // The null check keeps listings built without a location, such as owner offers, from
            // reaching getLocations; parts are joined with the literal separator shown.
            return location == null ? "" : TextUtils.join("، ", getLocations());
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
        public OfferDetailItem.CertificateDto getCertificate() {
            return certificate;
        }

        public void setCertificate(OfferDetailItem.CertificateDto certificate) {
            this.certificate = certificate;
        }

        public Listing() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay in step with the Parcel constructor below; shopLogo and specialityState are
         * not written. Nested objects go through writeParcelable, which records each class name
         * and writes null as such.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.listingID);
            dest.writeString(this.title);
            dest.writeString(this.thumbImageURL);
            dest.writeParcelable(this.location, flags);
            dest.writeString(this.priceString);
            dest.writeString(this.sortInfo);
            dest.writeByte(this.isBumped ? (byte) 1 : (byte) 0);
            dest.writeString(this.separatorMessage);
            dest.writeString(this.contactInfo);
            dest.writeParcelable(this.priceTag, flags);
            dest.writeParcelable(this.certificate, flags);
        }

        protected Listing(Parcel in) {
            this.listingID = in.readLong();
            this.title = in.readString();
            this.thumbImageURL = in.readString();
            // Each nested readParcelable gives back null where null was written and needs a class
            // loader that can resolve the recorded class name.
            this.location = in.readParcelable(ListingLocationDto.class.getClassLoader());
            this.priceString = in.readString();
            this.sortInfo = in.readString();
            this.isBumped = in.readByte() != 0;
            this.separatorMessage = in.readString();
            this.contactInfo = in.readString();
            this.priceTag = in.readParcelable(OfferDetailsPriceTagModel.class.getClassLoader());
            this.certificate = in.readParcelable(OfferDetailItem.CertificateDto.class.getClassLoader());
        }

        /**
         * Used by OfferDetailItem's readList and by Android to rebuild Listing instances; the name
         * CREATOR is required.
         */
        public static final Creator<Listing> CREATOR = new Creator<Listing>() {
            @Override
            public Listing createFromParcel(Parcel source) {
                return new Listing(source);
            }

            @Override
            public Listing[] newArray(int size) {
                return new Listing[size];
            }
        };
    }

    /**
     * One photo of the offer; the isDefault flag picks which thumbnail getDefaultImageUrl returns,
     * and several images may carry it.
     */
    @KeepClassMembers
    public static class Image implements Parcelable {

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
         * Read back in the same order by the Parcel constructor below; the dimension object goes
         * through writeParcelable, so null stays null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
            dest.writeString(this.serverKey);
            dest.writeString(this.fullSizeURL);
            dest.writeString(this.thumbnailURL);
            dest.writeParcelable(this.fullSizeDimension, flags);
        }

        public Image() {
        }

        /**
         * Any byte other than 0 restores isDefault as true.
         */
        protected Image(Parcel in) {
            this.isDefault = in.readByte() != 0;
            this.serverKey = in.readString();
            this.fullSizeURL = in.readString();
            this.thumbnailURL = in.readString();
            this.fullSizeDimension = in.readParcelable(FullSizeDimension.class.getClassLoader());
        }

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel source) {
                return new Image(source);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
    }

    /**
     * Holds one optional badge; parceled through writeParcelable, so a null badge comes back as
     * null.
     */
    public static class CertificateDto implements Parcelable {
        @SerializedName("badge")
        private OfferDetailItem.CertificateDto.CertificateBadgeDto badge;

        public OfferDetailItem.CertificateDto.CertificateBadgeDto getBadge() {
            return badge;
        }

        public void setBadge(OfferDetailItem.CertificateDto.CertificateBadgeDto badge) {
            this.badge = badge;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.badge, flags);
        }

        public CertificateDto() {
        }

        protected CertificateDto(Parcel in) {
            this.badge = in.readParcelable(OfferDetailItem.CertificateDto.CertificateBadgeDto.class.getClassLoader());
        }

        public static final Parcelable.Creator<CertificateDto> CREATOR = new Parcelable.Creator<CertificateDto>() {
            @Override
            public CertificateDto createFromParcel(Parcel source) {
                return new CertificateDto(source);
            }

            @Override
            public CertificateDto[] newArray(int size) {
                return new CertificateDto[size];
            }
        };

        /**
         * Text and icon strings filled only from JSON or a Parcel, since there are no setters.
         */
        public static class CertificateBadgeDto implements Parcelable {
            @SerializedName("text")
            private String text;
            @SerializedName("icon")
            private String icon;

            public String getText() {
                return text;
            }

            public String getIcon() {
                return icon;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Text before icon; the Parcel constructor reads them in that order.
                dest.writeString(this.text);
                dest.writeString(this.icon);
            }

            public CertificateBadgeDto() {
            }

            protected CertificateBadgeDto(Parcel in) {
                this.text = in.readString();
                this.icon = in.readString();
            }

            public static final Parcelable.Creator<CertificateBadgeDto> CREATOR = new Parcelable.Creator<CertificateBadgeDto>() {
                @Override
                public CertificateBadgeDto createFromParcel(Parcel source) {
                    return new CertificateBadgeDto(source);
                }

                @Override
                public CertificateBadgeDto[] newArray(int size) {
                    return new CertificateBadgeDto[size];
                }
            };
        }
    }

    /**
     * Fields are package-private so Listing assigns them directly; the neighborhood field maps to
     * the JSON key neighbourhood.
     */
    public static class ListingLocationDto implements Parcelable {
        @SerializedName("region")
        String region;
        @SerializedName("city")
        String city;
        @SerializedName("neighbourhood")
        String neighborhood;

        public String getRegion() {
            return region;
        }

        public String getCity() {
            return city;
        }

        public String getNeighborhood() {
            return neighborhood;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Region, city, neighborhood order, matched by the Parcel constructor below.
            dest.writeString(this.region);
            dest.writeString(this.city);
            dest.writeString(this.neighborhood);
        }

        public ListingLocationDto() {
        }

        protected ListingLocationDto(Parcel in) {
            this.region = in.readString();
            this.city = in.readString();
            this.neighborhood = in.readString();
        }

        public static final Creator<ListingLocationDto> CREATOR = new Creator<ListingLocationDto>() {
            @Override
            public ListingLocationDto createFromParcel(Parcel source) {
                return new ListingLocationDto(source);
            }

            @Override
            public ListingLocationDto[] newArray(int size) {
                return new ListingLocationDto[size];
            }
        };
    }
}
