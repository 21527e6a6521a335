/*
 * Use case whose convert takes a Long and returns the feedback panel Single for it from the
 * ad-details data source, with the injected transformer composed on.
 */
package usecases2

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.data.datasource.addetails.SmartAdDetailsDataSource
import com.lorvotro.data.repository.AdDetailsRepositoryImpl
import repository.AdDetailsRepository
import io.reactivex.Single
import javax.inject.Inject

class AdDetailsUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(input: Any?): Single<*> {
        // A non-Long input, null included, makes this cast throw.
        input as Long
        // Both casts reach past the AdDetailsRepository interface, so any other repository or data
        // source implementation throws ClassCastException here.
        val dataSource = (repository as AdDetailsRepositoryImpl).dataSourceAdDetails as SmartAdDetailsDataSource
        return dataSource.getFeedbackPanel(input).compose(transformer)
    }
}
