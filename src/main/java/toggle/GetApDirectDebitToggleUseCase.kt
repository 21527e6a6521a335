/*
 * Reads the ap_direct_debit flag once. loadConfig(false) may emit more than once, but firstOrError
 * keeps only the first config and fails the Single with NoSuchElementException if the stream
 * completes empty.
 */
package toggle

import app.rx.SingleTransformerBase
import com.lorvotro.data.datasource.config.LoadConfigDataSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

/** The stored config's "ap_direct_debit" feature flag (off without one). */
class GetApDirectDebitToggleUseCase @Inject constructor(
    private val configDataSource: LoadConfigDataSource,
    private val transformer: SingleTransformerBase
) : SingleUseCase<Boolean, Unit>() {
    /**
     * The same as execute(Unit), so callers need not pass Unit.
     */
    fun build(): Single<Boolean> = execute(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun convert(param: Unit): Single<Boolean> =
        configDataSource.loadConfig(false).firstOrError()
            .map { it.config.features?.isApDirectDebitEnabled ?: false }
            .compose(transformer) as Single<Boolean>
}
