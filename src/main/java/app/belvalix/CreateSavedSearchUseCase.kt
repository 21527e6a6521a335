/*
 * Turns a SavedSearchRequest into a query string and saves it, with its notify status, through the
 * SmartSavedSearchDataSource held by SerpRepositoryImpl. convert builds the string in a fixed
 * order: sort option, categoryID values, attributes, model ids, cities and regions, district
 * location ids, withImage, then the search term. The Single returned by save is composed with the
 * injected transformer.
 */
package app.belvalix

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.data.datasource.savedsearch.SmartSavedSearchDataSource
import com.lorvotro.data.repository.SerpRepositoryImpl
import com.lorvotro.domain.entity.LocationType
import repositories.SerpRepository
import io.reactivex.Single
import java.net.URLEncoder
import javax.inject.Inject

class CreateSavedSearchUseCase @Inject constructor(
    private val serpRepository: SerpRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    override fun convert(model: Any): Single<*> {
        // Throws ClassCastException unless the model is a SavedSearchRequest; the repository cast
        // below also requires a SerpRepositoryImpl.
        model as SavedSearchRequest
        val filter = model.filterObject
        val notify = model.notify
        val savedSearchDataSource = (serpRepository as SerpRepositoryImpl).savedSearchDataSource

        // Builds the saved-search query string from the filter
        val builder = StringBuilder()
        builder.append("o=" + filter.sortOptionId)
        builder.append("&")
        // A single categoryID is written only when brandIds is empty, with brandId taking priority
        // over categoryId; brandIds [7, 9] instead yields categoryID[0]=7&categoryID[1]=9&.
        if (filter.brandIds.isEmpty()) {
            if (filter.brandId != null) {
                builder.append("categoryID=" + filter.brandId)
            } else {
                builder.append("categoryID=" + filter.categoryId)
            }
            builder.append("&")
        }
        filter.brandIds.forEachIndexed { index, brandId ->
            builder.append("categoryID[" + index + "]=" + brandId.toLong())
            builder.append("&")
        }
        filter.attributes
            .filter {
                // Attributes with no key or no value are left out, as are those whose value is the
                // string false; values are appended without URL encoding.
                CryptoUtils.hasValue(it.queryKey) && CryptoUtils.hasValue(it.value) && it.value != "false"
            }
            .forEach {
                builder.append(it.queryKey + "=" + it.value)
                builder.append("&")
            }
        // Each key has its own zero-based index, so {m: [3, 4]} becomes m[0]=3&m[1]=4&.
        for ((key, ids) in filter.modelIds) {
            ids.forEachIndexed { index, modelId ->
                builder.append(key + "[" + index + "]=" + modelId.toLong())
                builder.append("&")
            }
        }

        val locationBuilder = StringBuilder()
        // Cities are skipped when allIranSelected() is true, and a city whose provinceId matches a
        // selected region id is dropped; the region itself is still sent as r[] below.
        if (filter.cities.isNotEmpty() && !filter.allIranSelected()) {
            for (city in filter.cities) {
                val regionIds = filter.regions.map { it.id }
                if (!regionIds.contains(city.provinceId)) {
                    locationBuilder.append("ct[]=" + city.id)
                    locationBuilder.append("&")
                }
            }
        }
        if (filter.regions.isNotEmpty()) {
            for (region in filter.regions) {
                locationBuilder.append("r[]=" + region.id)
                locationBuilder.append("&")
            }
        }
        builder.append(locationBuilder.toString())

        // locationType and the locationID[] entries are written only for DISTRICT.
        if (filter.locationType == LocationType.DISTRICT) {
            val locationType = filter.locationType
            builder.append("locationType=" + (locationType ?: LocationType.PROVINCE).type)
            builder.append("&")
            for (locationId in filter.locationIds) {
                builder.append("locationID[]=" + locationId.toLong())
                builder.append("&")
            }
        }
        // Each part ends with &, so without a search term the string ends in withImage=...&; only
        // the search term is URL-encoded, as UTF-8.
        builder.append("withImage=" + filter.withImage)
        builder.append("&")
        val searchQuery = filter.searchQuery
        if (!searchQuery.isNullOrEmpty()) {
            builder.append("searchTerm=" + URLEncoder.encode(searchQuery, "UTF-8"))
        }

        return (savedSearchDataSource as SmartSavedSearchDataSource)
            .save(builder.toString(), notify)
            .compose(transformer)
    }

}
