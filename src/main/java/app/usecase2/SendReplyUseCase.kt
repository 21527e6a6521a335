/*
 * Sends a ReplyObject.Request through the repository and returns the resulting Single with the
 * injected transformer applied.
 */
package app.usecase2

import app.repository.DataRepository
import app.rx.SingleTransformerBase
import app.crypto.CryptoUtils
import com.lorvotro.domain.entity.reply.ReplyObject
import io.reactivex.Single
import javax.inject.Inject

class SendReplyUseCase @Inject constructor(private val repository: DataRepository,
                                           private val transformer: SingleTransformerBase)
    : CryptoUtils() {
    override fun convert(param: Any?): Single<*> {
        // A param that is not a ReplyObject.Request, or is null, makes this cast throw before
        // anything is sent.
        param as ReplyObject.Request
        return repository.sendReply(param)
                .compose(transformer)
    }
}
