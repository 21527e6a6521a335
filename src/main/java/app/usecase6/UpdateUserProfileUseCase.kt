/*
 * Sends a profile update by copying the domain profile response field by field into an
 * UpdateUser.Response. It then submits that through the user repository's signInUp call, with the
 * shared transformer applied.
 */
package app.usecase6

import app.repository.DataRepository
import app.rx.CompletableTransformerBase
import com.lorvotro.data.entity.model.remote.profile.UpdateUser
import com.lorvotro.domain.entity.profile.UserProfileObject
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class UpdateUserProfileUseCase @Inject constructor(
        private val repository: DataRepository,
        private val transformer: CompletableTransformerBase
) : CompletableUseCase<UserProfileObject.Response>() {

    /**
     * Fields are copied unchanged. A field added to the profile but not listed here is silently
     * left out of the payload. The nested location and info message are converted only when
     * present, and otherwise stay null.
     */
    override fun buildCompletable(param: UserProfileObject.Response): Completable {
        // This maps the domain profile into the sign-in/up payload. location is sent as the user's
        // location.
        val response = UpdateUser.Response(
            nickname = param.nickname,
            mobile = param.mobile,
            email = param.email,
            userImage = param.userImage,
            imageStatusId = param.imageStatusId,
            cityId = param.cityId,
            neighborhoodId = param.neighborhoodId,
            location = param.location?.let {
                // Only the id and type of the location are carried into the payload.
                UpdateUser.LocationIdTypeModel(
                    id = it.id,
                    type = it.type
                )
            },
            infoMessage = param.infoMessageObject?.let {
                // The link, message and icon are copied as they are. Nothing else on the info
                // message object is sent.
                UpdateUser.InfoMessage(
                    link = it.link,
                    message = it.message,
                    icon = it.icon
                )
            },

            )
        // The transformer is applied to the Completable that signInUp returns, so it wraps the
        // whole request rather than the payload mapping.
        return repository.getUserMarker().signInUp(response).compose(transformer)
    }
}
