package app.chat.usecase2

import app.repository.MyChatsRepository
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.r_2
import app.rx.FlowableTransformerBase

class FetchChatsUseCase @Inject constructor(
    private val repository: MyChatsRepository,
    private val transformer: FlowableTransformerBase
) : r_2<TypeParams>() {

    /**
     * Null type or isOwner goes to getChats unchanged; no default is substituted here.
     */
    override fun t(param: TypeParams): Flowable<Any> =
        repository.getChats(param.type, param.isOwner).compose(transformer)
}
