/*
 * Holds a selected province and city as a Parcelable so they can be passed between Android
 * components. The parcel constructor and writeToParcel must keep the same field order. Equality
 * and hashing use only the two locations, so the newLocation flag never makes two instances
 * differ.
 */
package com.lorvotro.mobile.feature.location

import android.os.Parcel
import android.os.Parcelable

import com.lorvotro.mobile.items.mv3.FilterItem

class Locations(
        var provinceLocation: FilterItem.Location? = null,
        var cityLocation: FilterItem.Location? = null,
        var newLocation: Boolean = false
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Locations> = LocationsCreator()
    }

    /**
     * Reads in the order writeToParcel writes: province, city, then the flag. The flag is stored
     * as an int, and any value other than 1 reads as false.
     */
    constructor(source: Parcel): this(
            source.readParcelable(FilterItem.Location::class.java.classLoader),
            source.readParcelable(FilterItem.Location::class.java.classLoader),
            1 == source.readInt()
    )

    override fun describeContents(): Int = 0

    /** Java callers' name for newLocation. */
    fun isNewLocation(): Boolean = newLocation

    private class LocationsCreator : Parcelable.Creator<Locations> {
        override fun createFromParcel(source: Parcel): Locations {
            return Locations(source)
        }
        override fun newArray(size: Int): Array<out Locations?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    /**
     * Two instances with the same province and city are equal whatever their newLocation flag.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (javaClass != other?.javaClass) { return false }

        val locations: Locations = other as Locations
        if (provinceLocation != locations.provinceLocation) { return false }
        if (cityLocation != locations.cityLocation) { return false }

        return true
    }

    /**
     * Uses the same two fields as equals. For example, a null province and a city hashing to 5
     * give 31*0+5 = 5.
     */
    override fun hashCode(): Int {
        var result: Int = provinceLocation?.hashCode() ?: 0
        result = 31 * result + (cityLocation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Locations(provinceLocation=$provinceLocation, cityLocation=$cityLocation, isNewLocation=$newLocation)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Changing the order of these writes requires the same change in the parcel constructor,
        // or fields come back swapped.
        dest.writeParcelable(provinceLocation, 0)
        dest.writeParcelable(cityLocation, 0)
        dest.writeInt((if (newLocation) 1 else 0))
    }
}
