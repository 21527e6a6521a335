/*
 * Passes its Boolean straight to the user data source's setUserClickedOnEditProfile and returns
 * that Completable with the injected CompletableTransformerBase applied. Unlike the other use
 * cases here, it takes a typed parameter and yields no value.
 */
package app.usecase2

import app.repository.DataRepository
import app.rx.CompletableTransformerBase
import io.reactivex.Completable
import javax.inject.Inject

class UpdateUserStatusUseCase @Inject constructor(private val repository: DataRepository,
                                                  private val transformer: CompletableTransformerBase)
    : org.osmdroid.tileprovider.modules.CompletableUseCase<Boolean>() {
    override fun buildCompletable(param: Boolean): Completable {
        return repository.userDataSource.setUserClickedOnEditProfile(param)
                .compose(transformer)
    }
}
