/*
 * Asks the repository whether a chat should show a rate prompt and returns the answer as a
 * Single<Boolean>. The injected transformer is applied, and the composed result is cast back to
 * Single<Boolean>; invoke simply forwards to buildUseCase.
 */
package app.chat.usecase

import app.domain.base.SingleUseCase
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.chat.ChatObject
import domain.ChatRepository
import io.reactivex.Single
import javax.inject.Inject

class CreateChatUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: SingleTransformerBase
) : SingleUseCase<ChatObject, Boolean>() {

    /**
     * Whether the chat screen should ask for a rating of this chat.
     */
    @Suppress("UNCHECKED_CAST")
    override fun buildUseCase(param: ChatObject): Single<Boolean> =
        repository.shouldShowChatRate(param).compose(transformer) as Single<Boolean>

    operator fun invoke(chat: ChatObject): Single<Boolean> = buildUseCase(chat)
}
