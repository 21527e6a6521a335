/*
 * Rebuilds StickyHeaderLinearLayoutManager.SavedState from a Parcel and allocates arrays of it, as
 * Parcelable.Creator requires.
 */
package com.lorvotro.presentation.ui.ads.fragment.adapter

import android.os.Parcel
import android.os.Parcelable

class SavedStateCreator : Parcelable.Creator<StickyHeaderLinearLayoutManager.SavedState> {
        override fun createFromParcel(`in`: Parcel): StickyHeaderLinearLayoutManager.SavedState {
            // Reads a nested Parcelable with SavedState's class loader, then two ints; whatever
            // writes the parcel must use this same order.
            return StickyHeaderLinearLayoutManager.SavedState(
                `in`.readParcelable(StickyHeaderLinearLayoutManager.SavedState::class.java.classLoader),
                `in`.readInt(),
                `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<StickyHeaderLinearLayoutManager.SavedState?> {
            return arrayOfNulls(size)
        }
    }
