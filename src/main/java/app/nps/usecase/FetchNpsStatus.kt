package app.nps.usecase

import com.lorvotro.data.datasource.nps.SmartDataSourceNps
import com.lorvotro.data.repository.NpsRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject
import repository.NpsRepository
import app.rx.SingleTransformerBase
import app.crypto.CryptoUtils

class FetchNpsStatus @Inject constructor(
    val repository: NpsRepository,
    val transformer: SingleTransformerBase,
) : CryptoUtils() {
    override fun convert(param: Any?): Single<Boolean> {
        // Both casts assume the repository is NpsRepositoryImpl backed by SmartDataSourceNps; any
        // other binding throws ClassCastException.
        return ((repository as NpsRepositoryImpl)
            .dataSource as SmartDataSourceNps)
            .getNpsShouldBeShown()
            .compose(transformer) as Single<Boolean>
    }
}
