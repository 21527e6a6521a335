/*
 * Builds a Completable that, on subscription, calls the NPS data source's flag setter with action
 * 1, with the injected transformer applied. The casts run when the Completable is built, so a
 * repository other than NpsRepositoryImpl over SmartDataSourceNps throws ClassCastException there.
 */
package app.nps.usecase

import com.lorvotro.data.datasource.nps.NpsFlagSetter
import com.lorvotro.data.datasource.nps.SmartDataSourceNps
import com.lorvotro.data.repository.NpsRepositoryImpl
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase
import repository.NpsRepository
import app.rx.CompletableTransformerBase

class DeleteNpsFeedback @Inject constructor(
    val repository: NpsRepository,
    val transformer: CompletableTransformerBase,
) : CompletableUseCase<Unit>() {
    override fun buildCompletable(param: Unit): Completable {
        // Action 1 of the data source's flag setter.
        return Completable.fromCallable(
            NpsFlagSetter(
                (repository as NpsRepositoryImpl).dataSource as SmartDataSourceNps,
                1
            )
        ).compose(transformer)
    }
}
