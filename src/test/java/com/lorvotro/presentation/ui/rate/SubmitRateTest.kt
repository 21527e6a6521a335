/*
 * Covers three pieces. First, SubmitRateViewModel, loaded from a recording fake repository, then
 * driven by clicks published on a subject and by submit calls. Second, a star question row bound
 * onto an inflated layout. Third, RateRepositoryImpl routing submits to a recording
 * RateDataService. The fakes log each method name followed by its argument list in a shared calls
 * list, so the tests check what reached them and in what order. The view model's LiveData are
 * observed forever before loading, so every state it publishes is kept in the shown and submits
 * lists.
 */
package com.lorvotro.presentation.ui.rate

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RatingBar
import androidx.appcompat.view.ContextThemeWrapper
import app.db.dao2.AdDetailsCallCountDao
import app.domain.rate.NormalRateUseCase
import app.domain.rate.StubRateUseCase
import app.domain.rate.SubmitRateUseCase
import app.rating.action.RateStarAction
import app.rating.action.RatingSelectedEvent
import com.lorvotro.core.common.data.db.entity.AdDetailsCallCountEntity
import com.lorvotro.data.datasource.rate.SmartRateDataSource
import com.lorvotro.data.entity.model.remote.rate.SubmitRate
import com.lorvotro.data.network.RateDataService
import com.lorvotro.data.repository.RateRepositoryImpl
import com.lorvotro.domain.entity.rate.RateDetailsObject
import com.lorvotro.domain.entity.rate.RateInfoObject
import com.lorvotro.domain.entity.rate.RateItemObject
import com.lorvotro.domain.entity.rate.RateParamObject
import com.lorvotro.domain.entity.rate.RateStarTypeObject
import com.lorvotro.domain.entity.rate.RateType
import com.lorvotro.domain.entity.rate.SubmitRateObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.ui.addetails.Fakes
import com.lorvotro.presentation.ui.rate.epoxy.RateStarEpoxyItem
import com.lorvotro.presentation.ui.rate.viewmodel.SubmitRateViewModel
import com.lorvotro.presentation.ui.rate.viewmodel.SubmitRateViewModel.RateState
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.RateRepository

/** The rate screen's view model (load, pick, answer, submit), its star question rows and the repository's submit routing. */
@RunWith(RobolectricTestRunner::class)
class SubmitRateTest {

    /**
     * The rate item's first argument, 2, is the minimum; its map gives each index 0 to 6 the text
     * mean plus that index. info holds one additional question, which the view model keeps hidden
     * at first.
     */
    private val info = RateInfoObject(
        "rate", null, RateItemObject(2, 5, (0..6).associateWith { "mean$it" }),
        RateDetailsObject(null, "how was it?", null), listOf(RateItemObject(0, 5, emptyMap())), null
    )

    /**
     * A shop rate view model that has loaded [info], over a repository that records its [calls] and
     * answers a submit with [submitAnswer]; [shown] and [submits] collect what it publishes.
     */
    private fun loadedViewModel(
        calls: MutableList<Any?>, shown: MutableList<RateInfoObject?>, submits: MutableList<RateState>,
        submitAnswer: () -> Completable?
    ): SubmitRateViewModel {
        // Answers getNormalRateInfo with info and submitRate with a fresh call to submitAnswer;
        // every other method gets null.
        val repository = Fakes.of(RateRepository::class.java, calls) { name, _ ->
            when (name) {
                "getNormalRateInfo" -> Single.just(info)
                "submitRate" -> submitAnswer()
                else -> null
            }
        }
        val vm = SubmitRateViewModel(
            StubRateUseCase(repository, Fakes.singles), NormalRateUseCase(repository, Fakes.singles),
            SubmitRateUseCase(repository, Fakes.completables)
        )
        // Type and listing id must be set before loadRateInfo; they are the two arguments the info
        // request carries.
        vm.rateType = RateType.SHOP
        vm.listingId = "9"
        // Both observers are attached before loading, so shown and submits collect every value
        // from the first one on.
        vm.rateInfoData.observeForever { shown += it }
        vm.submitStateData.observeForever { submits += it }
        vm.loadRateInfo()
        return vm
    }

