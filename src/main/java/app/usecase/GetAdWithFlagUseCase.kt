/*
 * Loads a category through the repository from an id and a flag carried in a Pair, applying the
 * injected transformer to the Single.
 */
package app.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import domain.PostAdRepository
import io.reactivex.Single
import javax.inject.Inject

class GetAdWithFlagUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * Pair.first is the category id and Pair.second the send-resume flag.
     */
    override fun convert(param: Any?): Single<*> {
        // Only the Pair type is checked here, not its element types.
        param as Pair<Long, Boolean>
        val id = param.first
        val flag = param.second
        return repository.category(id, flag).compose(transformer)
    }
}
