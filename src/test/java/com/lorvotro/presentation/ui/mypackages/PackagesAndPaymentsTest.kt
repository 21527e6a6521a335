/*
 * Renders the payments and active-packages screens in a Robolectric host that injects their
 * view-model factories, and checks the rows, paging and taps of their adapters. Other tests drive
 * the whole app against the ApiServer through startApp, tap and serverLog. show attaches a
 * fragment to a Host whose models map is set before the activity is set up, gives the fragment's
 * view a NavController, then idles the main looper. layout forces a fixed-size measure and layout
 * so the RecyclerView binds rows, and texts reads back what each row shows.
 */
package com.lorvotro.presentation.ui.mypackages

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crypto.dayDifference
import app.lormedor.adapter.ActivePackagesAdapter
import app.lormedor.adapter.BatchApplyItem
import app.lormedor.adapter.BuyAgainItem
import app.payments.adapter.MyPaymentsAdapter
import app.rx.SingleTransformerBase
import app.usecase.packages.PackagesSearchUseCase
import app.viewmodel.ViewModelProviderFactory
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.lormedor.BuyPackageObject
import com.lorvotro.domain.entity.lormedor.MyPackageItemsDetailObject
import com.lorvotro.domain.entity.lormedor.PackageResponseObject
import com.lorvotro.domain.entity.mypayments.MyPaymentObject
import com.lorvotro.domain.entity.mypayments.MyPaymentsObject
import com.lorvotro.domain.usecases.mypayments.GetMyPaymentListUseCase
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel
import com.lorvotro.presentation.ui.mypackages.active.view.MyActivePackagesFragment
import com.lorvotro.presentation.ui.mypackages.active.viewmodel.MyActivePackagesViewModel
import com.lorvotro.presentation.ui.mypayments.payments.view.MyPaymentsFragment
import com.lorvotro.presentation.ui.mypayments.payments.viewmodel.MyPaymentsViewModel
import com.lorvotro.presentation.ui.ScreenRulesTest
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Provider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.serverLog
import com.lorvotro.presentation.nav.shownTexts
import com.lorvotro.presentation.nav.startApp
import com.lorvotro.presentation.nav.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.PaymentClickAction
import repositories.MyPaymentsRepository
import repository.OnlinePackageRepository
import stubs.server.ApiServer

/** My packages and my payments: the lists their screens show, and what a tap on a row sends. */
@RunWith(RobolectricTestRunner::class)
class PackagesAndPaymentsTest {

