package app.usecase2

import app.analytics2.DataRepository
import app.rx.SingleTransformerBase
import app.usecase.SingleUseCase
import com.lorvotro.domain.entity.profile.UserProfileObject
import io.reactivex.Single
import javax.inject.Inject

/**
 * Sends the profile update request unchanged and returns the repository's Single with the shared
 * transformer.
 */
class UpdateUserProfileUseCase @Inject constructor(private val repository: DataRepository,
                                                   private val transformer: SingleTransformerBase)
    : SingleUseCase<UserProfileObject.Request>() {
    override fun build(param: UserProfileObject.Request): Single<*> {
        return repository.updateUserProfile(param)
                .compose(transformer)
    }
}
