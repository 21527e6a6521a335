/*
 * Drives the my-ads view models, the verification sheet and two adapters with reflective
 * repository proxies that record their arguments and answer with fixed Singles. Use cases run
 * through an identity transformer, so each test makes a call, drains the main looper with idle(),
 * then reads the view models' LiveData or the recorded requests. The verification sheet is shown
 * in a Host activity whose injector hands it a factory over the test's own view model. The row
 * test binds one holder twice, and the two paging tests feed load-more triggers into
 * MyAdsInfoViewModel.
 */
package com.lorvotro.presentation.ui.myads

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import app.viewmodel.ViewModelProviderFactory
import com.google.android.material.button.MaterialButton
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import com.lorvotro.presentation.ui.myads.fragment.verify.view.CarVerificationBottomSheetDialog
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.AdDeleteAnswerObject
import com.lorvotro.domain.entity.AdDeleteReasonsObject
import com.lorvotro.domain.entity.AdDeleteRequestObject
import com.lorvotro.domain.entity.AdDeleteResponseObject
import com.lorvotro.domain.entity.MyAdLocationObject
import com.lorvotro.domain.entity.MyAdObject
import com.lorvotro.domain.entity.myad.ModerationStatusObject
import myad.adapter.AdIdEvent
import myad.adapter.MyAdViewHolder
import myad.adapter.MyAdsAdapter
import com.lorvotro.presentation.ui.myads.fragment.delete.viewmodel.DeleteAdViewModel
import com.lorvotro.presentation.ui.myads.fragment.info.base.adapter.MyAdsInfoAdapter
import com.lorvotro.presentation.ui.myads.fragment.info.base.viewmodel.MyAdsInfoViewModel
import com.lorvotro.presentation.ui.myads.fragment.verify.viewmodel.CarVerificationViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AdDetailsRepository
import repository.ListingRepository
import usecases.DeleteAdUseCase
import usecases.LoadConfigUseCase
import usecases2.GetByQueryUseCase
import usecases2.VerifyCarInsuranceUseCase

/** My-ads view models: delete after a picked reason, insurance verification, ad-info paging; the my-ads row. */
@RunWith(RobolectricTestRunner::class)
class MyAdsScreensTest {

