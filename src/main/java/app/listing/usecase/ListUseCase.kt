package app.listing.usecase

import com.lorvotro.data.repository.GalveLioRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject
import repository.ListingRepository
import transformer.SingleTransformerType
import usecase.AnyUseCase

class ListUseCase @Inject constructor(private val repository: ListingRepository,
                                           private val transformer: SingleTransformerType) : AnyUseCase() {

    /**
     * Both casts are unchecked: param must be a List and the repository a
     * GalveLioRepositoryImpl, else ClassCastException.
     */
    override fun convert(param: Any): Single<*> =
            (param as List<*>)
                    .let { (repository as GalveLioRepositoryImpl).loadConfig(it).compose(transformer) }
}
