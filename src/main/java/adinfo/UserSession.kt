package adinfo

import app.rx.CompletableTransformerBase
import com.lorvotro.domain.entity.home.HomeRequestObject
import io.reactivex.Completable
import javax.inject.Inject
import repository.AdsRepository

/** Reloads the home list for a request (pull-to-refresh and tab change). */
class UserSession @Inject constructor(
    private val repository: AdsRepository,
    private val transformer: CompletableTransformerBase
) : repository.UserSession {
    override fun refreshHome(homeRequestObject: HomeRequestObject): Completable =
        repository.refresh(homeRequestObject).compose(transformer)
}
