/*
 * Tests helpers and widgets of the older screens under Robolectric. Covered are the list adapter
 * base's lookups and removals, the end-message row holder, the ScreenUtils helpers and the RxJava
 * call adapter that wraps Retrofit failures. The tests also check the image grid's item count, the
 * posted listing's JSON, a message dialog, the support menu and the new-listing pager. The adapter
 * test uses a minimal subclass with empty holders. The call-adapter test drives the real adapter
 * with a Call that either returns or throws a chosen result.
 */
package com.lorvotro.mobile.old

import androidx.navigation.ScreenUtils
import com.lorvotro.mobile.adapters.NewImageAdapter
import com.lorvotro.mobile.feature.offer.model.OfferImageUpload
import com.lorvotro.mobile.items.NewOfferImageItem
import com.lorvotro.mobile.items.mv3.PostOfferDetail
import com.lorvotro.mobile.network.RetrofitException
import com.lorvotro.mobile.network.RxErrorHandlingCallAdapterFactory
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.net.SocketTimeoutException
import com.lorvotro.mobile.feature.details.adapter.BaseRecyclerAdapter
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.details.holder.EmptyDataHolder
import com.lorvotro.mobile.feature.home_serp.data.SerpDividerData
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferMessageData
import com.lorvotro.mobile.feature.home_serp.holder.SerpOfferMessageViewHolder
import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType
import com.lorvotro.mobile.R
import com.lorvotro.mobile.dialogs.OKMessageDialog
import com.lorvotro.mobile.fragments.SupportContactMenuFragment
import com.lorvotro.mobile.mvp.ui.NewOfferFragment
import com.lorvotro.mobile.pageadapters.NewOfferPageAdapter
import android.content.Intent
import android.support.v4.view.ViewPager
import android.os.Bundle
import android.os.Looper
import android.support.v4.app.FragmentActivity
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules of the older screens' helpers and list adapter base. */
@RunWith(RobolectricTestRunner::class)
class OldScreensTest {
    /**
     * The smallest concrete adapter possible: holders are empty views and binding does nothing,
     * since the test only reads the data list.
     */
    private class Adapter : BaseRecyclerAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> = EmptyDataHolder(View(parent.context))
        override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*>, position: Int) = Unit
    }

    @Test
    fun rowsAreFoundByTheirLayoutTypeAndPosition() {
        val adapter = Adapter()
        val message = SerpOfferMessageData("end")
        // Rows in order: divider at 0, message at 1, divider at 2.
        adapter.addAll(listOf<BaseRecyclerData>(SerpDividerData(), message, SerpDividerData()))
        // Given a view type, find returns all matching rows; given a row object, it returns that
        // row's position.
        assertEquals(2, adapter.find(SerpDividerData.VIEW_TYPE).size)
        assertEquals(1, adapter.find(message))
        assertEquals(message.type, adapter.getItemViewType(1))
        // Removing row 0 shifts the message from position 1 to 0, which the next lookup checks.
        adapter.removeAt(0)
        assertEquals(0, adapter.find(message))
        adapter.removeAll()
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun endMessageRowShowsItsTextAndReportsClicks() {
        val context = RuntimeEnvironment.getApplication()
        // Inflated with a parent for layout params but not attached to it.
        val view = LayoutInflater.from(context).inflate(R.layout.item_end_message, FrameLayout(context), false)
        val holder = SerpOfferMessageViewHolder(view)
        val actions = mutableListOf<Action>()
        // Subscribed before binding and clicking so the click's action is collected.
        holder.observe().subscribe { actions.add(it) }

        holder.onBind(SerpOfferMessageData("No more listings"))
        val text = view.findViewById<TextView>(R.id.text)!!
        assertEquals("No more listings", text.text.toString())
        // One click must yield exactly one action, of type SERP_MESSAGE_CLICKED.
        text.performClick()
        assertEquals(listOf(ActionType.SERP_MESSAGE_CLICKED), actions.map { it.type })
    }

    @Test
    fun digitsAndEmailsAreNormalised() {
        assertEquals("0912 345", ScreenUtils.a("۰۹۱۲ ٣٤٥"))
        assertEquals("12", ScreenUtils.b(" ۱۲ "))
        // Surrounding spaces do not make an address invalid, while one with nothing after the @ is
        // rejected.
        assertTrue(ScreenUtils.isValidEmail(" user@mail.example "))
        assertFalse(ScreenUtils.isValidEmail("user@"))
        assertTrue(ScreenUtils.a(emptyList<Any>()))
        assertFalse(ScreenUtils.a(listOf(1)))
        assertTrue(ScreenUtils.a(RuntimeEnvironment.getApplication()) >= 2)
    }

    /**
     * Only its method's generic return type, Single<String>, is used, to ask the factory for an
     * adapter.
     */
    private interface Api { fun get(): Single<String> }

    /** A call that answers with [result] or throws it. */
    private class FakeCall(private val result: Any) : Call<String> {
        @Suppress("UNCHECKED_CAST")
        override fun execute(): Response<String> = (result as? Throwable)?.let { throw it } ?: result as Response<String>
        /**
         * Only the synchronous path is supported; an adapter that enqueued would get this
         * exception.
         */
        override fun enqueue(callback: Callback<String>) = throw UnsupportedOperationException()
        override fun isExecuted() = false
        override fun cancel() = Unit
        override fun isCanceled() = false
        /**
         * A clone answers with the same result as the original.
         */
        override fun clone(): Call<String> = FakeCall(result)
        override fun request() = okhttp3.Request.Builder().url("http://localhost/").build()
        override fun timeout() = okio.Timeout.NONE
    }

    private fun failureOf(result: Any): RetrofitException {
        // The Retrofit instance is only needed as an argument to get(); no request is sent.
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
        val type = Api::class.java.getMethod("get").genericReturnType
        @Suppress("UNCHECKED_CAST")
        val adapter = RxErrorHandlingCallAdapterFactory.create().get(type, emptyArray(), retrofit) as retrofit2.CallAdapter<String, Single<String>>
        // test() subscribes, and single() requires exactly one error, so a success also fails
        // here, as does a non-RetrofitException error.
        return adapter.adapt(FakeCall(result)).test().errors().single() as RetrofitException
    }

    @Test
    fun apiFailuresBecomeRetrofitExceptionsOfTheirKind() {
        // A 404 with an empty body must become an HTTP failure that keeps the code and the
        // request's URL.
        val http = failureOf(Response.error<String>(404, ResponseBody.create(null, "")))
        assertEquals(RetrofitException.Kind.HTTP, http.kind)
        assertEquals(404, http.code)
        assertEquals("http://localhost/", http.url)
        // SocketTimeoutException is also an IOException, yet it must map to TIMEOUT, while a plain
        // IOException maps to NETWORK.
        assertEquals(RetrofitException.Kind.TIMEOUT, failureOf(SocketTimeoutException("slow")).kind)
        assertEquals(RetrofitException.Kind.NETWORK, failureOf(IOException("down")).kind)
    }

    @Test
    fun imageGridAddsAnEmptyRowUntilTheLimitAndShowsAtMostEightSlots() {
        val context = RuntimeEnvironment.getApplication()
        // Builds n images keyed k0, k1 and so on; only the first is created with true.
        fun items(n: Int) = ArrayList(List(n) { NewOfferImageItem(OfferImageUpload("k$it", null, null, null), it == 0) })
        // Expected counts: 0 items with (8, 4) give 4, 5 items give 8, 3 items with (3, 1) give 3,
        // and 9 items with (20, 2) are capped at 8.
        assertEquals(4, NewImageAdapter(context, items(0), null, 8, 4).itemCount)
        assertEquals(8, NewImageAdapter(context, items(5), null, 8, 4).itemCount)
        assertEquals(3, NewImageAdapter(context, items(3), null, 3, 1).itemCount)
        assertEquals(8, NewImageAdapter(context, items(9), null, 20, 2).itemCount)
    }

    @Test
    fun postedListingJsonCarriesNullsOnlyWhenAsked() {
        val offer = PostOfferDetail()
        offer.setTitle("Bike")
        offer.setMobileNumber("0912")
        // Without nulls, the mobile number is written under "telephone" and the unset description
        // is left out.
        val plain = offer.toJsonString(false)
        assertTrue(plain.contains("\"telephone\":\"0912\""))
        assertFalse(plain.contains("description"))
        // With nulls requested, the unset description appears as an explicit null.
        assertTrue(offer.toJsonString(true).contains("\"description\":null"))
    }

    /** The support image view in the message dialog's layout does not inflate here, so a plain view stands in. */
    class PlainMessageDialog : OKMessageDialog() {
        /**
         * onCreateView returns a bare view so only showing and dismissing the dialog is exercised.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(inflater.context)
    }

    @Test
    fun messageDialogCanBeDismissed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PlainMessageDialog()
        dialog.show(activity.supportFragmentManager, "OKMessageDialog")
        // Runs the show transaction now so the dialog is added before dismiss is called.
        activity.supportFragmentManager.executePendingTransactions()
        dialog.dismiss()
        // The removal is applied when the main looper runs, so it must idle before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("OKMessageDialog"))
    }

    @Test
    fun supportMenuCallOptionOpensTheDialler() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SupportContactMenuFragment.newInstance(null)).commitNow()
        activity.findViewById<View>(R.id.callSupport)!!.performClick()
        // The tap guard lets the next tap through once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity is null when nothing started, and the ?. turns that into a failed
        // equality.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity?.action)
    }

    @Test
    fun newListingPagerBuildsItsPageInTheGivenFragmentManager() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The pager gets a generated id so it has one when the page fragment is placed in it.
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        // An anonymous subclass over the activity's fragment manager; the page must be built there
        // as a NewOfferFragment.
        val adapter = object : NewOfferPageAdapter(activity.supportFragmentManager) {}
        assertTrue(adapter.instantiateItem(pager, 0) is NewOfferFragment)
    }
}
