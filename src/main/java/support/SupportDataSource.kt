/*
 * Remote calls of the support screen; each answers with one Single, and feedback goes as a
 * string-keyed map.
 */
package support

import com.lorvotro.data.entity.model.remote.support.FeedbackForm
import com.lorvotro.data.entity.model.remote.support.SupportChatResponse
import io.reactivex.Single

interface SupportDataSource {
    fun getFeedbackForm(): Single<FeedbackForm>
    fun sendFeedback(param: Map<String, Any?>): Single<SupportChatResponse>
}
