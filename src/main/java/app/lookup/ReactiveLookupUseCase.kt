package app.lookup

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.deeplink.DeepLinkObject
import contracts.DeepLinkRepository
import io.reactivex.Single
import javax.inject.Inject

class ReactiveLookupUseCase @Inject constructor(
    private val repository: DeepLinkRepository,
    private val transformer: SingleTransformerBase,
) : CryptoUtils() {

    /**
     * The param must be the link's url (a String).
     */
    override fun convert(param: Any?): Single<*> =
        repository.deepLink(param as String)
            .compose(transformer)

    /**
     * The link's destination: a search filter, a shop, a user or a web page.
     */
    @Suppress("UNCHECKED_CAST")
    fun resolve(url: String): Single<DeepLinkObject> = convert(url) as Single<DeepLinkObject>
}
