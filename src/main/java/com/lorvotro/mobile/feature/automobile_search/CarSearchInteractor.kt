package com.lorvotro.mobile.feature.automobile_search

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvotro.domain.entity.carsearch.CarObject
import com.lorvotro.mobile.Lorvotro
import com.lorvotro.mobile.config.VehicleConfig
import io.reactivex.Single
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * The car search's data (see CarSearchFragment): the brands of the vehicle category in
 * the older screens' category table, each followed by its car models, and the searches made
 * before, kept newest first (at most [MAX_RECENT]) in the app's preferences.
 */
open class CarSearchInteractor @Inject constructor(private val context: Context) {

    private val gson = Gson()

    fun loadCars(): Single<List<CarObject>> = Single.fromCallable {
        val vehicle = Lorvotro.getDaoSession().categoryModelDao.load(VehicleConfig.getVehicleCategoryId())
        val cars = ArrayList<CarObject>()
        vehicle?.brands?.forEach { brand ->
            val brandRow = CarObject(brand.categoryID, brand.categoryTitle.orEmpty(), CarObject.Level.First, null,
                    brand.findModelsQueryKey())
            cars.add(brandRow)
            brand.carModels.forEach {
                cars.add(CarObject(it.optionID, it.optionValue.orEmpty(), CarObject.Level.Second, WeakReference(brandRow), null))
            }
        }
        cars
    }

    fun getRecentSearches(): List<RecentSearchObject> {
        val json = preferences().getString(KEY_RECENT, null) ?: return emptyList()
        return try {
            gson.fromJson<List<RecentSearchObject>>(json, object : TypeToken<List<RecentSearchObject>>() {}.type)
                    ?: emptyList()
        } catch (e: RuntimeException) {
            emptyList()
        }
    }

    /** Puts [search] first, dropping an equal older one. */
    fun saveRecentSearch(search: RecentSearchObject) {
        val searches = (listOf(search) + getRecentSearches().filter { it != search }).take(MAX_RECENT)
        preferences().edit().putString(KEY_RECENT, gson.toJson(searches)).apply()
    }

    private fun preferences() = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        const val MAX_RECENT = 10
        private const val PREFERENCES = "car_search"
        private const val KEY_RECENT = "recent_searches"
    }
}
