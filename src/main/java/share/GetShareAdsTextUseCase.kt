package share

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import io.reactivex.Single
import javax.inject.Inject
import repository.AdDetailsRepository

/** The text the listing screen shares along with a listing's link. */
class GetShareAdsTextUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(param: Any?): Single<*> = repository.getShareListingText().compose(transformer)
}