    /**
     * Passes each Single through unchanged, so use cases subscribe without switching schedulers.
     */
    private val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }

    /**
     * Answers by method name only: every method of the proxied interface gets whatever answer
     * returns for that name, whatever its arguments.
     */
    private fun <T> proxy(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) })

    /** Stands for the graph's injectors: sets the fields they set on the screens. */
    class Host : AppCompatActivity(), HasAndroidInjector {
        // Read each time a target is injected, so it has to be filled before the activity is set
        // up and the fragment attached.
        var models: Map<Class<out ViewModel>, Provider<ViewModel>> = emptyMap()
        override fun androidInjector() = AndroidInjector<Any> { target ->
            val factory = ViewModelProviderFactory(models + (ChatUnreadCountViewModel::class.java to Provider<ViewModel> { ScreenRulesTest.unreadCount() }))
            // Only BaseFragment targets are supported; any other target fails this cast with a
            // ClassCastException.
            target as BaseFragment
            target.analytics = EventDispatcher()
            target.activityContext = this
            target.viewModelProviderFactory = factory
            when (target) {
                is MyPaymentsFragment -> { target.viewModelFactory = factory; target.toolbarPolicy = target }
                is MyActivePackagesFragment -> target.factory = factory
            }
        }
    }

    private fun show(fragment: Fragment, models: Map<Class<out ViewModel>, Provider<ViewModel>>): RecyclerView {
        val controller = Robolectric.buildActivity(Host::class.java)
        controller.get().models = models
        // setup takes the activity through create, start and resume before the fragment is added.
        val activity = controller.setup().get()
        // The screens read their back-stack values; a controller with no graph has none.
        fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
            if (owner != null) Navigation.setViewNavController(fragment.requireView(), NavController(activity))
        }
        // commitNow adds the fragment synchronously, so its view exists on return.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling runs the main-thread work the screen posted, such as results delivered on the
        // main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // The payments screen's list is listView and the packages screen's is
        // myActivePackagesRecyclerView; the !! fails the test if neither is found.
        return layout(fragment.requireView().findViewById<RecyclerView>(R.id.listView) ?: fragment.requireView().findViewById<RecyclerView>(R.id.myActivePackagesRecyclerView)!!)
    }

    private fun layout(list: RecyclerView): RecyclerView {
        // Exact specs of 600 by 3000 pixels size the list without a real window, so its layout
        // manager creates and binds child rows that getChildAt can return.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 3000)
        return list
    }

    /**
     * Walks the view tree depth-first in child order and collects the text of every TextView,
     * subclasses such as Button included; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    /**
     * The last flag is the only difference that matters here: tapping the true row sends a
     * PaymentClickAction with id 7, tapping the false one sends nothing.
     */
    private val withDetail = MyPaymentObject(7, "Bump x1", "10,000", "2024-01-02", null, true)
    private val withoutDetail = MyPaymentObject(8, "Label", "500", "2024-01-03", null, false)

    /**
     * Today plus ten days of milliseconds, formatted as a date in the default time zone, so
     * dayDifference gives 10 and the package row reads 10 days left.
     */
    private val daysAhead = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(System.currentTimeMillis() + 10L * 86_400_000))
    private val feature = MyPackageItemsDetailObject("bump", "Bump", null, 5, 3, null, null)
    /**
     * One package expiring at daysAhead with a single feature, whose 3 is the figure the active
     * row is expected to show.
     */
    private fun pack() = PackageResponseObject("c1", "p1", daysAhead, "Gold", "Cars", 1, null, null, "Tehran", 8, null, null, listOf(feature))

    @Test
    fun myPaymentsScreenListsTheLoadedPayments() {
        // Every repository call answers the same two payments, so the screen shows them whichever
        // method it uses to load.
        val repository = proxy(MyPaymentsRepository::class.java) { Single.just(MyPaymentsObject(listOf(withDetail, withoutDetail), "IRR", 2)) }
        val viewModel = MyPaymentsViewModel(GetMyPaymentListUseCase(repository, singles))
        val list = show(MyPaymentsFragment(), mapOf(MyPaymentsViewModel::class.java to Provider<ViewModel> { viewModel }))

        assertEquals(2, list.adapter!!.itemCount)
        // Each row's texts read in view order: title, date, then amount.
        assertEquals(listOf("Bump x1", "2024-01-02", "10,000"), texts(list.getChildAt(0)))
        assertEquals(listOf("Label", "2024-01-03", "500"), texts(list.getChildAt(1)))
    }

    @Test
    fun scrollingToTheEndOfMyPaymentsLoadsTheNextPageOnce() {
        // Eight payments under a count of 9, one more than the page holds.
        val firstPage = (1L..8L).map { MyPaymentObject(it, "Bump x$it", "500", "2024-01-0$it", null, false) }
        val nextPage = listOf(MyPaymentObject(9, "Label", "500", "2024-01-09", null, false))
        var pagesAsked = 0
        val repository = proxy(MyPaymentsRepository::class.java) {
            // refresh answers the first page; any other call counts as a next-page request, and
            // its result is delivered on the main thread, so it arrives only when the looper is
            // idled.
            if (it == "refresh") Single.just(MyPaymentsObject(firstPage, "IRR", 9))
            else { pagesAsked++; Single.just(MyPaymentsObject(nextPage, "IRR", 9)).observeOn(AndroidSchedulers.mainThread()) }
        }
        val viewModel = MyPaymentsViewModel(GetMyPaymentListUseCase(repository, singles))
        val list = show(MyPaymentsFragment(), mapOf(MyPaymentsViewModel::class.java to Provider<ViewModel> { viewModel }))
        shadowOf(Looper.getMainLooper()).idle()
        // The list is laid out again after the first page arrives, and the idle after it delivers
        // the main-thread answer of any next-page request.
        layout(list)
        shadowOf(Looper.getMainLooper()).idle()

        // Items must be the first page followed by the next, in order, and only one next-page call
        // may have been made across both layouts and idles.
        assertEquals(firstPage + nextPage, (list.adapter as MyPaymentsAdapter).items)
        assertEquals(1, pagesAsked)
    }

    /**
     * A seller without orders opens My payments: the titled page says so, its toolbar shows the whole title beside back
     * and no other button, and back returns to My account.
     */
    @Test
    fun emptyPaymentsPageHasItsTitleLineAndBack() {
        val server = ApiServer.start(0)
        val host = startApp(server, "09120000001")
        // Selecting the profile tab opens it, and idle lets the navigation settle before the row
        // is tapped.
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentProfile
        idle()
        tap(host.screen.requireView(), "My payments")
        assertEquals(listOf("Payments", "You have no payments yet."), shownTexts(host.screen.requireView()))
        val toolbar = host.screen.requireView().findViewById<android.view.ViewGroup>(R.id.toolbar_container)!!
        // addTouchables gathers the toolbar's touchable views; keeping only ImageButtons leaves
        // the icon buttons, which must be the back button alone.
        val buttons = ArrayList<View>().also { toolbar.addTouchables(it) }.filter { it is android.widget.ImageButton }
        assertEquals(listOf(R.id.toolbarBackButton), buttons.map { it.id })
        // An ellipsis count of 0 on the first line means the title is shown whole.
        assertEquals(0, toolbar.findViewById<TextView>(R.id.toolbarTitleText)!!.layout.getEllipsisCount(0))
        host.screen.requireView().findViewById<View>(R.id.toolbarBackButton)!!.performClick()
        idle()
        assertEquals(R.id.myAccountFragment, host.navController.currentDestination!!.id)
        server.stop()
    }

    /**
     * A seller without packages opens My packages: the empty state's button sits under its line and opens the package
     * purchase; the Expired tab asks for expired packages.
     */
    @Test
    fun noPackageYetTheEmptyStateReadsWholeAndTheExpiredTabAsksForExpiredPackages() {
        val server = ApiServer.start(0)
        val host = startApp(server, "09120000001")
        val activity = host.requireActivity()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentProfile
        idle()
        tap(activity.window.decorView, "My packages")
        assertTrue(activity.findViewById<View>(R.id.myActivePackagesEmptyButton)!!.top >= activity.findViewById<View>(R.id.myActivePackagesEmptyText)!!.bottom)
        val tabs = activity.findViewById<TabLayout>(R.id.myPackagesTabLayout)!!
        // serverLog returns the requests the server logged while the block ran, here the tab
        // switch and the load it triggers.
        val log = serverLog { tabs.getTabAt(0)!!.view.performClick(); idle() }
        assertEquals(0, tabs.selectedTabPosition)
        // Tab 0 is the expired tab: its load asks for packages with active=false, and its empty
        // state shows the expired text.
        assertTrue(log.contains("GET /user/online-packages?active=false"))
        assertTrue(shownTexts(activity.window.decorView).contains(activity.getString(R.string.my_packages_expired_empty)))
        // Back on tab 1, the empty state's button opens the package purchase destination.
        tabs.getTabAt(1)!!.view.performClick()
        idle()
        activity.findViewById<View>(R.id.myActivePackagesEmptyButton)!!.performClick()
        idle()
        assertEquals(R.id.buyLormeDorFragment, host.navController.currentDestination!!.id)
        server.stop()
    }

    /**
     * On the package purchase page a category, then a city, then another category: each pick keeps the other row, and
     * the packages are asked for both.
     */
    @Test
    fun thePurchasePageKeepsTheCategoryAndTheCityWhicheverIsPickedLast() {
        val server = ApiServer.start(0)
        val host = startApp(server, "09120000001")
        val window = host.requireActivity().window.decorView
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentProfile
        idle()
        tap(window, "My packages"); idle()
        tap(window, "Buy package"); idle()
        // Clicks a row to open its picker, taps each given text in turn with an idle after each,
        // and returns the server requests logged during all of it.
        fun pick(row: Int, vararg texts: String) = serverLog {
            host.screen.requireView().findViewById<View>(row)!!.performClick(); idle()
            texts.forEach { tap(window, it); idle() }
        }
        fun rows() = listOf(R.id.packagesCategoryTextView, R.id.packagesLocationTextView).map { window.findViewById<TextView>(it)!!.text.toString() }
        pick(R.id.packagesCategoryTextView, "Real estate", "Apartments for sale")
        // After the city pick the packages request still carries the earlier category beside the
        // region and city, and the later category pick keeps the city.
        assertTrue(pick(R.id.packagesLocationTextView, "Southvale", "Sunport").contains("category=21&region=2&city=3"))
        assertEquals(listOf("Apartments for sale", "Southvale, Sunport"), rows())
        assertTrue(pick(R.id.packagesCategoryTextView, "Electronics", "Laptops").contains("category=32&region=2&city=3"))
        assertEquals(listOf("Electronics, Laptops", "Southvale, Sunport"), rows())
        server.stop()
    }

    @Test
    fun onlyAPaymentWithDetailsOpensThem() {
        val clicks = mutableListOf<Any>()
        // The adapter calls this for each holder it creates, so every click a bound row emits
        // lands in clicks.
        val adapter = MyPaymentsAdapter { holder -> holder.observeClicks().subscribe { clicks += it } }
        adapter.setDomainItems(listOf(withDetail, withoutDetail))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(FrameLayout(activity).apply { addView(list) })
        layout(list)

        // Child 1 is the payment whose flag is false, so its tap must emit nothing, while child 0
        // emits exactly one action carrying id 7.
        list.getChildAt(1).performClick()
        assertTrue(clicks.isEmpty())
        list.getChildAt(0).performClick()
        assertEquals(7L, (clicks.single() as PaymentClickAction).paymentId)
    }

    @Test
    fun activePackagesScreenShowsTheBuyRowAboveEachPackageWithItsDaysLeftAndFeatures() {
        // Every repository call answers a list of the one package.
        val repository = proxy(OnlinePackageRepository::class.java) { Single.just(listOf(pack())) }
        val viewModel = MyActivePackagesViewModel(PackagesSearchUseCase(repository, singles))
        val list = show(MyActivePackagesFragment(), mapOf(MyActivePackagesViewModel::class.java to Provider<ViewModel> { viewModel }))

        // Two items: the buy row at position 0 and the package after it.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(listOf(list.context.getString(R.string.buy_package)), texts(list.getChildAt(0)))
        val row = texts(list.getChildAt(1))
        assertEquals("Gold", row[0])
        assertEquals(list.context.getString(R.string.package_days_remaining, "10"), row[1])
        // Texts 2 to 4 of the package row are the category, the state label and the city.
        assertEquals(listOf("Cars", list.context.getString(R.string.state), "Tehran"), row.subList(2, 5))
        // The feature row shows the remaining amount, since the active list buys again.
        assertTrue(row.contains("3"))
        assertEquals(list.context.getString(R.string.my_packages_repurchase), row.last())
    }

    @Test
    fun aPackageButtonAppliesItToAdsWhenBuyingAgainAndElseBuysItAgain() {
        // Runs once per adapter flag: true must make the package button emit a BatchApplyItem,
        // false a BuyAgainItem.
        for ((buyAgain, expected) in listOf(true to BatchApplyItem::class.java, false to BuyAgainItem::class.java)) {
            val clicks = mutableListOf<Any>()
            val adapter = ActivePackagesAdapter(buyAgain) { holder -> holder.observeClicks().subscribe { clicks += it } }
            // The BuyPackageObject takes position 0, so the package is child 1.
            adapter.setDomainItems(listOf(BuyPackageObject(), pack()))
            // A fresh activity and list for each round keep the two adapters apart.
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
            activity.setContentView(FrameLayout(activity).apply { addView(list) })
            layout(list)

            list.getChildAt(1).findViewById<View>(R.id.activePackageBuyButton)!!.performClick()
            assertTrue(expected.isInstance(clicks.single()))
        }
    }

    @Test
    fun daysLeftCountWholeDaysAndAnUnreadableDateGivesNone() {
        // Ten days ahead counts as 10, text that is not a date gives 0, and a date in 2000 gives a
        // negative count.
        assertEquals(10L, daysAhead.dayDifference())
        assertEquals(0L, "soon".dayDifference())
        assertTrue("2000-01-01T00:00:00".dayDifference() < 0)
    }
}
