/*
 * Search by text and coordinates, set a status by URL and string inputs, and check a status by
 * shop code and room.
 */
package repository

import io.reactivex.Single
import java.util.HashMap


interface SecurePurchaseRepository {
    fun search(searchText: String, latitude: Double, longitude: Double): Any
    fun setStatus(url: String, inputs: HashMap<String, String>): Single<*>
    fun checkStatus(shopCode: Long, roomId: String): Any
}
