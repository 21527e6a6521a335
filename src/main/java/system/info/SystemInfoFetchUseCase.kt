package system.info

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import domain.SystemInfoRepository
import io.reactivex.Single

import javax.inject.Inject

class SystemInfoFetchUseCase @Inject constructor(
	private val repository: SystemInfoRepository,
	private val transformer: SingleTransformerBase
) : CryptoUtils<Unit, Single<String>>() {

	/**
	 * The Unit parameter is ignored; the network-state Single is returned with the transformer
	 * applied.
	 */
	override fun convert(param: Unit) = repository.getSystemInfoDataSource().getNetworkState().compose(transformer)

}
