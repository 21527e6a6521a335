/*
 * Hosts single screens and view models outside the app's graph to check their own rules. Host is
 * an activity that acts as the Android injector. On each BaseFragment it sets the analytics, the
 * activity context and a view-model factory that maps only the unread-chat count. A toolbar
 * fragment that is also an actionable policy gets itself as its policy. The other tests build view
 * models, use cases and analytics kinds directly with transformers that return their upstream. As
 * a result, Rx work runs as it is pushed, and results can be read right after each onNext or call.
 */
package com.lorvotro.presentation.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.addetails.fragment.share.ShareApp
import com.lorvotro.presentation.ui.addetails.fragment.share.ShareDialog
import com.lorvotro.presentation.ui.bradavel.fragment.terms.view.ZaldeFenTermsAndConditionsFragment
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import app.ui.toolbar.ToolbarBaseFragment
import org.junit.Assert.assertEquals
import app.rx.CompletableTransformerBase
import app.viewmodel.ViewModelProviderFactory
import com.lorvotro.domain.usecases.notifications.ClearNotificationsUseCase
import com.lorvotro.domain.usecases.notifications.GetNotificationsUseCase
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import repositories.NotificationRepository
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import app.category.CategoryLevel3Item
import app.category2.GetCategoryItemsUseCase
import com.lorvotro.domain.entity.category.CategoryObject
import app.rx.FlowableTransformerBase
import com.lorvotro.presentation.ui.category.level3.viewmodel.CategoryLevel3ViewModel
import domain.CategoryRepository2
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ads.analytics.ProviderFieldEvent
import analytics2.AnalyticsEventNames
import app.analytics.ProviderAttribute
import app.analytics.properties.IndexedAnalyticsProperty
import app.rx.SingleTransformerBase
import app.usecase.GetAdWithFlagUseCase
import com.lorvotro.analytics.base.AnalyticsTracker
import domain.PostAdRepository
import io.reactivex.SingleSource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Screens' own rules (terms, share, category picks, merged event kinds), run through the screens' code. */
@RunWith(RobolectricTestRunner::class)
class ScreenRulesTest {

    /** Stands for the graph's injectors: sets the fields they set on the screens tested here. */
    class Host : AppCompatActivity(), HasAndroidInjector {
        /**
         * Fields are set by type checks, so a fragment that is not a BaseFragment gets none of
         * them.
         */
        override fun androidInjector() = AndroidInjector<Any> { target ->
            if (target is BaseFragment) {
                target.analytics = EventDispatcher()
                target.activityContext = this
                // The factory's map holds only ChatUnreadCountViewModel, built fresh by
                // unreadCount() for each request.
                target.viewModelProviderFactory = ViewModelProviderFactory(mapOf(
                    ChatUnreadCountViewModel::class.java to Provider<androidx.lifecycle.ViewModel> { unreadCount() }
                ))
            }
            // A toolbar fragment that implements the policy interface becomes its own policy. The
            // terms test relies on this for which toolbar buttons show.
            if (target is ToolbarBaseFragment && target is com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy) {
                target.policy = target
            }
        }
    }

    companion object {
        /** The base fragment's unread-chat count, on a repository with nothing to count. */
        fun unreadCount(): ChatUnreadCountViewModel {
            // The proxy answers by return type. Flowable and Single never emit, so the count gets
            // no data, and Completable completes at once. Every other return type gets null.
            val repository = Proxy.newProxyInstance(NotificationRepository::class.java.classLoader, arrayOf(NotificationRepository::class.java)) { _, m, _ ->
                when (m.returnType) {
                    Flowable::class.java -> Flowable.never<Any>()
                    Single::class.java -> Single.never<Any>()
                    Completable::class.java -> Completable.complete()
                    else -> null
                }
            } as NotificationRepository
            // Both transformers return their upstream unchanged, so the use cases add no
            // scheduler.
            val flowables = object : FlowableTransformerBase() {
                override fun apply(upstream: Flowable<Any>): org.reactivestreams.Publisher<Any> = upstream
            }
            val completables = object : CompletableTransformerBase() {
                override fun apply(upstream: Completable): CompletableSource = upstream
            }
            return ChatUnreadCountViewModel(GetNotificationsUseCase(repository, flowables), ClearNotificationsUseCase(repository, completables))
        }
    }

