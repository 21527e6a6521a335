/*
 * Exercises the report-listing screen on two paths: the view model, built over proxy repositories,
 * and the adapter laid out in a real RecyclerView inside a Robolectric activity. In the first
 * test, the view model's complaintTypes list feeds the adapter. The actions each view holder emits
 * are collected to check what a tap or an edit sends. The last test fills the view model's items
 * directly and reads the repository calls back from a shared list, checking that a report needs a
 * listing id and carries the user's email.
 */
package com.lorvotro.presentation.ui.reportlisting

import android.os.Looper
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.repository.DataRepository
import app.rx.FlowableTransformerBase
import app.rx.SingleTransformerBase
import app.usecase3.ReportListingUseCase
import app.usecase3.RepositoryFlowableUseCase
import app.usecase6.CountUseCase
import app.usecase6.FlowableRepositoryUseCase
import com.lorvotro.data.entity.model.remote.reportlisting.ReportListingResponse
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.reportlisting.ComplaintDescriptionObject
import com.lorvotro.domain.entity.reportlisting.ComplaintObject
import com.lorvotro.domain.entity.reportlisting.ReportListingHeaderObject
import com.lorvotro.domain.entity.reportlisting.ReportListingParams
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import com.lorvotro.presentation.ui.reportlisting.adapter.ReportCommentChangedAction
import com.lorvotro.presentation.ui.reportlisting.adapter.ReportListingAdapter
import com.lorvotro.presentation.ui.reportlisting.adapter.ReportReasonChangedAction
import com.lorvotro.presentation.ui.reportlisting.viewmodel.ReportListingViewModel
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.ReportListingRepository
import validation.isComplaintIdValid

/** The report-listing screen's list and its submit rule, through its adapter and view model. */
@RunWith(RobolectricTestRunner::class)
class ReportListingTest {

