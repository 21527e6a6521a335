package usecases

import base.UseCase
import com.lorvotro.data.repository.AdDetailsRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject
import repository.AdDetailsRepository
import app.rx.SingleTransformerBase

class LoadConfigUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: SingleTransformerBase<Any>
) : UseCase<Unit, Any>() {
    /**
     * The Unit parameter is unused. The repository must be AdDetailsRepositoryImpl, or the cast
     * throws ClassCastException.
     */
    override fun convert(param: Unit): Single<Any> = (repository as AdDetailsRepositoryImpl).getDeleteAdReasons2().compose(transformer)
}
