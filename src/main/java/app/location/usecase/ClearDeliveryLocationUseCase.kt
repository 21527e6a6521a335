package app.location.usecase

import app.rx.CompletableTransformerBase
import com.lorvotro.data.datasource.location.LocationDataSourceImpl
import com.lorvotro.data.datasource.location.LocationPreferenceCallable
import com.lorvotro.data.repository.LocationRepositoryImpl
import domain.LocationRepository2
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.d

class ClearDeliveryLocationUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: CompletableTransformerBase
) : d() {
    override fun j(param: Any): Completable {
        val p = param as Unit
        // Requires the concrete repository and data source, and another binding throws
        // ClassCastException. The clearing runs on subscription, once per subscriber.
        val dataSource = (repository as LocationRepositoryImpl).dataSource as LocationDataSourceImpl
        // Mode 1 of the callable is the clearing branch used here
        return Completable.fromCallable(LocationPreferenceCallable(dataSource, 1)).compose(transformer)
    }
}
