/*
 * Returns the repository's single user object wrapped in the injected transformer, through the
 * convert hook of CryptoUtils.
 */
package app.usecase6

import app.crypto.CryptoUtils
import app.repository.DataRepository
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.UserObject
import io.reactivex.Single
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class SingleRepositoryUseCase @Inject constructor(private val repository: DataRepository, private val transformer: SingleTransformerBase) : CryptoUtils() {

    override fun convert(param: Any?): Single<UserObject> {
        // The parameter is ignored, and the result is cast unchecked to Single<UserObject>.
        return repository.getSingleRepository().compose(transformer) as Single<UserObject>
    }
}
