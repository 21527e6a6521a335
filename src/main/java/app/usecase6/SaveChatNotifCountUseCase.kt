/*
 * Stores the last chat notification count by serializing it to JSON with Gson and saving that
 * string through the user repository.
 */
package app.usecase6

import app.repository.DataRepository
import app.rx.CompletableTransformerBase
import com.google.gson.Gson
import com.lorvotro.domain.entity.chat.ChatLastShowedNotifCount
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class SaveChatNotifCountUseCase @Inject constructor(
        private val repository: DataRepository,
        private val transformer: CompletableTransformerBase
) : CompletableUseCase<ChatLastShowedNotifCount>() {

    override fun buildCompletable(param: ChatLastShowedNotifCount): Completable {
        // A fresh Gson instance is created on each call. The JSON keys come from the field names
        // of ChatLastShowedNotifCount, so renaming those fields changes what gets stored.
        return repository.getUserMarker().saveLastChatNotificationData(Gson().toJson(param))
                .compose(transformer)
    }
}
