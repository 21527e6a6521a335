/*
 * One call that refreshes a form by its string id and answers with a Single.
 */
package repositories

import io.reactivex.Single


interface FormRepository {
    fun refresh(formId: String): Single<*>
}
