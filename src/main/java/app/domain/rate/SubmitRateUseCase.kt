package app.domain.rate

import repository.RateRepository
import app.rx.CompletableTransformerBase
import com.lorvotro.domain.entity.rate.SubmitRateObject
import io.reactivex.Completable
import org.osmdroid.tileprovider.modules.d
import javax.inject.Inject

class SubmitRateUseCase @Inject constructor(
        private val repository: RateRepository,
        private val transformer: CompletableTransformerBase
) : d<SubmitRateObject>() {
    /**
     * The repository submission goes through d.r, then the injected transformer, before being
     * returned.
     */
    override fun j(params: SubmitRateObject): Completable = d.r(repository
            .submitRate(params))
            .compose(transformer)
}
