package app.usecase4

import app.repository.ChatsRepository
import app.rx.CompletableTransformerBase
import app.settings.store.PreferenceWriteTask
import app.settings.store.PreferencesStore

import com.lorvotro.data.datasource.mychats.MyChatsDataSourceImpl
import com.lorvotro.data.repository.ChatsRepositoryImpl

import io.reactivex.Completable

import javax.inject.Inject

import org.osmdroid.tileprovider.modules.d

class SetNotificationEnabledUseCase @Inject constructor(
    val repository: ChatsRepository,
    val transformer: CompletableTransformerBase
) : d<Boolean>() {

    /**
     * Writes param first; andThen subscribes the registration check only after the write
     * completes, so a failed write skips the check.
     */
    override fun j(param: Boolean): Completable {
        // These casts throw ClassCastException for any other repository or store implementation.
        val repositoryImpl = repository as ChatsRepositoryImpl
        val preferencesStore = repositoryImpl.preferencesStore as PreferencesStore
        // A failing registration check does not fail the stored setting
        return d.r(Completable.fromCallable(PreferenceWriteTask(0, preferencesStore, param))).andThen(
            (repositoryImpl.myChatsDataSource as MyChatsDataSourceImpl).api.checkNotificationRegistration().onErrorComplete()
        ).compose(transformer)
    }
}
