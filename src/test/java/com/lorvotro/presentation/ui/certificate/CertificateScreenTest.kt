/*
 * Runs the certificate screens in a Robolectric activity whose injector fills each fragment's
 * fields by hand. Host.androidInjector sets the base fields on any BaseFragment, then the
 * factories of the certificate and its child tabs, so one injector serves the whole screen,
 * including the unread-count view model. The first test adds a child tab with three rows and
 * checks their bound texts and the info row's tap. The second recreates the activity and reads the
 * tab tags the restored pager set.
 */
package com.lorvotro.presentation.ui.certificate

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.certificate.pager.CertificateTabsAdapter
import app.viewmodel.ViewModelProviderFactory
import certificateviewmodel.CertificateViewModel
import com.google.android.material.tabs.TabLayout
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.general.extension.toPersianDigits
import com.lorvotro.domain.entity.addetails.CertificateDetailObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabInfoDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabProgressbarDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabScoreDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabSubInfoDataObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.certificate.fragment.base.view.CertificateFragment
import com.lorvotro.presentation.ui.certificate.fragment.child.view.CertificateChildFragment
import com.lorvotro.presentation.ui.certificate.fragment.child.viewmodel.CertificateChildViewModel
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel
import com.lorvotro.presentation.ui.ScreenRulesTest
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A certificate tab: its rows from the tab's data, and an info row that opens on a tap; the tabs' event names. */
@RunWith(RobolectricTestRunner::class)
class CertificateScreenTest {

    /** Sets the fields the graph's injector sets on the certificate and its tabs. */
    class Host : AppCompatActivity(), HasAndroidInjector {
        /**
         * The type checks are separate ifs, not a when, so a target matching several of these
         * types gets every matching block of fields.
         */
        override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { target ->
            if (target is BaseFragment) {
                target.analytics = EventDispatcher()
                target.activityContext = this
                target.viewModelProviderFactory = ViewModelProviderFactory(mapOf(
                    ChatUnreadCountViewModel::class.java to Provider<androidx.lifecycle.ViewModel> { ScreenRulesTest.unreadCount() }
                ))
            }
            if (target is CertificateFragment) {
                // The fragment is its own policy.
                target.policy = target
                target.factory = ViewModelProviderFactory(mapOf(
                    CertificateViewModel::class.java to Provider<androidx.lifecycle.ViewModel> { CertificateViewModel() }
                ))
                // The pager adapter uses the fragment's child manager, so its pages are that
                // fragment's children and are injected through the injector set just below.
                target.pagerAdapter = CertificateTabsAdapter(target.childFragmentManager, this)
                // Its pages are injected through it, as through the graph's.
                DaggerFragment_MembersInjector.injectAndroidInjector(target, DispatchingAndroidInjector_Factory.newInstance<Any>(
                    mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(CertificateChildFragment::class.java to Provider { AndroidInjector.Factory<Any> { androidInjector() } }), emptyMap()))
            }
            if (target is CertificateChildFragment) {
                target.factory = ViewModelProviderFactory(mapOf(
                    CertificateChildViewModel::class.java to Provider<androidx.lifecycle.ViewModel> { CertificateChildViewModel() }
                ))
            }
        }
    }

    @Test
    fun tabListsItsRowsAndAnInfoRowOpensOnATap() {
        val info = CertificateDetailTabInfoDataObject("Engine", null, false, listOf(CertificateDetailTabSubInfoDataObject("Oil", null)))
        val tab = CertificateDetailTabObject("Technical", listOf(info, CertificateDetailTabScoreDataObject("Score", 80),
            CertificateDetailTabProgressbarDataObject("Paint", 70, null)), "technical_tab")
        // The tab reaches the fragment under the "object" argument key.
        val fragment = CertificateChildFragment().apply { arguments = bundleOf("object" to tab) }
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.certificateChildRecyclerView)!!
        // The list is measured and laid out by hand so its rows exist as child views before
        // getChildAt reads them.
        list.measure(600, 2000); list.layout(0, 0, 600, 2000)

        // Three rows, info, score and progress, in the order of the tab's data.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Engine", list.getChildAt(0).findViewById<TextView>(R.id.certificateInfoTitle)!!.text.toString())
        // The score row shows the title and the score; the progress row the value as its text.
        assertEquals("80", list.getChildAt(1).findViewById<TextView>(R.id.certificateScoreValue)!!.text.toString())
        // The progress value is shown in Persian digits, so the expected text is converted the
        // same way.
        assertEquals("70".toPersianDigits(), list.getChildAt(2).findViewById<TextView>(R.id.certificateProgressSubtitle)!!.text.toString())
        // The info row starts with expanded false, so its sub-list is gone.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.certificateInfoSubList)!!.visibility)

        // After the tap the looper is idled and the list laid out again, so the rebound row shows
        // its sub-list.
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(600, 2000); list.layout(0, 0, 600, 2000)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.certificateInfoSubList)!!.visibility)
    }

    /** After the activity is recreated (a rotation), each tab still carries its page's event name, which its selection sends. */
    @Test
    fun restoredTabsKeepTheirEventNames() {
        // Both tabs have empty data; only their event names are checked.
        val tabs = listOf(CertificateDetailTabObject("Body", emptyList(), "body_tab"), CertificateDetailTabObject("Engine", emptyList(), "engine_tab"))
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, CertificateFragment().apply {
            arguments = bundleOf("certificateDetailObject" to CertificateDetailObject("Report", "", tabs))
        }).commitNow()
        // Recreating rebuilds the activity and restores the fragment from saved state, so the tags
        // must come from what was restored, not from the instance this test built.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The restored fragment is a new instance, found again in the new activity's manager.
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<CertificateFragment>().single()
        val layout = fragment.requireView().findViewById<TabLayout>(R.id.certificateTabLayout)!!
        // The pages, and so the tabs, are in the reverse order of the certificate's data.
        assertEquals(listOf("engine_tab", "body_tab"), (0 until layout.tabCount).map { layout.getTabAt(it)!!.tag })
    }
}
