package app.location.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.data.datasource.location.LocationDataSourceImpl
import com.lorvotro.data.datasource.location.LocationPreferenceCallable
import com.lorvotro.data.repository.LocationRepositoryImpl
import domain.LocationRepository2
import io.reactivex.Single
import javax.inject.Inject

class CurrentLocationUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    override fun convert(param: Any): Single<*> {
        val p = param as Unit
        // This reaches past the interface to the concrete data source, so another binding throws
        // ClassCastException. The read runs on subscription, not here.
        val dataSource = (repository as LocationRepositoryImpl).dataSource as LocationDataSourceImpl
        // Mode 0 of the callable is the read branch used here
        return Single.fromCallable(LocationPreferenceCallable(dataSource, 0)).compose(transformer)
    }
}
