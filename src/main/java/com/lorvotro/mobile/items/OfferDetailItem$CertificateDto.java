package com.lorvotro.mobile.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the certificate badge. badge may be null: writeParcelable writes a null marker, and
 * readParcelable turns it back into null.
 */
public class OfferDetailItem$CertificateDto implements Parcelable {
    @SerializedName("badge")
    private OfferDetailItem$CertificateDto$CertificateBadgeDto badge;

    public OfferDetailItem$CertificateDto$CertificateBadgeDto getBadge() {
        return badge;
    }

    public void setBadge(OfferDetailItem$CertificateDto$CertificateBadgeDto badge) {
        this.badge = badge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The badge's class name is written ahead of its fields, so the reader can find its
        // CREATOR.
        dest.writeParcelable(this.badge, flags);
    }

    public OfferDetailItem$CertificateDto() {
    }

    protected OfferDetailItem$CertificateDto(Parcel in) {
        // The badge's class loader lets the class name written in the parcel be resolved to its
        // CREATOR.
        this.badge = in.readParcelable(OfferDetailItem$CertificateDto$CertificateBadgeDto.class.getClassLoader());
    }

    public static final Parcelable.Creator<OfferDetailItem$CertificateDto> CREATOR = new Parcelable.Creator<OfferDetailItem$CertificateDto>() {
        @Override
        public OfferDetailItem$CertificateDto createFromParcel(Parcel source) {
            return new OfferDetailItem$CertificateDto(source);
        }

        @Override
        public OfferDetailItem$CertificateDto[] newArray(int size) {
            return new OfferDetailItem$CertificateDto[size];
        }
    };
}
