package com.lorvotro.presentation.ui.myads.fragment.info

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.rx.SingleTransformerBase
import app.viewmodel.ViewModelProviderFactory
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.data.datasource.addetails.SmartAdDetailsDataSource
import com.lorvotro.data.repository.AdDetailsRepositoryImpl
import com.lorvotro.data.repository.MyAdsRepositoryImpl
import com.lorvotro.domain.entity.MyAdInfoHeaderObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildFragment
import com.lorvotro.presentation.ui.myads.fragment.info.child.viewmodel.MyAdsInfoChildViewModel
import com.lorvotro.presentation.ui.pres.PresScreensTest
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.AdDetailsRepository
import repository.ListingRepository

/** My-ad info: the header row shows the ad; its verification button opens the link in the browser. */
@RunWith(RobolectricTestRunner::class)
class MyAdsInfoScreenTest {

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The view model over its use cases and the repositories they cast to, without constructors; servers answer never. */
    private fun build(type: Class<*>): Any = when {
        type == SingleTransformerBase::class.java -> object : SingleTransformerBase() { override fun apply(upstream: Single<Any?>) = upstream }
        type == ListingRepository::class.java -> build(MyAdsRepositoryImpl::class.java)
        type == AdDetailsRepository::class.java -> build(AdDetailsRepositoryImpl::class.java)
        type.name.endsWith(".AdDetailsSource") -> build(SmartAdDetailsDataSource::class.java)
        type.isInterface -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            if (m.returnType == Single::class.java) Single.never<Any>() else Observable.never<Any>()
        }
        type == MyAdsInfoChildViewModel::class.java -> type.constructors.first().let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) }
        else -> unsafe.allocateInstance(type).also { o ->
            type.declaredFields.filter { it.type.isInterface || it.type == SingleTransformerBase::class.java }
                .forEach { it.isAccessible = true; it.set(o, build(it.type)) }
        }
    }

    class Host : AppCompatActivity(), HasAndroidInjector {
        lateinit var factory: ViewModelProviderFactory
        override fun androidInjector() = AndroidInjector<Any> { target ->
            (target as MyAdsInfoChildFragment).analytics = EventDispatcher()
            target.activityContext = this
            target.viewModelProviderFactory = factory
            target.factory = factory
            target.policy = target
        }
    }

    @Test
    fun headerShowsTheAdAndVerificationOpensItsLink() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val viewModel = build(MyAdsInfoChildViewModel::class.java) as MyAdsInfoChildViewModel
        activity.factory = ViewModelProviderFactory(mapOf(
            ChatUnreadCountViewModel::class.java to Provider<ViewModel> { PresScreensTest.unreadCount() },
            MyAdsInfoChildViewModel::class.java to Provider<ViewModel> { viewModel }
        ))
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) =
                Navigation.setViewNavController(v, NavController(activity))
        }, false)
        val fragment = MyAdsInfoChildFragment().apply { arguments = bundleOf("position" to 7L) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val link = "https://verify.example/7"
        viewModel.headerLiveData.value = MyAdInfoHeaderObject(7, "Blue bike", null, "120", "", "", null, false, 0,
            null, false, null, "2026-12-20", "in 5 days", "", null, 0, 0, null, link)
        viewModel.newCarInspectionLiveData.value = true
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.myAdsInfoChildRecyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // The header, the inspection request and the loading row (the feedback panel is still loading).
        assertEquals(3, list.childCount)
        assertEquals("Blue bike", list.findViewById<TextView>(R.id.myAdTitle)!!.text.toString())
        assertEquals("Expires on 2026-12-20 (in 5 days)", list.findViewById<TextView>(R.id.myAdInfoText)!!.text.toString())
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.adapterEmtaVerificationCardView)!!.visibility)

        list.findViewById<View>(R.id.emtaVerificationButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Uri.parse(link), shadowOf(activity).nextStartedActivity.data)
    }
}
