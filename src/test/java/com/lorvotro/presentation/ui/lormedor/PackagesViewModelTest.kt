/*
 * Tests PackagesViewModel with proxy OnlinePackageRepository instances and identity Single
 * transformers. Suggested packages are fetched, mapped by SuggestedPackagesMapper, and given the
 * VAT from the response meta, the listing id and a preselection. A failed fetch turns into a false
 * request state and a one-shot error event. Clicks set or clear the package to pay for, whether
 * they are pushed as action objects or come from a tapped PrineViaSelectAdapter row. The last test
 * also inflates the packages screens' layouts through their view binding classes.
 */
package com.lorvotro.presentation.ui.lormedor

import app.rx.SingleTransformerBase
import app.usecase.packages.PackageUsageUseCase
import app.usecase.packages.PackagesUseCase
import com.lorvotro.data.entity.model.remote.lormedor.PrineVia
import com.lorvotro.data.entity.model.remote.lormedor.SuggestedPackagesMeta
import com.lorvotro.data.entity.model.remote.lormedor.SuggestedPackagesResponse
import com.lorvotro.data.repository.SuggestedPackagesMapper
import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prinevia.ui.PrineViaSelectAdapter
import com.lorvotro.domain.entity.lormedor.PrineViaItemObject
import com.lorvotro.domain.entity.lormedor.PrineViaObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.databinding.AdapterBatchApplyingBinding
import com.lorvotro.presentation.databinding.AdapterBatchApplyingDescriptionBinding
import com.lorvotro.presentation.databinding.BottomSheetPackageMoreInfoBinding
import com.lorvotro.presentation.databinding.FBatchApplyBinding
import com.lorvotro.presentation.databinding.FragmentPackagesBinding
import com.lorvotro.presentation.databinding.ItemPackageMoreInfoLayoutBinding
import databinding.ItemSideBinding
import com.lorvotro.presentation.ui.lormedor.packages.viewmodel.PackagesViewModel
import com.lorvotro.presentation.ui.mypackages.PackagesAndPaymentsTest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.lorvotro.common.error.ErrorCode
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prinevia.PrineViaSelectAction
import prinevia.ResetSelectionEvent
import repository.OnlinePackageRepository

/** The packages on sale: the request sent, what each package carries, and picking one to pay for. */
@RunWith(RobolectricTestRunner::class)
class PackagesViewModelTest {

