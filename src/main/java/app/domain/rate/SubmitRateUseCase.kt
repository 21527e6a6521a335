/*
 * Submits a SubmitRateObject through the repository as a Completable. buildCompletable is the hook
 * that the CompletableUseCase base class calls.
 */
package app.domain.rate

import repository.RateRepository
import app.rx.CompletableTransformerBase
import com.lorvotro.domain.entity.rate.SubmitRateObject
import io.reactivex.Completable
import org.osmdroid.tileprovider.modules.CompletableUseCase
import javax.inject.Inject

/**
 * No value comes back: the returned Completable either completes or carries the mapped error.
 */
class SubmitRateUseCase @Inject constructor(
        private val repository: RateRepository,
        private val transformer: CompletableTransformerBase
) : CompletableUseCase<SubmitRateObject>() {
    /**
     * The repository submission goes through CompletableUseCase.mapCompletableErrors, then the injected transformer, before being
     * returned.
     */
    override fun buildCompletable(params: SubmitRateObject): Completable = CompletableUseCase.mapCompletableErrors(repository
            .submitRate(params))
            .compose(transformer)
}
