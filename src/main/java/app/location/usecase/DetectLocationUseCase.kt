package app.location.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.location.DetectLocationUseCaseParams
import domain.LocationRepository2
import io.reactivex.Single
import javax.inject.Inject

class DetectLocationUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    // The detected location reaches its readers (location dialog, home list) as a LocationObject.
    @Suppress("UNCHECKED_CAST")
    override fun execute(param: Any?): Single<LocationObject> = super.execute(param) as Single<LocationObject>

    override fun convert(param: Any): Single<*> {
        val p = param as DetectLocationUseCaseParams
        // Coordinates take priority. Address detection runs only when both latitude and longitude
        // are non-null.
        p.latitude?.let { lat ->
            p.longitude?.let { long ->
                return repository.detectLocation(lat, long, p.includeAddress, p.from).compose(transformer)
            }
        }
        // Reached when either coordinate is null. The database read (the repository's
        // detectLocation by type and id) needs both the id and the type.
        p.locationId?.let { locationId ->
            p.locationType?.let { type ->
                return repository.detectLocation(type.type, locationId).compose(transformer)
            }
        }
        // If neither pair is complete, this emits a LocationObject whose cities hold one null
        // instead of an error.
        @Suppress("UNCHECKED_CAST")
        return Single.just(LocationObject(null, arrayListOf<CityObject?>(null) as List<CityObject>, district = null))
    }
}
