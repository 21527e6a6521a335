/*
 * Increments a per-ad call counter kept through the rate-dialog helper's DAO. If no row exists for
 * the ad id, one is inserted with count 0 and used set to false, and then the count is increased.
 */
package usecases

import com.lorvotro.core.common.data.db.entity.AdDetailsCallCountEntity
import com.lorvotro.data.datasource.addetails.SmartAdDetailsDataSource
import com.lorvotro.data.repository.AdDetailsRepositoryImpl
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase
import repository.AdDetailsRepository
import app.rx.CompletableTransformerBase

class IncrementAdCallCountUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<Long>() {
    // Deferred: the data source is looked up when the count is subscribed, and a failure ends in the subscriber's error.
    override fun buildCompletable(param: Long): Completable = Completable.defer {
        val dataSource = (repository as AdDetailsRepositoryImpl).dataSourceAdDetails as SmartAdDetailsDataSource
        // The time is read once, so the inserted row and the increase carry the same timestamp.
        val now = System.currentTimeMillis()
        dataSource.adDetailsRateDialogHelper.run {
            // insertOrIgnore leaves an existing row untouched, so repeated calls do not reset its
            // count. andThen starts the increase only after the insert completes.
            adDetailsCallCountDao.insertOrIgnore(
                AdDetailsCallCountEntity(param, 0, false, now)
            ).andThen(adDetailsCallCountDao.increase(param, now))
        }
    }.compose(transformer)
}
