/*
 * Reads the ap_wallet flag from the first config loadConfig(false) emits. A missing features block
 * maps to false, and a stream that completes without a config fails the Single.
 */
package toggle

import app.rx.SingleTransformerBase
import com.lorvotro.data.datasource.config.LoadConfigDataSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

/** The stored config's "ap_wallet" feature flag (off without one). */
class GetApWalletToggleUseCase @Inject constructor(
    private val configDataSource: LoadConfigDataSource,
    private val transformer: SingleTransformerBase
) : SingleUseCase<Boolean, Unit>() {
    /**
     * A shortcut for execute(Unit), in the same way as the direct-debit toggle.
     */
    fun build(): Single<Boolean> = execute(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun convert(param: Unit): Single<Boolean> =
        configDataSource.loadConfig(false).firstOrError()
            .map { it.config.features?.isApWalletEnabled ?: false }
            .compose(transformer) as Single<Boolean>
}
