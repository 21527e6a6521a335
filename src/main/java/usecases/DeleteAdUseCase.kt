package usecases

import base.UseCase
import com.lorvotro.data.repository.AdDetailsRepositoryImpl
import com.lorvotro.domain.entity.AdDeleteRequestObject
import io.reactivex.Single
import javax.inject.Inject
import repository.AdDetailsRepository
import app.rx.SingleTransformerBase

class DeleteAdUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: SingleTransformerBase<Any>
) : UseCase<AdDeleteRequestObject, Any>() {
    /**
     * The injected repository must be AdDetailsRepositoryImpl. Any other implementation throws
     * ClassCastException here.
     */
    override fun convert(param: AdDeleteRequestObject): Single<Any> = (repository as AdDetailsRepositoryImpl).deleteAd(param).compose(transformer)
}
