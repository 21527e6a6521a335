/*
 * Sends a message by unpacking ConversationParams into the repository call and applying the shared
 * completable transformer.
 */
package app.chat.usecase2

import repositories.MyChatsRepository
import app.rx.CompletableTransformerBase
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class SendMessageUseCase @Inject constructor(
    private val repository: MyChatsRepository,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<ConversationParams>() {

    /**
     * Arguments follow the parameter order of sendMessage; where types coincide, as with the six
     * Boolean? flags, swapping two would compile yet pass the wrong values.
     */
    override fun buildCompletable(param: ConversationParams): Completable =
        repository.sendMessage(
            param.page, param.clear, param.type, param.isOwner,
            param.paid, param.sending, param.ended, param.settled
        ).compose(transformer)
}
