package app.chat.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import domain.ChatRepository
import io.reactivex.Single
import javax.inject.Inject

/** The unread message count of the chat room whose id is the parameter. */
class GetChatUnreadUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(param: Any?): Single<*> = repository.getChatUnread(param as String).compose(transformer)
}
