package app.usecase2

import app.analytics2.DataRepository
import app.rx.SingleTransformerBase
import app.usecase.SingleUseCase
import com.lorvotro.domain.entity.reply.ReplyObject
import io.reactivex.Single
import javax.inject.Inject

/**
 * Sends a reply request as given and applies the shared Single transformer to the result.
 */
class SendReplyUseCase @Inject constructor(private val repository: DataRepository,
                                           private val transformer: SingleTransformerBase)
    : SingleUseCase<ReplyObject.Request>() {
    override fun build(param: ReplyObject.Request): Single<*> {
        return repository.sendReply(param)
                .compose(transformer)
    }
}
