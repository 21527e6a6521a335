package app.location.usecase

import app.rx.CompletableTransformerBase
import app.util2.MiscUtils
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.data.datasource.location.LocationDataSourceImpl
import com.lorvotro.data.repository.LocationRepositoryImpl
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.location.SetDeliveryLocationUseCaseParams
import domain.LocationRepository2
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.d

class SetDeliveryLocationUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: CompletableTransformerBase
) : d() {

    /**
     * Builds a delivery entry from the chosen location and hands it, together with isCancelled, to
     * cancelledSetDelivery.
     */
    override fun j(param: Any): Completable {
        val p = param as SetDeliveryLocationUseCaseParams
        val location = p.locationObject
        val set = p.isCancelled
        // Requires the concrete repository and data source. Any other binding throws
        // ClassCastException.
        val dataSource = (repository as LocationRepositoryImpl).dataSource
        // Missing parts become 0, empty text or false. snapshotUrl is passed unchanged, and
        // districts and regions start empty. locationType stores the DELIVERY ordinal, so
        // reordering SelectedLocationType changes the stored value.
        return (dataSource as LocationDataSourceImpl).cancelledSetDelivery(
            SelectedLocationEntity(
                locationType = SelectedLocationType.DELIVERY.ordinal.orZero(),
                provinceId = location.province?.id.orZero(),
                provinceName = location.province?.name ?: "",
                cityId = location.city?.id.orZero(),
                cityName = location.city?.name ?: "",
                districtId = location.district?.id.orZero(),
                districtName = location.district?.name ?: "",
                allowToFilterByDistrict = location.city?.allowedToFilterByDistrict.orFalse(),
                address = location.compactAddress?.address ?: "",
                plaque = location.compactAddress?.plaque ?: "",
                unit = location.compactAddress?.unit ?: "",
                postalCode = location.compactAddress?.postalCode ?: "",
                latitude = MiscUtils.orZero(location.latitude),
                longitude = MiscUtils.orZero(location.longitude),
                snapshotUrl = location.snapshotUrl,
                allowToPostInDistrict = location.city?.allowedToPostInDistrict.orFalse(),
                districts = arrayListOf(),
                regions = arrayListOf()
            ),
            set
        ).compose(transformer)
    }
}
