package app.listing.usecase

import com.lorvotro.data.repository.GalveLioRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject
import repository.ListingRepository
import transformer.SingleTransformerType
import usecase.AnyUseCase

class MapUseCase @Inject constructor(private val repository: ListingRepository,
                                          private val transformer: SingleTransformerType) : AnyUseCase() {

    /**
     * param must be a Map and the repository a GalveLioRepositoryImpl, else
     * ClassCastException; key and value types go unchecked.
     */
    override fun convert(param: Any): Single<*> =
            (param as Map<String, String?>).let {
                (repository as GalveLioRepositoryImpl).check(param)
                        .compose(transformer)
            }
}
