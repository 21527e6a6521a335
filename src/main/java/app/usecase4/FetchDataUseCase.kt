/*
 * Builds a Single that runs a BackgroundTask over the chat repository's preferences store, then
 * applies the injected transformer.
 */
package app.usecase4

import app.camera.BackgroundTask
import app.crypto.CryptoUtils
import repositories.ChatsRepository
import app.rx.SingleTransformerBase
import app.settings.store.PreferencesStore

import com.lorvotro.data.repository.ChatsRepositoryImpl

import io.reactivex.Single

import javax.inject.Inject

class FetchDataUseCase @Inject constructor(
    val repository: ChatsRepository,
    val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * param is ignored. The cast requires the injected repository to be a ChatsRepositoryImpl, or
     * convert throws before any Single exists.
     */
    override fun convert(param: Any?): Single<*> {
        // Reads directly from the repository's local preferences store
        val preferencesStore = (repository as ChatsRepositoryImpl).preferencesStore as PreferencesStore
        // fromCallable defers the task until subscription.
        return Single
            .fromCallable(BackgroundTask(preferencesStore, 1))
            .compose(transformer)
    }
}
