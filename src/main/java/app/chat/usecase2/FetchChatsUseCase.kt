/*
 * Turns a TypeParams into a chat stream: the repository is asked for chats by type and owner flag,
 * and the result is widened to Flowable<Any> before the shared transformer is applied.
 */
package app.chat.usecase2

import repositories.MyChatsRepository
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase
import app.rx.FlowableTransformerBase

class FetchChatsUseCase @Inject constructor(
    private val repository: MyChatsRepository,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<Any, TypeParams>() {

    override fun t(param: TypeParams): Flowable<Any> =
        (repository.chats(param.type, param.isOwner) as Flowable<Any>).compose(transformer)
}
