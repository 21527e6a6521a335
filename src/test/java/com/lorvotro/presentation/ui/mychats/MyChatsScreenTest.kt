package com.lorvotro.presentation.ui.mychats

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.repository.DataRepository
import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import app.rx.MaybeTransformerBase
import app.rx.ObservableTransformerBase
import app.rx.SingleTransformerBase
import app.viewmodel.ViewModelProviderFactory
import com.google.android.material.tabs.TabLayout
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.mychats.view.mychat.MyChatsFragment
import com.lorvotro.presentation.ui.mychats.viewmodel.MyChatsViewModel
import com.lorvotro.presentation.ui.pres.PresScreensTest
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import repositories.MyChatsRepository

/** My chats: a signed-in user gets three tabs on "All" with its filter summary; a filter from the popup shows in it. */
@RunWith(RobolectricTestRunner::class)
class MyChatsScreenTest {

    /** Builds a view model through its first constructor: repositories answer with never-ending streams, transformers pass through. */
    private fun build(type: Class<*>): Any = when {
        type == FlowableTransformerBase::class.java -> object : FlowableTransformerBase() { override fun apply(upstream: Flowable<Any?>) = upstream }
        type == ObservableTransformerBase::class.java -> object : ObservableTransformerBase() { override fun apply(upstream: Observable<Any?>) = upstream }
        type == SingleTransformerBase::class.java -> object : SingleTransformerBase() { override fun apply(upstream: Single<Any?>) = upstream }
        type == CompletableTransformerBase::class.java -> object : CompletableTransformerBase() { override fun apply(upstream: Completable) = upstream }
        type.isAssignableFrom(Application::class.java) -> RuntimeEnvironment.getApplication()
        type == MaybeTransformerBase::class.java -> object : MaybeTransformerBase() { override fun apply(upstream: Maybe<Any?>) = upstream }
        type.isInterface -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            when (if (m.declaringClass == MyChatsRepository::class.java) m.name else m.returnType) {
                "chats" -> Flowable.just(emptyList<Any>())
                "sendMessage" -> Completable.complete()
                Flowable::class.java -> if (m.declaringClass == DataRepository.UserMarker::class.java) Flowable.just(1L) else Flowable.never<Any>()
                Observable::class.java -> Observable.never<Any>()
                Single::class.java -> Single.never<Any>()
                Maybe::class.java -> Maybe.never<Any>()
                Completable::class.java -> Completable.complete()
                else -> if (m.returnType.isInterface) build(m.returnType) else null
            }
        }
        else -> type.constructors.first().let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) }
    }

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    class Host : AppCompatActivity(), HasAndroidInjector {
        lateinit var factory: ViewModelProviderFactory
        override fun androidInjector() = AndroidInjector<Any> { target ->
            (target as MyChatsFragment).analytics = EventDispatcher()
            target.activityContext = this
            target.viewModelProviderFactory = factory
            target.factory = factory
            target.policy = target
        }
    }

    @Test
    fun aSignedInUserSeesThreeTabsOnAllAndAPickedFilterInTheSummary() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.factory = ViewModelProviderFactory(mapOf(
            ChatUnreadCountViewModel::class.java to Provider<ViewModel> { PresScreensTest.unreadCount() },
            MyChatsViewModel::class.java to Provider<ViewModel> { build(MyChatsViewModel::class.java) as ViewModel },
            // The screen only creates the activity's MainViewModel and reads nothing from it.
            MainViewModel::class.java to Provider<ViewModel> { unsafe.allocateInstance(MainViewModel::class.java) as ViewModel }
        ))
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                Navigation.setViewNavController(v, NavController(activity))
            }
        }, false)
        val fragment = MyChatsFragment().apply { arguments = Bundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val root = fragment.requireView()

        val tabs = root.findViewById<TabLayout>(R.id.myChatsTabs)!!
        assertEquals(3, tabs.tabCount)
        assertEquals("All", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        val summary = root.findViewById<AppCompatTextView>(R.id.myChatsFilterText)!!
        assertEquals("All chats", summary.text.toString())

        summary.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(4, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ended", summary.text.toString())
    }
}
