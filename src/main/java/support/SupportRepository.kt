package support

import com.lorvotro.data.network.SupportDataService

import javax.inject.Inject

/**
 * Takes SupportDataService through constructor injection and keeps it private.
 */
class SupportRepository @Inject constructor(private val api: SupportDataService) : SupportDataSource {

    override fun getFeedbackForm() = api.getFeedbackForm()

    /**
     * The feedback goes to the CRM endpoint; null values are left out of the body.
     */
    override fun sendFeedback(param: Map<String, Any?>) =
        api.sendFeedbackToCrm(param.filterValues { it != null }.mapValues { it.value!! })
}
