/*
 * Runs the base view model's onError through an InfoDialogViewModel whose analytics dispatcher
 * appends every tracked event to a list, and whose connectivity use case always answers online.
 * Each test passes one throwable to onError, then checks which LiveData it set
 * (unauthenticatedEvent, errorEvent, networkErrorCode) and whether a page_error event reached
 * analytics. The last test checks tag-keyed disposal. The view model and the event list are
 * fields, so every test starts with no events and empty LiveData.
 */
package com.lorvotro.presentation.common.view

import app.connectivity.SystemInfoDataSource
import app.rx.SingleTransformerBase
import com.lorvotro.analytics.base.AnalyticsParams
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.analytics.base.ListingPriceInfo
import com.lorvotro.common.error.ErrorCode
import com.lorvotro.common.error.UnAuthorizedException
import com.lorvotro.core.common.general.error.ErrorThrowable
import com.lorvotro.core.common.general.error.SendLinkTagException
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel
import domain.SystemInfoRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposables
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import system.info.SystemInfoFetchUseCase

/** BaseViewModel.onError: which errors raise which event, what reaches analytics; tagged subscriptions. */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    /**
     * Each tracked event is stored as its name and parameter map, in order. The tests need this
     * list either empty or holding exactly one entry.
     */
    private val events = mutableListOf<Pair<String, Map<*, *>?>>()
    /**
     * A dynamic proxy of AnalyticsParams where only pageError answers a name, "page_error", and
     * every other method answers null. This lets the generic-error test find the event by that
     * name.
     */
    private val names = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsParams::class.java)) { _, m, _ ->
        if (m.name == "pageError") "page_error" else null
    } as AnalyticsParams

    private val viewModel = InfoDialogViewModel().apply {
        analytics = EventDispatcher().apply {
            addProvider(object : AnalyticsTracker {
                // getKeys throws, so a test fails if any error path it drives reads the keys.
                override fun getKeys(): ListingPriceInfo = throw UnsupportedOperationException()
                override fun getSession() = names
                override fun setUserProperty(name: String, value: String) = Unit
                override fun trackEvent(name: String, params: MutableMap<Any?, Any?>?) { events += name to params }
            })
        }
        // Network state is always "online", so any connectivity check made through this use case
        // sees the device as connected.
        val online = object : SystemInfoDataSource { override fun getNetworkState() = Single.just("online") }
        // The transformer returns its upstream unchanged and adds no scheduler, so the single runs
        // where it is subscribed.
        connectivityUseCase = SystemInfoFetchUseCase(
            object : SystemInfoRepository { override fun getSystemInfoDataSource() = online },
            @Suppress("UNCHECKED_CAST")
            object : SingleTransformerBase() { override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream }
        )
    }

    @Test
    fun unauthenticatedOnlyRaisesItsEvent() {
        // A 401 unauthorized error must raise only the unauthenticated event and leave errorEvent
        // unset.
        viewModel.onError(UnAuthorizedException("401"))
        assertTrue(viewModel.unauthenticatedEvent.value!!.peekContent())
        assertNull(viewModel.errorEvent.value)
    }

    @Test
    fun emptyResultsAreIgnoredAndSendLinkTagShowsItsOwnText() {
        // An empty-state error code raises no error event at all.
        viewModel.onError(ErrorThrowable(ErrorCode.ERROR_EMPTY_STATE, "empty"))
        assertNull(viewModel.errorEvent.value)

        // The send-link exception shows its own message as the error text. Neither this case nor
        // the empty one is reported to analytics.
        viewModel.onError(SendLinkTagException("link sent"))
        assertEquals("link sent", viewModel.errorEvent.value!!.text)
        assertTrue(events.isEmpty())
    }

    @Test
    fun networkErrorsSetTheCodeAndAreNotReportedByDefault() {
        // An IOException maps to the IO message and sets the IO code on networkErrorCode, with
        // nothing tracked.
        viewModel.onError(IOException("offline"))
        assertEquals(ErrorCode.ERROR_IO_MESSAGE, viewModel.errorEvent.value!!.text)
        assertEquals(ErrorCode.ERROR_IO, viewModel.networkErrorCode.value)
        assertTrue(events.isEmpty())
    }

    @Test
    fun otherErrorsShowTheGenericMessageAndReachAnalyticsAsPageError() {
        // An unclassified exception shows the generic message and leaves the network code null.
        viewModel.onError(IllegalStateException("boom"))
        assertEquals(ErrorCode.ERROR_HAPPENED_MESSAGE, viewModel.errorEvent.value!!.text)
        assertNull(viewModel.networkErrorCode.value)
        // single() fails unless exactly one event was tracked. Its params carry the code as a
        // string under errorCode and the generic message under errorMessage.
        val (name, params) = events.single()
        assertEquals("page_error", name)
        assertEquals(ErrorCode.ERROR_HAPPENED.toString(), params!!["errorCode"])
        assertEquals(ErrorCode.ERROR_HAPPENED_MESSAGE, params["errorMessage"])
    }

    @Test
    fun aTagKeepsOneLiveSubscription() {
        // Both disposables go under the same tag. Adding the second disposes the first, so only
        // the latest stays live.
        val first = Disposables.empty()
        val second = Disposables.empty()
        with(viewModel) {
            first.addDisposable("load")
            second.addDisposable("load")
            // A tag that was never added disposes nothing, so second must still be live
            // afterwards.
            disposeByTag("unknown")
        }
        assertTrue(first.isDisposed)
        assertFalse(second.isDisposed)
        viewModel.disposeByTag("load")
        assertTrue(second.isDisposed)
    }
}
