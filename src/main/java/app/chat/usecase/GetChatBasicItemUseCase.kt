package app.chat.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import domain.ChatRepository
import io.reactivex.Single
import javax.inject.Inject

class GetChatBasicItemUseCase @Inject constructor(
    private val repository: ChatRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * param must be BasicRoomParams; the room is looked up through the support configuration.
     */
    override fun convert(param: Any?): Single<*> {
        val params = param as BasicRoomParams
        return (repository.getBasicRoomBySupportConfig(params.roomId, params.userChatId) as Single<*>)
            .compose(transformer)
    }
}
