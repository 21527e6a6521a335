package app.lookup

import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.SmartDeepLinkRepository
import contracts.DeepLinkRepository
import io.reactivex.Single
import javax.inject.Inject
import usecase.RxBaseUseCase

class ReactiveLookupUseCase @Inject constructor(
    private val repository: DeepLinkRepository,
    private val transformer: SingleTransformerBase,
) : RxBaseUseCase<String, List<DeepLink>>() {

    /**
     * Throws ClassCastException unless the injected repository is a SmartDeepLinkRepository.
     */
    override fun convert(param: String): Single<List<DeepLink>> =
        (repository as SmartDeepLinkRepository).deepLink(param)
            .compose(transformer)
}
