package com.lorvotro.mobile.utils

import com.lorvotro.mobile.items.mv3.FilterItem
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The older screens' shared search filter (used by the search screen, its
 * results list and the shops list): one instance in the injector's graph holds the current
 * filter, and setting it, or its locations, publishes it to the screens that observe it.
 */
class FilterManager @Inject constructor() {

    private val filters = BehaviorSubject.createDefault(FilterItem())

    /** The current filter; setting it publishes it to [observeFilter] and [observeLocations]. */
    var filter: FilterItem
        get() = filters.value!!
        set(value) = filters.onNext(value)

    /** The current filter now, then each one set. */
    fun observeFilter(): Observable<FilterItem> = filters

    /** The same stream, for the screens that take only the locations from it. */
    fun observeLocations(): Observable<FilterItem> = filters

    /** Keeps the current filter with the province, city and districts of [item], and publishes it. */
    fun updateLocations(item: FilterItem) {
        val current = filter
        current.setProvince(item.province)
        current.setCity(item.city)
        current.setDistricts(item.districts)
        filter = current
    }
}
