/*
 * Category value identified by id with an optional title, carried between Android components
 * through a Parcel. Equality and hashing both use only the id.
 */
package com.lorvotro.mobile.feature.category

import android.os.Parcel
import android.os.Parcelable

data class Category(val id: Long = 0, val title: String? = null) : Parcelable {
    /**
     * Reads id and then title, the same order writeToParcel writes them. Changing one order
     * without the other mixes up the fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString())

    // Two categories are the same when their ids match; the title is ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // Truncates the Long id to Int. This stays consistent with equals because equal ids always
        // give equal hashes.
        return id.toInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(source: Parcel): Category {
                return Category(source)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