    /**
     * Builds and resumes Host, then adds the fragment to the content view with commitNow, so its
     * view exists once host returns.
     */
    private fun host(fragment: Fragment): Host {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun termsScreenListsTheFiveTermsThenTheRulesRowAndShowsOnlyItsToolbarParts() {
        val fragment = ZaldeFenTermsAndConditionsFragment()
        host(fragment)
        val root = fragment.requireView()
        val list = root.findViewById<LinearLayoutCompat>(R.id.paidFeatureTermsList)!!
        // Five term rows plus the rules row at index 5 make six children.
        assertEquals(6, list.childCount)
        val first = list.getChildAt(0).findViewById<TextView>(R.id.imageTextLabel)!!
        assertEquals(fragment.getString(R.string.paid_feature_terms_feature_3), first.text.toString())
        val rules = list.getChildAt(5).findViewById<TextView>(R.id.imageTextLabel)!!
        assertEquals(fragment.getString(R.string.terms_rules), rules.text.toString())
        // The policy hides the back and more buttons and keeps the search button.
        assertEquals(View.GONE, root.findViewById<View>(R.id.toolbarBackButton)!!.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.toolbarMoreButton)!!.visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.toolbarSearchButton)!!.visibility)
    }

    @Test
    fun shareGoesToTheChosenAppOnlyWhenItIsInstalled() {
        val context = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = ShareDialog()
        val apps = shadowOf(context.packageManager)

        // The app's package is not installed yet, so the share is a plain ACTION_SEND text intent
        // with no package set.
        dialog.shareWithOptionalApp(context, "https://listing.example/1", ShareApp.TELEGRAM)
        var sent = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("https://listing.example/1", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("text/plain", sent.type)
        assertNull(sent.`package`)

        apps.installPackage(PackageInfo().apply { packageName = "org.telegram.messenger" })
        dialog.shareWithOptionalApp(context, "https://listing.example/1", ShareApp.TELEGRAM, Uri.parse("content://img/1"))
        sent = shadowOf(context).nextStartedActivity
        assertEquals("org.telegram.messenger", sent.`package`)
        assertEquals("image/*", sent.type)
    }

    @Test
    fun categoryLevel3LoadsNothingWithoutAParentAndAnyPickEndsTheScreen() {
        // Counts repository calls, so the test can prove a null parent asks for nothing.
        var asked = 0
        val repository = object : CategoryRepository2 {
            override fun categories(placement: Int, parentId: Long): Flowable<*> { asked++; return Flowable.empty<Any>() }
            override fun brandsWithModels(id: Long): Single<*> = Single.never<Any>()
        }
        val transformer = object : FlowableTransformerBase() {
            override fun apply(upstream: Flowable<Any>): org.reactivestreams.Publisher<Any> = upstream
        }
        val viewModel = CategoryLevel3ViewModel(GetCategoryItemsUseCase(repository, transformer))
        // A null parent makes no repository call and leaves categories unset.
        viewModel.loadCategories(null)
        assertEquals(0, asked)
        assertNull(viewModel.categories.value)

        val clicks = PublishSubject.create<Any>()
        val queries = PublishSubject.create<CharSequence>()
        viewModel.observeClicks(clicks)
        viewModel.observeSearchQuery(queries)
        // A pushed query is copied into searchQuery.
        queries.onNext("pride")
        assertEquals("pride", viewModel.searchQuery.value)
        // A click carrying anything but a CategoryLevel3Item is ignored, and isLoading stays null.
        clicks.onNext("any item")
        assertNull(viewModel.isLoading.value)
        val picked = CategoryObject(5L, "Pride", false)
        clicks.onNext(CategoryLevel3Item(picked))
        // A CategoryLevel3Item click posts its category to isLoading.
        assertEquals(picked, viewModel.isLoading.value)
    }

    @Test
    fun mergedEventKindsNameTheEventsTheirCallersSend() {
        // Supplies the primary names for both keys and session, so each kind resolves its name
        // from that table.
        val tracker = object : AnalyticsTracker {
            override fun getKeys() = AnalyticsEventNames.primary
            override fun getSession() = AnalyticsEventNames.primary
            override fun setUserProperty(name: String, value: String) = Unit
            override fun trackEvent(name: String, params: Map<*, *>?) = Unit
        }
        // map close / open-in-map-app / bump on the ad details screen; anything else is post back
        assertEquals("Map_Close_Listing_Detail", ProviderFieldEvent(14).name(tracker))
        assertEquals("Map_Navigation_Listing_Detasil", ProviderFieldEvent(18).name(tracker))
        assertEquals("my_listing_detail_increase_visibility", ProviderFieldEvent(0).name(tracker))
        assertEquals("post_back_click", ProviderFieldEvent(-1).name(tracker))
        assertEquals("listing_gallery_swipe", ProviderAttribute(26).name(tracker))
        assertEquals("my_listing_detail_edit", ProviderAttribute(40).name(tracker))
        // ProviderAttribute and IndexedAnalyticsProperty answer null for indexes they do not name,
        // here 0 and 25.
        assertNull(ProviderAttribute(0).name(tracker))
        assertEquals("post_gallery_page_icon_back", IndexedAnalyticsProperty(10).name(tracker))
        assertNull(IndexedAnalyticsProperty(25).name(tracker))
    }

    @Test
    fun categoryPickOfPostAdAsksTheRepositoryForTheCategoryWithTheSendResumeFlag() {
        val asked = mutableListOf<Any?>()
        // Records each call's method name and its argument list, and answers a Single of
        // "category" for any call.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PostAdRepository::class.java)) { _, method, args ->
            asked += method.name; asked += args?.toList(); Single.just("category")
        } as PostAdRepository
        val transformer = object : SingleTransformerBase() {
            override fun apply(upstream: Single<Any>): SingleSource<Any> = upstream
        }
        // Converts id 7 with the flag true. blockingGet returns at once, since the transformer
        // adds no scheduler.
        val result = GetAdWithFlagUseCase(repository, transformer).convert(Pair(7L, true)).blockingGet()
        assertEquals("category", result)
        // Exactly one repository call, to a method named category, with 7 and true as its
        // arguments.
        assertEquals(listOf<Any?>("category", listOf(7L, true)), asked)
    }
}
