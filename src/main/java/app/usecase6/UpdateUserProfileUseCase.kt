package app.usecase6

import app.repository.DataRepository
import app.rx.CompletableTransformerBase
import com.lorvotro.data.entity.model.remote.profile.UpdateUser
import com.lorvotro.domain.entity.profile.UserProfileObject
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.d

class UpdateUserProfileUseCase @Inject constructor(
        private val repository: DataRepository,
        private val transformer: CompletableTransformerBase
) : d<UserProfileObject.Response, Any>() {

    override fun j(param: UserProfileObject.Response): Completable {
        // This maps the domain profile into the sign-in/up payload. location becomes the delivery
        // location, and the pickup location is always null.
        val response = UpdateUser.Response(
            nickname = param.nickname,
            mobile = param.mobile,
            email = param.email,
            profile = param.userImage,
            profileStatus = param.imageStatusId,
            cityId = param.cityId,
            neighborhoodId = param.neighborhoodId,
            deliveryLocationDTO = param.location?.let {
                UpdateUser.LocationIdTypeModel(
                    id = it.id,
                    type = it.type
                )
            },
            pickupLocationDTO = null,
            infoMessage = param.infoMessageObject?.let {
                // Names differ here: link maps to url, message to text, and icon to imageUrl.
                UpdateUser.InfoMessage(
                    url = it.link,
                    text = it.message,
                    imageUrl = it.icon
                )
            },

            )
        // The profile update goes through signInUp with this payload, and the result passes
        // through the injected transformer.
        return repository.getUserMarker().signInUp(response).compose(transformer)
    }
}
