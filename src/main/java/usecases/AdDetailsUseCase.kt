/*
 * Checks whether an ad's rate dialog should be shown by asking the smart data source behind the
 * repository. It passes the ad's root category id, its id, and whether it has shop or consultant
 * info.
 */
package usecases

import base.UseCase
import com.lorvotro.data.datasource.addetails.SmartAdDetailsDataSource
import com.lorvotro.data.repository.AdDetailsRepositoryImpl
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import io.reactivex.Single
import javax.inject.Inject
import repository.AdDetailsRepository
import app.rx.SingleTransformerBase

class AdDetailsUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: SingleTransformerBase
) : UseCase<AdDetailsObject, Any>() {
    /**
     * isMyAd is true when either shopInfo or consultant is non-null. The casts throw unless the
     * repository is AdDetailsRepositoryImpl holding a SmartAdDetailsDataSource.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(param: AdDetailsObject): Single<Any> =
        ((repository as AdDetailsRepositoryImpl).dataSourceAdDetails as SmartAdDetailsDataSource).mustShowRateDialog(
            promotedMode = param.category.rootCategoryId,
            adId = param.id,
            isMyAd = param.shopInfo != null || param.consultant != null
        ).compose(transformer) as Single<Any>

    /** Whether the ad's rate dialog is due, as the details page's retry check reads it. */
    @Suppress("UNCHECKED_CAST")
    fun shouldShowRateDialog(param: AdDetailsObject): Single<Boolean> = execute(param) as Single<Boolean>
}
