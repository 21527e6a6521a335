/*
 * Ad-detail calls: details by listing category and id, deletion, delete reasons, share text and
 * contact info as Singles; ads by source as a Flowable; loadMore only completes or fails.
 */
package repository

import com.lorvotro.domain.entity.AdDeleteRequestObject
import com.lorvotro.domain.entity.addetails.AdDetailsRequestObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single


interface AdDetailsRepository {
    fun getAdDetails(listingCategory: Int, adId: Long): Single<*>
    fun deleteAd(adDeleteRequestObject: AdDeleteRequestObject): Single<*>
    fun getAdsByType(adsSource: Int): Flowable<*>
    fun getDeleteAdReasons(): Single<*>
    fun getShareListingText(): Single<*>
    /**
     * message and userId may be null.
     */
    fun getListingContactInfo(adId: Long, contactType: String, contactValue: Int, message: String?, userId: String?): Single<*>
    fun loadMore(adDetailsRequestObject: AdDetailsRequestObject): Completable
}
