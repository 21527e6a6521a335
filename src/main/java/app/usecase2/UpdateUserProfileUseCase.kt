/*
 * Sends a UserProfileObject.Request to the repository's updateUserProfile and returns the
 * resulting Single with the injected transformer applied.
 */
package app.usecase2

import app.repository.DataRepository
import app.rx.SingleTransformerBase
import app.crypto.CryptoUtils
import com.lorvotro.domain.entity.profile.UserProfileObject
import io.reactivex.Single
import javax.inject.Inject

class UpdateUserProfileUseCase @Inject constructor(private val repository: DataRepository,
                                                   private val transformer: SingleTransformerBase)
    : CryptoUtils() {
    override fun convert(param: Any?): Single<*> {
        // A param that is not a UserProfileObject.Request, or is null, makes this cast throw
        // before the repository is called.
        param as UserProfileObject.Request
        return repository.updateUserProfile(param)
                .compose(transformer)
    }
}