    /**
     * Identity transformers: the use cases' streams get no operators or schedulers from them.
     */
    private val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }
    private val flowables = object : FlowableTransformerBase() {
        override fun apply(upstream: Flowable<Any?>): Publisher<Any?> = upstream
    }

    /**
     * Unlike a name-only proxy, answer also gets the call's arguments, which are null for a method
     * without parameters.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })

    /**
     * Two reasons with ids 3 and 5. The list built from them puts them at positions 1 and 2, after
     * the header.
     */
    private val reasons = listOf(ComplaintObject(3, "Wrong price"), ComplaintObject(5, "Sold already"))

    /**
     * Every listing-repository call other than loadComplaintTypes adds its arguments to reports,
     * so the caller reads back exactly what a submit sent.
     */
    private fun viewModel(reports: MutableList<Any?>): ReportListingViewModel {
        val listings = proxy(ReportListingRepository::class.java) { name, args ->
            if (name == "loadComplaintTypes") Flowable.just(reasons)
            else { reports.addAll(args!!.toList()); Single.just(ReportListingResponse("Thanks", 1, 2, "today")) }
        }
        // Each call on the marker answers Flowable.just(1L), whatever the method.
        val users = proxy(DataRepository.UserMarker::class.java) { _, _ -> Flowable.just(1L) }
        // This email is the one expected later in the sent ReportListingParams.
        val user = UserObject(1, null, "a@b.example", null, null, null, null, false, false, "", null)
        // getUserMarker hands back the marker proxy, and any other call streams the single user.
        val data = proxy(DataRepository::class.java) { name, _ ->
            if (name == "getUserMarker") users else Flowable.just(user)
        }
        return ReportListingViewModel(RepositoryFlowableUseCase(listings, flowables), ReportListingUseCase(listings, singles),
            CountUseCase(data, flowables), FlowableRepositoryUseCase(data, flowables))
    }

    @Test
    fun listIsHeaderReasonsThenCommentAndAReasonTapSelectsIt() {
        val viewModel = viewModel(mutableListOf())
        var items: List<Any> = emptyList()
        // observeForever keeps the LiveData active, so the loaded value reaches items once the
        // looper is idled.
        viewModel.complaintTypes.observeForever { items = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(items[0] is ReportListingHeaderObject)
        assertEquals(reasons, items.subList(1, 3))
        assertTrue(items[3] is ComplaintDescriptionObject)

        val actions = mutableListOf<Any>()
        // The clicks of each holder the adapter creates are subscribed into actions, so one tap
        // should add exactly one entry.
        val adapter = ReportListingAdapter { holder -> holder.observeClicks().subscribe { actions += it } }
        adapter.setDomainItems(items)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        // A 600 by 2000 parent is tall enough for all four rows, so child index matches adapter
        // position: child 2 is reasons[1].
        activity.setContentView(FrameLayout(activity).apply { addView(list, 600, 2000) })
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring and laying out by hand makes the RecyclerView create and bind its children
        // now, before getChildAt is read.
        list.measure(600, 2000); list.layout(0, 0, 600, 2000)

        assertEquals(activity.getString(R.string.reportListing_title),
            list.getChildAt(0).findViewById<TextView>(R.id.reportHeaderTitle)!!.text.toString())
        assertEquals("Sold already", list.getChildAt(2).findViewById<TextView>(R.id.complaintTitle)!!.text.toString())
        list.getChildAt(2).performClick()
        // single() fails unless the tap produced exactly one action.
        val picked = actions.single() as ReportReasonChangedAction
        assertEquals(reasons[1], picked.complaint)
        // The selected types hold only the tapped reason, since none was picked before.
        assertEquals(listOf(reasons[1]), picked.selectedComplaintTypes)
    }

    /** The comment row, bound again as a reason tap refreshes the list, sends one action per edit. */
    @Test
    fun aReboundCommentRowSendsOneActionPerEdit() {
        val actions = mutableListOf<Any>()
        val adapter = ReportListingAdapter { holder -> holder.observeClicks().subscribe { actions += it } }
        // Header, one reason, then the comment row, which is child 2 once laid out.
        adapter.setDomainItems(listOf(ReportListingHeaderObject(), reasons[0], ComplaintDescriptionObject()))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 600, 2000) })
        // Each call idles and lays the list out again, so after a rebind it returns the comment
        // row's current EditText.
        fun comment(): EditText {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(600, 2000); list.layout(0, 0, 600, 2000)
            return list.getChildAt(2).findViewById<EditTextComponent>(R.id.reportCommentInput)!!.getInputViewEditText()
        }
        comment().setText("Fake")
        // Drops the action from the first edit, so only what follows the rebind is counted.
        actions.clear()
        // Rebinds every row. A listener kept from the first bind alongside the new one would make
        // the next edit send two actions, and single() below would fail.
        adapter.notifyDataSetChanged()
        comment().setText("Fake ad")
        assertEquals("Fake ad", (actions.single() as ReportCommentChangedAction).complainComment.single().comment)
    }

    @Test
    fun reportIsSentOnlyForAListingWithTheLastChosenReasonTheCommentAndTheUsersEmail() {
        val reports = mutableListOf<Any?>()
        val viewModel = viewModel(reports)
        // Items are filled directly with one reason, id 5, and a comment, instead of through taps
        // and edits.
        viewModel.items += ComplaintObject(5, "Sold already")
        viewModel.items += ComplaintDescriptionObject().apply { comment = "called twice" }

        // No listing id yet: nothing is sent.
        viewModel.submitReport()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any?>(), reports)

        // Once adId is set, the proxy records the call's arguments in order. First comes the id as
        // a Long, then params built from the user's email, the comment and the reason ids.
        viewModel.adId = 42
        viewModel.submitReport()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(42L, ReportListingParams("a@b.example", "called twice", listOf(5L))), reports)
        assertEquals(true, viewModel.success.value)
        // The text shown comes from the response's first field.
        assertEquals("Thanks", viewModel.errorEvent.value!!.text)

        // The submit button is enabled only for a real reason id.
        assertTrue(5L.isComplaintIdValid())
        // Zero counts as no reason chosen.
        assertEquals(false, 0L.isComplaintIdValid())
    }
}
