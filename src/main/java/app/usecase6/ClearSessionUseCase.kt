/*
 * Clears the session as one Completable that merges three branches: clearing stored user info,
 * clearing XMPP data and then stopping its service, and resetting the selected location type to
 * DELIVERY. The merged branches run concurrently, and the shared transformer wraps the result.
 */
package app.usecase6

import app.repository.DataRepository
import app.rx.CompletableTransformerBase
import com.lorvotro.domain.entity.SelectedLocationType
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class ClearSessionUseCase @Inject constructor(
    private val repository: DataRepository,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<Unit>() {

    override fun buildCompletable(param: Unit): Completable {
        // Errors in the XMPP steps are swallowed, so they never fail the whole clear. concatWith
        // starts stopService only after clearXmppInfo completes. The location type is stored as an
        // enum ordinal, so reordering SelectedLocationType changes the stored value.
        return repository.getUserMarker().clearUserInfo()
                .mergeWith(repository.getXmppMarker().clearXmppInfo().onErrorComplete()
                    .concatWith(repository.getXmppMarker().stopService().onErrorComplete())
                )
                        .mergeWith(
                                repository.getLocationMarker().setSelectedLocationType(SelectedLocationType.DELIVERY.ordinal)
                        )
                        .compose(transformer)
    }

}
