/*
 * Turns the given location parameters into a SelectedLocationEntity and passes it to the
 * repository's setSelectedLocation. The resulting Completable is composed with the injected
 * transformer, and nothing is written until it is subscribed.
 */
package app.location.usecase

import com.lorvotro.core.common.data.db.entity.CityEntity
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.core.common.data.dto.Region
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.location.SetSelectedLocationUseCaseParams
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase
import domain.LocationRepository2
import app.rx.CompletableTransformerBase

class SetSelectedLocationUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<SetSelectedLocationUseCaseParams>() {

    override fun buildCompletable(param: SetSelectedLocationUseCaseParams): Completable = with(param) {
        // The first city, if any, supplies the entity's city id, name, coordinates and both
        // district flags; with an empty list these fall back to 0, an empty string, null and
        // false.
        val selectedCity = locationObject.cities.getOrNull(0)
        // A missing province or district gives id 0 and an empty name through orZero and orEmpty.
        // The address fields are always blank, snapshotUrl is always null, and isCancelled is
        // passed as replace.
        repository.setSelectedLocation(
            SelectedLocationEntity(
                locationType = type,
                provinceId = locationObject.province?.id.orZero(),
                provinceName = locationObject.province?.name.orEmpty(),
                cityId = selectedCity?.id.orZero(),
                cityName = selectedCity?.name.orEmpty(),
                districtId = locationObject.district?.id.orZero(),
                districtName = locationObject.district?.name.orEmpty(),
                addressText = "",
                plaque = "",
                unit = "",
                postalCode = "",
                latitude = selectedCity?.latitude,
                longitude = selectedCity?.longitude,
                allowedToFilterByDistrict = selectedCity?.allowedToFilterByDistrict.orFalse(),
                snapshotUrl = null,
                allowedToPostInDistrict = selectedCity?.allowedToPostInDistrict.orFalse(),
                cities = locationObject.cities.filterNotNull().map {
                    // Null cities are dropped before mapping, and each copy leaves provinceName,
                    // lat and lon blank.
                    CityEntity(
                        id = it.id,
                        provinceId = it.provinceId,
                        provinceName = "",
                        name = it.name,
                        slug = it.slug,
                        isCapital = it.isCapital,
                        allowedToFilterByDistrict = it.allowedToFilterByDistrict,
                        lat = "",
                        lon = "",
                        allowedToPostInDistrict = it.allowedToPostInDistrict
                    )
                },
                regions = (locationObject.regions ?: emptyList()).map {
                    // A null regions list is stored as an empty list, and each region keeps only
                    // its id and name.
                    Region(
                        id = it.id,
                        name = it.name
                    )
                }
            ),
            replace = isCancelled
        ).compose(transformer)
    }
}
