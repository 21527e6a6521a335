package com.lorvotro.mobile.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * There are no setters, so text and icon are set only by Gson from the "text" and "icon" keys or
 * by the Parcel constructor.
 */
public class OfferDetailItem$CertificateDto$CertificateBadgeDto implements Parcelable {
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

    /**
     * text is written before icon. The Parcel constructor must read them in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.icon);
    }

    public OfferDetailItem$CertificateDto$CertificateBadgeDto() {
    }

    protected OfferDetailItem$CertificateDto$CertificateBadgeDto(Parcel in) {
        this.text = in.readString();
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<OfferDetailItem$CertificateDto$CertificateBadgeDto> CREATOR = new Parcelable.Creator<OfferDetailItem$CertificateDto$CertificateBadgeDto>() {
        @Override
        public OfferDetailItem$CertificateDto$CertificateBadgeDto createFromParcel(Parcel source) {
            return new OfferDetailItem$CertificateDto$CertificateBadgeDto(source);
        }

        @Override
        public OfferDetailItem$CertificateDto$CertificateBadgeDto[] newArray(int size) {
            return new OfferDetailItem$CertificateDto$CertificateBadgeDto[size];
        }
    };
}
