/*
 * Builds the ad-details repository over the real SmartAdDetailsDataSource and MyAdsDataSourceImpl,
 * with every other dependency made by Fakes.of. It then checks which service methods each
 * repository call reaches and how their answers map to domain objects. Both services record into
 * one calls list, so the assertions can check call order and arguments across them. The chat
 * marker records into its own list. The lambdas answer by method name and give null for any other
 * name.
 */
package com.lorvotro.data.repository

import app.db.dao2.AdDetailsCallCountDao
import com.lorvotro.core.common.data.db.dao.AttributeDao
import com.lorvotro.core.common.data.db.dao.AttributeOptionDao
import com.lorvotro.core.common.data.db.dao.UserDao
import com.lorvotro.core.common.data.db.entity.AdDetailsCallCountEntity
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.datasource.addetails.AdDetailsRateDialogHelper
import com.lorvotro.data.datasource.addetails.SmartAdDetailsDataSource
import com.lorvotro.data.datasource.ads.AdsMarker
import com.lorvotro.data.datasource.chat.ChatAdObject
import com.lorvotro.data.datasource.chat.ChatMarker
import com.lorvotro.data.datasource.config.LoadConfigDataSource
import com.lorvotro.data.datasource.location.LocationMarker
import com.lorvotro.data.datasource.myAds.MyAdsDataSourceImpl
import com.lorvotro.data.datasource.serp.SerpDataSourceContract
import com.lorvotro.data.datasource.user.UserMarker
import com.lorvotro.data.decorator.DecoratorMarker
import com.lorvotro.data.entity.model.remote.addetails.AdDetails
import com.lorvotro.data.entity.model.remote.addetails.ContactInfo
import com.lorvotro.data.entity.model.remote.myad.Delete
import com.lorvotro.data.entity.model.remote.myad.DeleteReasonAnswer
import com.lorvotro.data.entity.model.remote.myad.DeleteReasonQuestion
import com.lorvotro.data.network.AdDetailsDataService
import com.lorvotro.data.network.MyAdsDataService
import com.lorvotro.domain.entity.AdDeleteAnswerObject
import com.lorvotro.domain.entity.AdDeleteReasonsObject
import com.lorvotro.domain.entity.AdDeleteRequestObject
import com.lorvotro.domain.entity.AdDeleteResponseObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import com.lorvotro.domain.entity.addetails.ContactInfoObject
import com.lorvotro.presentation.ui.addetails.Fakes
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/** The ad-details repository: the server's listing as the domain object, delete reasons and contact info mapped. */
@RunWith(RobolectricTestRunner::class)
class AdDetailsRepositoryTest {
    /**
     * Shared record for both services; the assertions read it as a method name followed by that
     * call's argument list.
     */
    private val calls = mutableListOf<Any?>()
    /**
     * The server listing has the string id "5", and the test expects it as 5L in the domain
     * object.
     */
    private val listing = AdDetails().copy(id = "5", title = "car", ownerId = 7L, priceString = "10")
    /**
     * details is answered with a successful Retrofit Response wrapping the listing, while
     * myAdDetails gets the bare listing.
     */
    private val service = Fakes.of(AdDetailsDataService::class.java, calls) { name, _ ->
        when (name) {
            "details" -> Single.just(Response.success(listing))
            "myAdDetails" -> Single.just(listing)
            "listingContactInfo" -> Single.just(ContactInfo("0912", null, null, null, "ok"))
            else -> null
        }
    }
    private val myAds = Fakes.of(MyAdsDataService::class.java, calls) { name, _ ->
        when (name) {
            "getDeleteAdReasons" -> Single.just(Delete.Reasons(DeleteReasonQuestion(1, "why?"), listOf(DeleteReasonAnswer(3, "sold", "sold_key"))))
            "delete" -> Single.just(Delete.Response("deleted", 5, 1))
            else -> null
        }
    }
    /**
     * Accepts every write and never emits a stored count, so the rate dialog helper never gets a
     * call-count row to act on.
     */
    private val noCounts = object : AdDetailsCallCountDao() {
        override fun insert(e: AdDetailsCallCountEntity) = Completable.complete()
        override fun insertOrIgnore(e: AdDetailsCallCountEntity) = Completable.complete()
        override fun getAdDetailsCallCountEntity(listingId: Long): Single<AdDetailsCallCountEntity> = Single.never()
        override fun getAdDetailsCallCountEntitySync(listingId: Long): AdDetailsCallCountEntity? = null
        override fun increase(listingId: Long, currentTime: Long) = Completable.complete()
        override fun setUsed(listingId: Long, isUsed: Boolean) = Completable.complete()
        override fun removeExpires(lifeDaysMillis: Long, currentTimeMillis: Long) {}
    }
    /**
     * Keeps the chat marker's calls apart from the service calls, so they can be checked on their
     * own.
     */
    private val chatCalls = mutableListOf<Any?>()

