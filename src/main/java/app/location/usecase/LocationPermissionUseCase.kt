package app.location.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.data.datasource.location.LocationDataSourceImpl
import com.lorvotro.data.repository.LocationRepositoryImpl
import domain.LocationRepository2
import io.reactivex.Single
import javax.inject.Inject

class LocationPermissionUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    override fun convert(param: Any): Single<*> {
        // Any argument other than Unit throws ClassCastException. The value is not read.
        val p = param as Unit
        // Both casts tie this to the concrete repository and data source, so another binding
        // throws ClassCastException.
        val dataSource = (repository as LocationRepositoryImpl).dataSource as LocationDataSourceImpl
        // Asks for the permission unless the stored flag says otherwise
        return Single.just(
            (dataSource.appPreferences as AppPreferences).preferences.getBoolean("LOCATION_ASK_PERMISSION", true)
        )
            .compose(transformer)
    }
}
