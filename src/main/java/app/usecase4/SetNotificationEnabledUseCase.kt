package app.usecase4

import repositories.ChatsRepository
import app.rx.CompletableTransformerBase
import app.settings.store.PreferenceWriteTask
import app.settings.store.PreferencesStore

import com.lorvotro.data.repository.ChatsRepositoryImpl

import io.reactivex.Completable

import javax.inject.Inject

import org.osmdroid.tileprovider.modules.CompletableUseCase

class SetNotificationEnabledUseCase @Inject constructor(
    val repository: ChatsRepository,
    val transformer: CompletableTransformerBase
) : CompletableUseCase<Boolean>() {

    /**
     * Writes param through the repository's preferences store. The server-side registration check
     * that followed the write (MyChatsDataSourceImpl's xmpp service) waits for that data source.
     */
    override fun buildCompletable(param: Boolean): Completable {
        // These casts throw ClassCastException for any other repository or store implementation.
        val repositoryImpl = repository as ChatsRepositoryImpl
        val preferencesStore = repositoryImpl.preferencesStore as PreferencesStore
        return CompletableUseCase.mapCompletableErrors(Completable.fromCallable(PreferenceWriteTask(0, preferencesStore, param))).compose(transformer)
    }
}
