package com.lorvotro.presentation.ui.certificate

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.ViewModelProviderFactory
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.general.extension.toPersianDigits
import com.lorvotro.domain.entity.addetails.CertificateDetailTabInfoDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabProgressbarDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabScoreDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabSubInfoDataObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.certificate.fragment.child.view.CertificateChildFragment
import com.lorvotro.presentation.ui.certificate.fragment.child.viewmodel.CertificateChildViewModel
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel
import com.lorvotro.presentation.ui.ScreenRulesTest
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A certificate tab: its rows from the tab's data, and an info row that opens on a tap. */
@RunWith(RobolectricTestRunner::class)
class CertificateScreenTest {

    /** Sets the fields the graph's injector sets on the tab. */
    class Host : AppCompatActivity(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> { target ->
            if (target is BaseFragment) {
                target.analytics = EventDispatcher()
                target.activityContext = this
                target.viewModelProviderFactory = ViewModelProviderFactory(mapOf(
                    ChatUnreadCountViewModel::class.java to Provider<androidx.lifecycle.ViewModel> { ScreenRulesTest.unreadCount() }
                ))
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
        val fragment = CertificateChildFragment().apply { arguments = bundleOf("object" to tab) }
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.certificateChildRecyclerView)!!
        list.measure(600, 2000); list.layout(0, 0, 600, 2000)

        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Engine", list.getChildAt(0).findViewById<TextView>(R.id.certificateInfoTitle)!!.text.toString())
        // The score row shows the title and the score; the progress row the value as its text.
        assertEquals("80", list.getChildAt(1).findViewById<TextView>(R.id.certificateScoreValue)!!.text.toString())
        assertEquals("70".toPersianDigits(), list.getChildAt(2).findViewById<TextView>(R.id.certificateProgressSubtitle)!!.text.toString())
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.certificateInfoSubList)!!.visibility)

        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(600, 2000); list.layout(0, 0, 600, 2000)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.certificateInfoSubList)!!.visibility)
    }
}