    private val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }

    /**
     * Each call on the proxy reaches answer with the method name and arguments, and its return
     * value is the call's result.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun deleteIsSentOnlyForThePickedReason() {
        // The answer's id is 3, matched below by the clicked row's AdIdEvent.
        val sold = AdDeleteAnswerObject(3, "Sold", "sold")
        val sent = mutableListOf<AdDeleteRequestObject>()
        // deleteAd calls are recorded; getDeleteAdReasons gets the one-answer reasons, and every
        // other call gets the delete response.
        val ads = proxy(AdDetailsRepository::class.java) { name, args ->
            if (name == "deleteAd") sent += args!![0] as AdDeleteRequestObject
            Single.just(if (name == "getDeleteAdReasons") AdDeleteReasonsObject("Why?", listOf(sold)) else AdDeleteResponseObject(42, "Deleted"))
        }
        val viewModel = DeleteAdViewModel(LoadConfigUseCase(ads, singles), DeleteAdUseCase(ads, singles)).apply { adId = 42 }
        viewModel.getReasons()
        // Deleting before any row is clicked: with no answer picked, nothing reaches deleteAd, as
        // the empty sent list confirms.
        viewModel.deleteAd()
        idle()
        assertEquals(listOf(sold), viewModel.reasons.value!!.answers)
        assertEquals(emptyList<AdDeleteRequestObject>(), sent)

        // A row reports its answer's id.
        viewModel.observeClicks(Observable.just<Any>(AdIdEvent(3)))
        // After the click on answer 3, the same call sends one request pairing ad 42 with the sold
        // answer.
        viewModel.deleteAd()
        idle()
        assertEquals(listOf(AdDeleteRequestObject(42, sold)), sent)
        // The picked answer is marked selected on the very object the reasons list holds.
        assertTrue(sold.isSelected)
        assertEquals(AdDeleteResponseObject(42, "Deleted"), viewModel.deleteResult.value)
    }

    @Test
    fun verificationSendsTheAdAndInsuranceIds() {
        val asked = mutableListOf<Pair<Long, Long>>()
        // Any call records its first two arguments as the ad id and the insurance id.
        val listings = proxy(ListingRepository::class.java) { _, args ->
            asked += (args!![0] as Long) to (args[1] as Long)
            Single.just("verified")
        }
        val viewModel = CarVerificationViewModel(VerifyCarInsuranceUseCase(listings, singles))
        // The code arrives as a string; 12345678901 is above Int's 2147483647, and it is recorded
        // as the Long pair 7 to 12345678901.
        viewModel.verifyCarByInsuranceId(7, "12345678901")
        idle()
        assertEquals(listOf(7L to 12345678901L), asked)
        assertEquals("verified", viewModel.verificationResult.value)
        // Once the answer has arrived, loading is back to false.
        assertEquals(false, viewModel.loading.value)
    }

    /** Stands for the graph's injector: gives the sheet a factory of its view model. */
    class Host : AppCompatActivity(), HasAndroidInjector {
        /**
         * Has to be set before the sheet is injected, since the injector reads it with !! and
         * throws while it is null.
         */
        var viewModel: ViewModel? = null
        override fun androidInjector() = AndroidInjector<Any> { target ->
            if (target is CarVerificationBottomSheetDialog) {
                // The factory maps the view model's class to a provider of that same instance, so
                // the sheet works on the view model the test built.
                target.factory = ViewModelProviderFactory(mapOf(viewModel!!.javaClass to Provider { viewModel!! }))
            }
        }
    }

    @Test
    fun verificationSheetSubmitsAnElevenDigitCodeForItsAd() {
        val asked = mutableListOf<Pair<Long, Long>>()
        val listings = proxy(ListingRepository::class.java) { _, args ->
            asked += (args!![0] as Long) to (args[1] as Long)
            Single.just("verified")
        }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Set after the activity is up but before the sheet is shown.
        host.viewModel = CarVerificationViewModel(VerifyCarInsuranceUseCase(listings, singles))
        // The sheet takes its ad id, 7, from the "object" argument, and it comes back as the first
        // recorded id.
        val sheet = CarVerificationBottomSheetDialog().apply { arguments = bundleOf("object" to 7L) }
        sheet.show(host.supportFragmentManager, "verify")
        // show commits a pending transaction; idle() runs it, so requireView has a view to return.
        idle()
        val view = sheet.requireView()
        val button = view.findViewById<MaterialButton>(R.id.carVerificationButton)!!
        val code = view.findViewById<EditTextComponent>(R.id.carVerificationCode)!!

        // The sheet's text callback is driven directly; its last argument is the changed length, 4
        // here, which leaves the button disabled.
        sheet.onTextChanged("1234", 0, 0, 4)
        assertFalse(button.isEnabled)
        code.setText("12345678901")
        // With all 11 digits in the field and reported, the button turns enabled.
        sheet.onTextChanged("12345678901", 0, 0, 11)
        assertTrue(button.isEnabled)
        button.performClick()
        idle()
        // The click sends the sheet's ad id with the typed code as a Long.
        assertEquals(listOf(7L to 12345678901L), asked)
    }

    /**
     * Builds an ad with the given id and status, titled "Ad <id>", with every other field blank,
     * zero, null or empty.
     */
    private fun ad(id: Long, status: ModerationStatusObject?) = MyAdObject(id, "Ad $id", MyAdLocationObject("", 0, "", 0, null, 0, 0),
        "", "", "", null, null, false, 0, status, true, null, "", null, "", null, 0, 0, null, null, null, null, null, null, null, emptyList())

    /** A recycled row: after a pending ad hid the bump section, an ad without a moderation status binds and shows it. */
    @Test
    fun recycledAdRowBindsAnAdWithoutAStatusAndShowsItsBump() {
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light))
        val adapter = MyAdsAdapter { }
        adapter.setItems(listOf(ad(1, ModerationStatusObject(2, "Pending review", "#FFFFE0")), ad(2, null)))
        // The view type passed is the row layout's id; the holder is then bound twice, like a
        // recycled row.
        val holder = adapter.onCreateViewHolder(parent, R.layout.layout_my_item) as MyAdViewHolder
        adapter.onBindViewHolder(holder, 0)
        // The pending ad's status hides the bump section.
        assertEquals(View.GONE, holder.binding.bumpLayout.root.visibility)

        adapter.onBindViewHolder(holder, 1)
        // Rebinding the same holder to an ad with no status shows the section again, so binding
        // resets its visibility and does not only hide it.
        assertEquals(View.VISIBLE, holder.binding.bumpLayout.root.visibility)
        assertEquals("Ad 2", holder.binding.titleView.text.toString())
    }

    @Test
    fun adInfoAsksForTheNextPageUntilOneFails() {
        val pages = mutableListOf<String>()
        val listings = proxy(ListingRepository::class.java) { _, args ->
            pages += args!![0] as String
            // The first request returns ads 11 and 12, and every later one fails.
            if (pages.size == 1) Single.just(listOf(11L, 12L)) else Single.error(IllegalStateException())
        }
        // Starting from page index 2, the first request asks for page "3", and the index then
        // becomes 3.
        val viewModel = MyAdsInfoViewModel(GetByQueryUseCase(listings, singles)).apply { pageIndex = 2 }
        val more = PublishSubject.create<Any>()
        viewModel.subscribeLoadMore(more)
        more.onNext(Unit)
        idle()
        assertEquals(listOf("3"), pages)
        assertEquals(3, viewModel.pageIndex)
        assertEquals(listOf(11L, 12L), viewModel.resultLiveData.value)

        // Two triggers before draining bring only one more request, for "4"; its failure clears
        // canLoadMore.
        more.onNext(Unit)
        more.onNext(Unit)
        idle()
        assertEquals(listOf("3", "4"), pages)
        assertFalse(viewModel.canLoadMore)
    }

    @Test
    fun adInfoPagerAsksForAnotherPageOnceThePageItAskedForArrives() {
        val pages = mutableListOf<String>()
        val listings = proxy(ListingRepository::class.java) { _, args ->
            pages += args!![0] as String
            // The nth request answers with the first 2 + n ids: the first gets 1, 2, 3 and the
            // second 1 through 4.
            Single.just(listOf(1L, 2L, 3L, 4L).take(2 + pages.size))
        }
        val viewModel = MyAdsInfoViewModel(GetByQueryUseCase(listings, singles))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The adapter starts with two ads, so position 1 is its last.
        val adapter = MyAdsInfoAdapter(activity.supportFragmentManager, activity.lifecycle).apply { ads += listOf(1L, 2L) }
        viewModel.subscribeLoadMore(adapter.loadMoreSubject as PublishSubject<Any>)
        // Each result replaces the adapter's whole list.
        viewModel.resultLiveData.observeForever { adapter.ads.clear(); adapter.ads.addAll(it as List<Long>) }
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        // The pager binds its last ad, then the last ad of the page that arrived.
        adapter.onBindViewHolder(holder, 1, mutableListOf())
        idle()
        adapter.onBindViewHolder(holder, 2, mutableListOf())
        idle()
        assertEquals(listOf("1", "2"), pages)
        // After both pages, the list holds all four ids.
        assertEquals(listOf(1L, 2L, 3L, 4L), adapter.ads)
    }
}
