/*
 * Rebuilds OfferItemLogEventModel objects from a parcel through its protected parcel constructor,
 * and makes typed arrays of them for Parcelable users.
 */
package com.lorvotro.mobile.log.analytics;

import android.os.Parcel;
import android.os.Parcelable;

final class OfferItemLogEventModelCreator implements Parcelable.Creator<OfferItemLogEventModel> {

	@Override
	public OfferItemLogEventModel[] newArray(final int size) {
		return new OfferItemLogEventModel[size];
	}

	@Override
	public OfferItemLogEventModel createFromParcel(final Parcel in) {
		return new OfferItemLogEventModel(in);
	}

}
