package app.chat.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.chat.ChatObject
import domain.ChatRepository
import io.reactivex.Single
import javax.inject.Inject

class GetChatCachedItemUseCase @Inject constructor(
    private val repository: ChatRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * param is the room id; the stored chat of that room comes back, or an error when none is
     * stored.
     */
    override fun convert(param: Any?): Single<*> =
        (repository.getCachedChat(param as String) as Single<*>).compose(transformer)

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(roomId: String): Single<ChatObject> = convert(roomId) as Single<ChatObject>
}
