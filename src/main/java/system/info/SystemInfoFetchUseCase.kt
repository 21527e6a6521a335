/*
 * Use case that fetches the network state from the system-info repository's data source, applies
 * the injected Single transformer and casts the result to Single<String>.
 */
package system.info

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import domain.SystemInfoRepository
import io.reactivex.Single

import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class SystemInfoFetchUseCase @Inject constructor(
	private val repository: SystemInfoRepository,
	private val transformer: SingleTransformerBase
) : CryptoUtils() {

	override fun convert(param: Any?): Single<String> =
		repository.getSystemInfoDataSource().getNetworkState().compose(transformer) as Single<String>

	/**
	 * Passes Unit, which convert ignores.
	 */
	operator fun invoke(): Single<String> = convert(Unit)

}
