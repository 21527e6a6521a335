/*
 * Checks the flow for applying a package to ads in two parts. BatchApplyViewModel collects feature
 * picks per listing into batchFeatures and sends them with a package code through a proxy
 * OnlinePackageRepository, and every call to that proxy succeeds with Unit. BatchItemViewDialog is
 * shown in a bare Host activity, and its RecyclerView is measured and laid out by hand so that
 * rows exist. Taps on those rows are then checked for the selection mark, for the cover on
 * features with no uses left, and for the delayed click that reaches the dialog's holder callback.
 */
package com.lorvotro.presentation.ui.lormedor

import android.os.Looper
import app.rx.SingleTransformerBase
import app.usecase.packages.BatchApplyUseCase
import app.usecase.packages.PackageDetailsUseCase
import com.lorvotro.domain.entity.lormedor.batchapply.BatchApplyRequestObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchFeaturesObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemObject
import com.lorvotro.presentation.ui.lormedor.batchapply.viewmodel.BatchApplyViewModel
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemDetailObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.lormedor.batchapply.dialog.view.BatchItemViewDialog
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.OnlinePackageRepository

/** Applying a package to ads: the features picked per listing and the request sent for them. */
@RunWith(RobolectricTestRunner::class)
class BatchApplyTest {

    /**
     * Passes each Single through unchanged, so no scheduler is introduced.
     */
    private val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }

    /**
     * The slug fills both of its string slots, and parentId carries the listing id that picks are
     * grouped by.
     */
    private fun item(listing: Long, slug: String, selected: Boolean) =
        BatchItemObject(1, true, slug, null, slug, null, 1, null, null, null, parentId = listing, isSelected = selected)

    @Test
    fun picksAreGroupedPerListingAndAListingLeftWithoutFeaturesIsDropped() {
        val sent = mutableListOf<Any?>()
        // Records the arguments of batchApply only; every method, recorded or not, answers
        // Single.just(Unit).
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnlinePackageRepository::class.java)) { _, m, args ->
            if (m.name == "batchApply") sent.addAll(args!!)
            Single.just(Unit)
        } as OnlinePackageRepository
        val viewModel = BatchApplyViewModel(PackageDetailsUseCase(repository, singles), BatchApplyUseCase(repository, singles))

        viewModel.addToBatchItems(item(7, "bump", true))
        viewModel.addToBatchItems(item(7, "ladder", true))
        viewModel.addToBatchItems(item(9, "bump", true))
        // Listing ids become strings, and within each listing the features stay in pick order;
        // listing 7 comes before listing 9.
        assertEquals(listOf(BatchFeaturesObject("7", listOf("bump", "ladder")), BatchFeaturesObject("9", listOf("bump"))), viewModel.batchFeatures)
        assertEquals(true, viewModel.applyEnabled.value)

        viewModel.addToBatchItems(item(9, "bump", false))
        // Unselecting the only feature of listing 9 removes that listing's entry altogether rather
        // than leaving an empty feature list.
        assertEquals(listOf(BatchFeaturesObject("7", listOf("bump", "ladder"))), viewModel.batchFeatures)

        viewModel.batchApply("gold")
        // Idling the main looper runs whatever the request posted back to the main thread before
        // the sent arguments and the loading flag are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The repository receives the package code followed by a request wrapping the current
        // batchFeatures, which by now holds only listing 7.
        assertEquals(listOf("gold", BatchApplyRequestObject(viewModel.batchFeatures)), sent)
        assertEquals(false, viewModel.applyLoading.value)
    }

    class Host : AppCompatActivity(), HasAndroidInjector {
        /**
         * The injector ignores every instance it is given, so fragments asking this host for
         * injection get nothing injected.
         */
        override fun androidInjector() = AndroidInjector<Any> { }
    }

    @Test
    fun aFeatureWithUsesLeftIsMarkedAndSentWhenTappedAndOneWithoutIsCovered() {
        // free has 2 uses left and spent has 0; spent also has x2 as its fourth value, which its
        // row title shows after the name.
        val free = BatchItemDetailObject(3, true, "bump", null, "Bump", null, 2, null, null, null)
        val spent = BatchItemDetailObject(3, true, "ladder", "x2", "Ladder", null, 0, null, null, null)
        val sent = mutableListOf<Any>()
        // The factory argument receives each view holder, and its click stream is subscribed so
        // that tapped items land in sent.
        val dialog = BatchItemViewDialog { holder -> (holder as com.lorvotro.presentation.adapter.ViewHolderBase).observeClicks().subscribe { sent += it } }
        dialog.arguments = Bundle().apply {
            putSerializable("KEY_BATCH_ITEM", BatchItemObject(3, true, "bump", null, "Bumps", null, 2, null, null, null, groupByFeatureType = listOf(free, spent)))
        }
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        dialog.showNow(activity.supportFragmentManager, "batch")
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        assertEquals("Bumps", view.findViewById<TextView>(R.id.title)!!.text.toString())
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        // RecyclerView creates its child rows only during layout, so a fixed 600 by 2000 pass is
        // needed before getChildAt returns anything.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 2000)

        assertEquals("Ladder x2", list.getChildAt(1).findViewById<TextView>(R.id.batchItemDetailTitle)!!.text.toString())
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.batchItemDetailCover)!!.visibility)
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.batchItemDetailCover)!!.visibility)

        list.getChildAt(0).performClick()
        // The click is not delivered at once; only after the main looper advances 300 ms does free
        // reach sent, by then marked selected.
        assertEquals(emptyList<Any>(), sent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf<Any>(free), sent)
        assertEquals(true, free.selected)
    }

    @Test
    fun aFeatureTappedTwiceLosesItsMark() {
        val free = BatchItemDetailObject(3, true, "bump", null, "Bump", null, 2, null, null, null)
        val dialog = BatchItemViewDialog()
        dialog.arguments = Bundle().apply {
            putSerializable("KEY_BATCH_ITEM", BatchItemObject(3, true, "bump", null, "Bumps", null, 2, null, null, null, groupByFeatureType = listOf(free)))
        }
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        dialog.showNow(activity.supportFragmentManager, "batch")
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 2000)
        val mark = list.getChildAt(0).findViewById<View>(R.id.batchItemDetailIconTextView)!!

        // Here the mark shows right after the tap without advancing the looper, and a second tap
        // clears both the mark and the selected flag.
        list.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, mark.visibility)
        list.getChildAt(0).performClick()
        assertEquals(false, free.selected)
        assertEquals(View.GONE, mark.visibility)
    }
}
