/*
 * Saves a chosen location as the delivery location. The params are unpacked, a
 * SelectedLocationEntity is filled from the location's province, city, district, address and
 * coordinates with defaults for missing parts, and the entity is handed with a flag to the
 * repository's setDeliveryLocation. The returned Completable carries the injected transformer.
 */
package app.location.usecase

import app.rx.CompletableTransformerBase
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.location.SetDeliveryLocationUseCaseParams
import domain.LocationRepository2
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

/**
 * Takes Any as its param type and relies on the cast inside buildCompletable, so callers must pass
 * SetDeliveryLocationUseCaseParams.
 */
class SetDeliveryLocationUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<Any>() {

    /**
     * Builds a delivery entry from the chosen location and hands it, together with isCancelled, to
     * setDeliveryLocation.
     */
    override fun buildCompletable(param: Any): Completable {
        // A wrong param type fails here with ClassCastException before any entity is built.
        val p = param as SetDeliveryLocationUseCaseParams
        // location itself is read without a null check, while each of its nested parts (province,
        // city, district, compactAddress) may be null.
        val location = p.locationObject
        // set carries isCancelled unchanged into the repository's second argument; nothing here
        // inspects it.
        val set = p.isCancelled
        // Missing parts become 0, empty text or false. snapshotUrl is passed unchanged, and
        // cities and regions start empty. locationType stores the DELIVERY ordinal, so
        // reordering SelectedLocationType changes the stored value.
        return repository.setDeliveryLocation(
            SelectedLocationEntity(
                locationType = SelectedLocationType.DELIVERY.ordinal,
                provinceId = location.province?.id.orZero(),
                provinceName = location.province?.name ?: "",
                cityId = location.city?.id.orZero(),
                cityName = location.city?.name ?: "",
                districtId = location.district?.id.orZero(),
                districtName = location.district?.name ?: "",
                allowedToFilterByDistrict = location.city?.allowedToFilterByDistrict.orFalse(),
                addressText = location.compactAddress?.address ?: "",
                plaque = location.compactAddress?.plaque ?: "",
                unit = location.compactAddress?.unit ?: "",
                postalCode = location.compactAddress?.postalCode ?: "",
                latitude = location.latitude ?: 0.0,
                longitude = location.longitude ?: 0.0,
                snapshotUrl = location.snapshotUrl,
                allowedToPostInDistrict = location.city?.allowedToPostInDistrict.orFalse(),
                cities = arrayListOf(),
                regions = arrayListOf()
            ),
            set
        ).compose(transformer)
    }
}
