/*
 * Sends an NPS answer and marks the prompt shown or dismissed; getNpsShouldBeShown answers whether
 * to show it.
 */
package repository

import com.lorvotro.data.entity.model.remote.nps.NpsRequest
import io.reactivex.Completable
import io.reactivex.Single

interface NpsRepository {
    fun sendNps(request: NpsRequest): Single<Boolean>
    fun markNpsShown(): Completable
    fun getNpsShouldBeShown(): Single<Boolean>
    fun markNpsDismissed(): Completable
}
