package com.lorvotro.data.repository

import com.lorvotro.data.datasource.config.ConfigMarkerB
import io.reactivex.Single
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.d
import repositories.SupportRepository
import support.SupportDataSource

class SupportRepositoryImpl @Inject constructor(
    private val dataSource: SupportDataSource,
    private val dataSourceLoadConfig: ConfigMarkerB
) : SupportRepository {

    /**
     * Passes true to observeConfig and takes only the first emission. A stream that completes
     * without emitting ends in an error.
     */
    override fun getContact(): Single<SupportContactObject> =
        dataSourceLoadConfig.observeConfig(true).firstOrError().map(contactMapper)

    override fun getFeedbackForm(): Single<SupportFormObject> =
        d.u(dataSource.getFeedbackForm()).map(feedbackFormMapper)

    override fun sendFeedback(param: Map<String, Any?>): Single<Response<Loading>> =
        dataSource.sendFeedback(param).map(sendFeedbackMapper)
}