    /**
     * Only the chat marker is given an answer: a ChatAdObject for listing 5 with the tag "par".
     */
    private val repository = AdDetailsRepositoryImpl(
        SmartAdDetailsDataSource(
            service, Fakes.of(AttributeDao::class.java), Fakes.of(AttributeOptionDao::class.java),
            Fakes.of(LoadConfigDataSource::class.java), AdDetailsRateDialogHelper(Fakes.of(UserDao::class.java), noCounts),
            Fakes.of(AdsMarker::class.java)
        ),
        Fakes.of(AdsMarker::class.java), Fakes.of(SerpDataSourceContract::class.java),
        MyAdsDataSourceImpl(myAds, Fakes.of(PreferencesStore::class.java)), Fakes.of(LoadConfigDataSource::class.java),
        Fakes.of(ChatMarker::class.java, chatCalls) { name, _ -> if (name == "getAd") Single.just(ChatAdObject(5L, false, "par")) else null },
        Fakes.of(LocationMarker::class.java), Fakes.of(DecoratorMarker::class.java),
        Fakes.of(UserMarker::class.java)
    )

    @Test
    fun aListingIsReadFromThePublicPageAndAnOwnAdFromTheOwnersPage() {
        // With first argument 0 the repository is expected to ask the details service method.
        val shown = repository.getAdDetails(0, 5L).blockingGet() as AdDetailsObject
        assertEquals(listOf(5L, "car", 7L, "10", null), listOf(shown.id, shown.title, shown.ownerId, shown.priceString, shown.isUserAd))
        // With first argument 101 the call is expected to go to myAdDetails, and the result is
        // flagged as the user's own ad.
        val own = repository.getAdDetails(101, 5L).blockingGet() as AdDetailsObject
        assertEquals(true, own.isUserAd)
        // The listing id reaches both service methods as 5L.
        assertEquals(listOf("details", listOf(5L), "myAdDetails", listOf(5L)), calls)
        // A listing the chat store asked from "par" counts as bookmarked, and the store is handed it;
        // the own listing never reaches the store.
        assertEquals(listOf(true, false), listOf(shown.isBookmarked, own.isBookmarked))
        // Only method names are kept here; the argument lists recorded between them are dropped.
        assertEquals(listOf("getAd", "addAdIfNotExist"), chatCalls.filterIsInstance<String>())
    }

    @Test
    fun deleteReasonsDeleteAndContactInfoAreMapped() {
        // The question title is kept, and each answer keeps its id, title and key.
        assertEquals(
            AdDeleteReasonsObject("why?", listOf(AdDeleteAnswerObject(3, "sold", "sold_key"))),
            repository.getDeleteAdReasons().blockingGet()
        )
        // The mapped response takes the id 5 and the message "deleted" from the service answer.
        assertEquals(
            AdDeleteResponseObject(5, "deleted"),
            repository.deleteAd(AdDeleteRequestObject(5, AdDeleteAnswerObject(3, "sold", "sold_key"))).blockingGet()
        )
        // The entry right after the "delete" name holds the listing id and a request carrying only
        // the chosen answer's id 3.
        assertEquals(listOf(5L, Delete.Request(3)), calls[calls.indexOf("delete") + 1])
        // No captcha token or code: empty headers go out.
        assertEquals(ContactInfoObject("0912", null, null, null, "ok"), repository.getListingContactInfo(5, "call", 1, null, null).blockingGet())
        // The listing id is widened to Long, the type and number pass as given, and both nulls
        // arrive as empty strings.
        assertEquals(listOf(5L, "call", 1, "", ""), calls[calls.indexOf("listingContactInfo") + 1])
    }
}
