/*
 * Marks an ad's call-count row as used through the rate-dialog helper's DAO, passing the ad id and
 * true to setUsed.
 */
package usecases

import com.lorvotro.data.datasource.addetails.SmartAdDetailsDataSource
import com.lorvotro.data.repository.AdDetailsRepositoryImpl
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase
import repository.AdDetailsRepository
import app.rx.CompletableTransformerBase

class MarkAdUsedUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<Long>() {
    override fun buildCompletable(param: Long): Completable {
        // These casts run as soon as buildCompletable is called, so a wrong repository type throws
        // there. In the call-count increment, the same lookup waits until subscription.
        return ((repository as AdDetailsRepositoryImpl).dataSourceAdDetails as SmartAdDetailsDataSource)
            .adDetailsRateDialogHelper
            .adDetailsCallCountDao
            .setUsed(param, true)
            .compose(transformer)
    }
}
