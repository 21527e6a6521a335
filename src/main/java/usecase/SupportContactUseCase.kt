package usecase

import app.usecase5.FetchActivePackagesUseCase
import com.lorvotro.domain.entity.ContactObject
import io.reactivex.Single
import javax.inject.Inject

/** The support phone number, from the support contact the config holds. */
class SupportContactUseCase @Inject constructor(
    private val fetchSupportContact: FetchActivePackagesUseCase
) : SingleUseCase<String, Unit>() {
    override fun convert(param: Unit): Single<String> =
        fetchSupportContact.convert(param).map { (it as ContactObject).phone }
}
