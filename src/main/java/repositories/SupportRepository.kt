/*
 * Reads the contact and the feedback form; sendFeedback posts a map of values.
 */
package repositories

import io.reactivex.Single


interface SupportRepository {
    fun getContact(): Single<*>
    fun getFeedbackForm(): Single<*>
    fun sendFeedback(param: Map<String, Any?>): Single<*>
}
