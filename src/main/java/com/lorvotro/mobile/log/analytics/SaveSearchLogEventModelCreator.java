/*
 * Rebuilds SaveSearchLogEventModel objects from a parcel through its protected parcel constructor,
 * and makes typed arrays of them for Parcelable users.
 */
package com.lorvotro.mobile.log.analytics;

import android.os.Parcel;
import android.os.Parcelable;

final class SaveSearchLogEventModelCreator implements Parcelable.Creator<SaveSearchLogEventModel> {

	@Override
	public SaveSearchLogEventModel[] newArray(final int size) {
		return new SaveSearchLogEventModel[size];
	}

	@Override
	public SaveSearchLogEventModel createFromParcel(final Parcel in) {
		return new SaveSearchLogEventModel(in);
	}

}
