/*
 * Checks the app's navigation resources and two main-screen helpers. Graphs are inflated by
 * NavInflater against a NavigatorProvider that knows the graph, fragment and dialog navigators, so
 * destinations, start points, actions and deep links can be read without hosting any fragment. The
 * bottom navigation menu is inflated into a real Menu, and each item id is looked up in the tabs
 * graph. ChatUnreadCountViewModel is driven by a PublishProcessor through a proxy repository.
 * MainFragmentDestinationListener is fed synthetic destinations so the test can count the
 * analytics events it sends.
 */
package com.lorvotro.presentation.ui.main

import android.net.Uri
import android.view.MenuInflater
import android.view.View
import android.widget.PopupMenu
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import android.os.Looper
import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import com.lorvotro.domain.usecases.notifications.ClearNotificationsUseCase
import com.lorvotro.domain.usecases.notifications.GetNotificationsUseCase
import com.lorvotro.analytics.base.AnalyticsParams
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.main.fragment.view.MainFragment
import com.lorvotro.presentation.ui.main.fragment.view.MainFragmentDestinationListener
import androidx.navigation.NavController
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import org.reactivestreams.Publisher
import org.robolectric.Shadows.shadowOf
import repositories.NotificationRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The graphs MainActivity and MainFragment host, read the way their NavHostFragments read them. */
@RunWith(RobolectricTestRunner::class)
class MainNavigationTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Stands for the fragment and dialog navigators: only the graph's shape is read. */
    private class PlainNavigator(private val kind: String) : Navigator<NavDestination>() {
        // Creates plain destinations tagged with the navigator name, which is enough for
        // NavInflater to build nodes with ids, actions and deep links.
        override fun createDestination() = NavDestination(kind)
    }

    /**
     * A graph tag whose navigator is not registered here makes inflation fail, so any other
     * navigator kind used in these graphs has to be added to the provider.
     */
    private fun inflate(graphRes: Int): NavGraph {
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator("fragment", PlainNavigator("fragment"))
        provider.addNavigator("dialog", PlainNavigator("dialog"))
        return NavInflater(context, provider).inflate(graphRes)
    }

    /**
     * Both lookups use !!, so a missing node or action fails the test with an exception rather
     * than an assertion.
     */
    private fun NavGraph.actionTarget(from: Int, action: Int) = findNode(from)!!.getAction(action)!!.destinationId

    @Test
    fun activityGraphStartsAtTheShellAndHoldsWhatMainActivityOpens() {
        val graph = inflate(R.navigation.navigation_graph)
        assertEquals(R.id.mainFragmentNavigation, graph.startDestinationId)
        assertEquals(R.id.updateFragment, graph.actionTarget(R.id.mainFragmentNavigation, R.id.action_mainFragment_to_updateFragment))
        assertEquals(R.id.infoDialog, graph.actionTarget(R.id.mainFragmentNavigation, R.id.action_mainFragment_to_infoDialog))
        // MainActivity's deep-link destinations sit directly in the graph, where NavController.navigate(id) finds them.
        listOf(R.id.serpFragment, R.id.shopPageFragment, R.id.sellerFragment, R.id.internalWebViewFragment)
            .forEach { assertNotNull(graph.findNode(it)) }
    }

    @Test
    fun everyBottomNavigationItemIsATabOfTheTabsGraph() {
        val graph = inflate(R.navigation.shey_nav_graph)
        // PopupMenu supplies a real Menu instance to inflate the bottom navigation resource into;
        // the anchor view is never shown.
        val menu = PopupMenu(context, View(context)).menu
        MenuInflater(context).inflate(R.menu.bottom_navigation, menu)
        // Five items, and the id of each one must name a node of the tabs graph.
        assertEquals(5, menu.size())
        (0 until menu.size()).forEach { assertNotNull(graph.findNode(menu.getItem(it).itemId)) }

        assertEquals(R.id.fragmentHome, graph.startDestinationId)
        // The home tab is itself a nested graph, so its actions are looked up from its own start
        // destination.
        val home = graph.findNode(R.id.fragmentHome) as NavGraph
        assertEquals(R.id.ads, home.startDestinationId)
        assertEquals(R.id.adDetailsFragment, home.actionTarget(R.id.ads, R.id.actionAdsFragmentToAdDetailsFragment))
        assertEquals(R.id.serpFragment, home.actionTarget(R.id.ads, R.id.actionAdsFragmentToSerpFragment))
        // MainFragment's location-picker path navigates by this URI.
        assertTrue(graph.findNode(R.id.webViewFragment)!!.hasDeepLink(Uri.parse("android-app://app.example/webViewFragment")))
    }

    @Test
    fun unreadChatBadgeFollowsTheCountKeepsItOnErrorAndRefreshAsksTheRepository() {
        val counts = PublishProcessor.create<Int>()
        var refreshes = 0
        // Any method other than the count stream and the refresh throws, so the test fails if the
        // view model calls anything else.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "getNotificationsCount" -> counts
                "refreshUnreadCount" -> Completable.fromAction { refreshes++ }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as NotificationRepository
        val flowable = object : FlowableTransformerBase() {
            override fun apply(upstream: Flowable<Any>): Publisher<Any> = upstream
        }
        val completable = object : CompletableTransformerBase() {
            override fun apply(upstream: Completable): CompletableSource = upstream
        }
        val viewModel = ChatUnreadCountViewModel(GetNotificationsUseCase(repository, flowable), ClearNotificationsUseCase(repository, completable))
        val badge = viewModel.unreadCountLazy.value
        // observeForever makes the LiveData active without a lifecycle owner; the observer itself
        // does nothing.
        badge.observeForever {}
        counts.onNext(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, badge.value)
        // An error on the count stream leaves the last value, 3, in place instead of clearing or
        // resetting it.
        counts.onError(RuntimeException())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, badge.value)
        // The refresh completes inside the call, so the counter is checked without idling the
        // looper.
        viewModel.refreshUnreadCount()
        assertEquals(1, refreshes)
    }

    @Test
    fun homeIsReportedOnArrivalButNotOnReturnFromAListingOrFavourites() {
        val sent = mutableListOf<String>()
        // Answers every call with the name of the method called.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsParams::class.java)) { _, m, _ -> m.name }
        // getSession hands back that session, and trackEvent records its first argument as the
        // event name.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, m, a ->
            when (m.name) { "getSession" -> session; "trackEvent" -> sent.add(a[0] as String); else -> null }
        } as AnalyticsTracker
        val fragment = MainFragment().apply { analytics = EventDispatcher().apply { addProvider(tracker) } }
        val listener = MainFragmentDestinationListener(fragment)
        val controller = NavController(context)
        // Feeds the listener a fragment destination that carries only the given id and no
        // arguments.
        fun go(id: Int) = listener.onDestinationChanged(controller, NavDestination("fragment").apply { this.id = id }, null)

        go(R.id.ads)
        go(R.id.adDetailsFragment)
        go(R.id.ads)
        go(R.id.favorites)
        go(R.id.ads)
        // Of the three arrivals at ads, only the first sends an event; returning from
        // adDetailsFragment or favorites sends none.
        assertEquals(1, sent.size)
        go(R.id.fragmentProfile)
        go(R.id.ads)
        // Coming back from fragmentProfile sends a second event with the same name as the first,
        // and lastCount ends as the ads id.
        assertEquals(listOf("secondUntrackedEvent", "secondUntrackedEvent"), sent)
        assertEquals(R.id.ads, fragment.lastCount)
    }
}
