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
    private val transformer: SingleTransformerBase<Any>
) : UseCase<AdDetailsObject, Any>() {
    /**
     * Two casts: the repository must be AdDetailsRepositoryImpl and its adDetailsDataSource a
     * SmartAdDetailsDataSource. hasShopOrConsultant is true when either shopInfo or consultant is
     * non-null.
     */
    override fun convert(param: AdDetailsObject): Single<Any> =
        ((repository as AdDetailsRepositoryImpl).adDetailsDataSource as SmartAdDetailsDataSource).mustShowRateDialog(
            adId = param.id,
            categoryId = param.category.rootCategoryId,
            hasShopOrConsultant = param.shopInfo != null || param.consultant != null
        ).compose(transformer)
}
