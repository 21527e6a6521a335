package debuginfo

import app.camera.AppUrlUpdater
import app.camera.LocalDataStore
import app.rx.SingleTransformerBase
import io.reactivex.Single
import javax.inject.Inject

class SetDebugInfoUseCase @Inject constructor(
    private val localDataStore: LocalDataStore,
    private val transformer: SingleTransformerBase
) {

    /**
     * Stores the address, its custom flag and the fail-config-request flag that GetDebugInfoUseCase
     * reads back (AppUrlUpdater, which also drops the stored user and chats of a previous address);
     * emits whether the address changed.
     */
    @Suppress("UNCHECKED_CAST")
    fun executeSingle(info: ConnectionInfo): Single<Boolean> = (Single.fromCallable(
        AppUrlUpdater(localDataStore, info.url, info.isCustom, info.isFailConfigRequest)
    ).compose(transformer) as Single<Boolean>)
}
