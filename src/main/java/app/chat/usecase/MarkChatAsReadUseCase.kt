package app.chat.usecase

import com.lorvotro.data.datasource.chat.SmartChatDataSource
import com.lorvotro.data.entity.mapper.toChat
import com.lorvotro.data.repository.SmartChatRepository
import domain.ChatRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.d
import app.rx.CompletableTransformerBase

class MarkChatAsReadUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: CompletableTransformerBase
) : d<MarkChatReadParams>() {

    /**
     * Both casts throw ClassCastException unless the repository is a SmartChatRepository whose
     * dataSource is a SmartChatDataSource. The chat is converted with toChat before the call.
     */
    override fun j(param: MarkChatReadParams): Completable {
        return ((repository as SmartChatRepository).dataSource as SmartChatDataSource).chatXmppService
                .markChatAsRead(param.chat.toChat(), param.lastMessageId)
                .compose(transformer)
    }
}