    @Test
    fun aPickedRateEnablesSubmitAndAFailedSubmitUnlocksTheRate() {
        val calls = mutableListOf<Any?>()
        // A var read by the lambda at each submit, so reassigning it changes the answer to the
        // next submit only.
        var submitAnswer: Completable = Completable.error(IllegalStateException())
        val shown = mutableListOf<RateInfoObject?>()
        val submits = mutableListOf<RateState>()
        val vm = loadedViewModel(calls, shown, submits) { submitAnswer }
        // calls holds each method name followed by its argument list, so the element after
        // getNormalRateInfo is that request's arguments.
        assertEquals(listOf(RateType.SHOP, "9"), calls[calls.indexOf("getNormalRateInfo") + 1])
        // Once info is loaded, rateStateData reads COMPLETED.
        assertEquals(RateState.COMPLETED, vm.rateStateData.value)
        // The extra questions stay hidden until a rate at or above the minimum is picked.
        assertEquals(emptyList<Any>(), shown.last()!!.additionalQuestions)

        val clicks = PublishSubject.create<AdapterItem>()
        vm.observeClicks(clicks)
        // Picks star 3, then answers the speed question with key speedKey and value 4; both go
        // into submitRateObjectData.
        clicks.onNext(RatingSelectedEvent(3))
        clicks.onNext(RateStarAction("speed", Pair("speedKey", 4)))
        // Star 3 with minimum 2 is rate index 4, which enables submit.
        assertEquals(
            SubmitRateObject("9", 3, 4, true, mutableMapOf("speed" to RateParamObject(false, "speedKey", 4))),
            vm.submitRateObjectData.value
        )
        // The shown meaning is read from info's map at rate index 4.
        assertEquals("mean4", shown.last()!!.rateItemObject.currentRateMean)
        // The picked rate reaches the minimum, so the one extra question now shows.
        assertEquals(1, shown.last()!!.additionalQuestions.size)

        // The first submit meets the error Completable.
        vm.submitRate()
        assertEquals(RateState.ERROR, submits.last())
        // After the failed submit, the rate can be changed again.
        assertTrue(shown.last()!!.rateItemObject.rateIsChangeable)
        submitAnswer = Completable.complete()
        vm.submitRate()
        // Each submit publishes LOADING first, then ERROR or COMPLETED as its Completable ends.
        assertEquals(listOf(RateState.LOADING, RateState.ERROR, RateState.LOADING, RateState.COMPLETED), submits)
    }

    @Test
    fun aSubmitBeforeAnyPickLeavesTheRateOpenForTheRealSubmit() {
        val calls = mutableListOf<Any?>()
        val shown = mutableListOf<RateInfoObject?>()
        val submits = mutableListOf<RateState>()
        val vm = loadedViewModel(calls, shown, submits) { null }

        // A submit before any pick leaves the rate changeable and adds nothing to submits, as the
        // final list shows.
        vm.submitRate()
        assertTrue(shown.last()!!.rateItemObject.rateIsChangeable)
        val clicks = PublishSubject.create<AdapterItem>()
        vm.observeClicks(clicks)
        clicks.onNext(RatingSelectedEvent(3))
        vm.submitRate()
        assertEquals(listOf(RateState.LOADING, RateState.COMPLETED), submits)
        // The submit after the pick reached the repository.
        assertTrue("submitRate" in calls)
    }

    @Test
    fun aStarQuestionShowsItsStoredRateOutOfItsOwnStarCount() {
        // The row is inflated under an AppCompat theme. The FrameLayout only supplies layout
        // params, because attachToRoot is false.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        val row = LayoutInflater.from(context).inflate(R.layout.item_rate_large, FrameLayout(context), false)
        // The fifth argument, 10, becomes the bar's star count, and currentRate 7 becomes its
        // rating, as the asserts below check.
        RateStarEpoxyItem(RateStarTypeObject("Delivery", "delivery", "deliveryKey", 1, 10, currentRate = 7)).bind(row)
        val stars = row.findViewById<RatingBar>(R.id.adapterRateRatingBar)!!
        assertEquals(10, stars.numStars)
        assertEquals(7f, stars.rating)
    }

    @Test
    fun aSecurePurchaseRatingGoesToItsInvoiceWithTheAnswerValues() {
        val calls = mutableListOf<Any?>()
        val service = Fakes.of(RateDataService::class.java, calls)
        // Gives the data source a DAO whose writes all complete, whose async lookup never emits
        // and whose sync lookup finds nothing.
        val noCounts = object : AdDetailsCallCountDao() {
            override fun insert(e: AdDetailsCallCountEntity) = Completable.complete()
            override fun insertOrIgnore(e: AdDetailsCallCountEntity) = Completable.complete()
            override fun getAdDetailsCallCountEntity(listingId: Long): Single<AdDetailsCallCountEntity> = Single.never()
            override fun getAdDetailsCallCountEntitySync(listingId: Long): AdDetailsCallCountEntity? = null
            override fun increase(listingId: Long, currentTime: Long) = Completable.complete()
            override fun setUsed(listingId: Long, isUsed: Boolean) = Completable.complete()
            override fun removeExpires(lifeDaysMillis: Long, currentTimeMillis: Long) {}
        }
        // A real repository and data source over the recording service, so the test sees exactly
        // what the service receives.
        val repository = RateRepositoryImpl(SmartRateDataSource(service, noCounts))
        val answers = mutableMapOf("speed" to RateParamObject(false, "speedKey", 4))
        // The same answers are submitted once with invoice INV-1 and once without.
        repository.submitRate(SubmitRateObject("9", 3, 4, true, answers, "INV-1")).test().assertComplete()
        repository.submitRate(SubmitRateObject("9", 3, 4, true, answers)).test().assertComplete()
        // Expected body: listing 9, rate 3, and each answer reduced to its map key and value, so
        // speed maps to 4 and speedKey is not sent.
        val body = SubmitRate("9", 3, mapOf("speed" to 4), "INV-1")
        // With an invoice, the service gets the body plus the invoice as a second argument;
        // without one, it gets only the body with a null invoice.
        assertEquals(listOf("submitRate", listOf(body, "INV-1"), "submitRate", listOf(body.copy(invoiceNumber = null))), calls)
    }
}
