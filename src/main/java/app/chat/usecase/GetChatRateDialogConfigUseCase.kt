package app.chat.usecase

import app.rx.SingleTransformerBase
import domain.ChatRepository
import io.reactivex.Single
import javax.inject.Inject

/** Whether the configuration lets the chat screen show its rating dialog. */
class GetChatRateDialogConfigUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: SingleTransformerBase
) {

    operator fun invoke(): Single<Boolean> = repository.isChatRateDialogVisible().compose(transformer) as Single<Boolean>
}
