package app.chat.usecase

import com.lorvotro.data.datasource.chat.SmartChatDataSource
import com.lorvotro.data.entity.mapper.toChat
import com.lorvotro.data.repository.SmartChatRepository
import com.lorvotro.domain.entity.chat.ChatObject
import domain.ChatRepository
import interactor.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject
import app.rx.SingleTransformerBase

class CreateChatUseCase @Inject constructor(
        private val repository: ChatRepository,
        transformer: SingleTransformerBase
) : SingleUseCase<ChatObject, Any>() {

    override fun createSingle(param: ChatObject): Single<Any> {
        // Both casts must succeed, or this throws before any Single exists. The ChatObject is
        // converted with toChat first.
        return ((repository as SmartChatRepository).dataSource as SmartChatDataSource).shouldShowChatRate(param.toChat())
    }
}