    private val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }

    /**
     * Builds a response package whose first two values are the given code, followed by the prices
     * 5000 and 4000.
     */
    private fun prineVia(code: String) = PrineVia(code, code, null, 5000, 4000, 20, emptyList())

    @Test
    fun suggestedPackagesCarryVatAndListingAndTheGrowthPackageIsPreselected() {
        val asked = mutableListOf<Any?>()
        // Logs each call's method name with its arguments, and answers every call with the same
        // two mapped packages, a and b, under meta 9.0.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnlinePackageRepository::class.java)) { _, m, args ->
            asked += m.name to args!!.toList()
            Single.just(SuggestedPackagesMapper(SuggestedPackagesResponse(listOf(prineVia("a"), prineVia("b")), SuggestedPackagesMeta(9.0))))
        } as OnlinePackageRepository
        val viewModel = PackagesViewModel(PackageUsageUseCase(repository, singles), PackagesUseCase(repository, singles))

        // The Int arguments reach the repository as Long, so 12 and 3 are sent as 12L and 3L, with
        // the null kept in the middle.
        viewModel.getSuggestedPackages(ViewGrowthObject(77, packageCode = "b"), 12, null, 3)
        // Without a province or a city nothing is asked.
        viewModel.getSuggestedPackages(null, 12, null, null)

        assertEquals(listOf("getSuggestedPackages" to listOf(12L, null, 3L)), asked)
        val packages = viewModel.suggestedPackages.value!!
        // The meta's 9.0 is copied to each package, the growth object's 77 becomes each adId, and
        // only b, the growth object's packageCode, starts selected.
        assertEquals(listOf(9.0, 9.0), packages.map { it.vat })
        assertEquals(listOf(77L, 77L), packages.map { it.adId })
        assertEquals(listOf(false, true), packages.map { it.isSelected })
        // payPrice is 4000, the value after 5000 in the response.
        assertEquals(4000L, packages[0].payPrice)
        assertFalse(viewModel.isLoading.value!!)
    }

    @Test
    fun aFailedSuggestionRequestDisablesPayAndTellsItsMessage() {
        // Every call fails, with a message that the view model does not pass on.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnlinePackageRepository::class.java)) { _, _, _ ->
            Single.error<Any>(IllegalStateException("no packages here"))
        } as OnlinePackageRepository
        val viewModel = PackagesViewModel(PackageUsageUseCase(repository, singles), PackagesUseCase(repository, singles))
        viewModel.getSuggestedPackages(null, 12, 1, null)
        assertEquals(false, viewModel.requestState.value)
        // The event carries the generic ERROR_HAPPENED_MESSAGE rather than the exception's text,
        // and getContentIfNotHandled hands it out on this first read.
        assertEquals(ErrorCode.ERROR_HAPPENED_MESSAGE, viewModel.wrappedEvent.value!!.getContentIfNotHandled())
    }

    @Test
    fun aPickedPackageIsTheOneToPayForUntilTheRowIsReset() {
        // Both repositories answer null to any call, so only click handling is exercised here.
        val viewModel = PackagesViewModel(
            PackageUsageUseCase(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnlinePackageRepository::class.java)) { _, _, _ -> null } as OnlinePackageRepository, singles),
            PackagesUseCase(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnlinePackageRepository::class.java)) { _, _, _ -> null } as OnlinePackageRepository, singles)
        )
        // A package mapped with no meta, used only as the payload of the select action.
        val picked = SuggestedPackagesMapper(SuggestedPackagesResponse(listOf(prineVia("a")), null)).data!!.single()

        // A select action stores its package as prineVia, and a ResetSelectionEvent sets it back
        // to null.
        viewModel.observeClicks(Observable.just<Any>(PrineViaSelectAction(picked)))
        assertEquals(picked, viewModel.prineVia)
        viewModel.observeClicks(Observable.just<Any>(ResetSelectionEvent()))
        assertNull(viewModel.prineVia)
    }

    @Test
    fun packageRowsShowNameFeaturesAndPriceAndATapPicksThePackage() {
        val activity = Robolectric.buildActivity(PackagesAndPaymentsTest.Host::class.java).setup().get()
        val viewModel = PackagesViewModel(
            PackageUsageUseCase(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnlinePackageRepository::class.java)) { _, _, _ -> null } as OnlinePackageRepository, singles),
            PackagesUseCase(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnlinePackageRepository::class.java)) { _, _, _ -> null } as OnlinePackageRepository, singles)
        )
        val gold = PrineViaObject("g", "Gold", null, 5000, null, 0, listOf(PrineViaItemObject("Bump", null, 3, 3, null, "bump", null)))
        // Each view holder's click stream is passed to observeClicks, so a row tap reaches the
        // view model the same way the pushed actions did in the previous test.
        val adapter = PrineViaSelectAdapter { viewModel.observeClicks(it.observeClicks()) }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        adapter.setDomainItems(listOf(gold))
        // Measuring and laying out creates the rows, and idling the main looper then lets posted
        // work run before the rows are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 3000)
        shadowOf(Looper.getMainLooper()).idle()

        val row = list.getChildAt(0)
        val texts = mutableListOf<String>()
        // Walks the row depth first and gathers the text of every TextView, so the check does not
        // depend on which view shows the name or the feature.
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(row)
        assertTrue(texts.containsAll(listOf("Gold", "Bump")))
        // Tapping the row selects the very object passed to setDomainItems.
        row.performClick()
        assertEquals(gold, viewModel.prineVia)
        // The packages screens' own layouts bind.
        val inflater = activity.layoutInflater
        // Generated binding classes throw when a required view is missing, whether they are
        // reached through bind or inflate, so each of these calls fails the test if its layout and
        // its binding disagree.
        FragmentPackagesBinding.bind(inflater.inflate(R.layout.fragment_packages, null))
        FBatchApplyBinding.inflate(inflater, null, false)
        AdapterBatchApplyingBinding.bind(inflater.inflate(R.layout.adapter_batch_applying, null))
        AdapterBatchApplyingDescriptionBinding.bind(inflater.inflate(R.layout.adapter_batch_applying_description, null))
        BottomSheetPackageMoreInfoBinding.inflate(inflater, null, false)
        ItemPackageMoreInfoLayoutBinding.bind(inflater.inflate(R.layout.item_package_more_info_layout, null))
        ItemSideBinding.inflate(inflater, null, false)
    }
}
