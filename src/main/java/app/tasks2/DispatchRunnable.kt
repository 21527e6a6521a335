/*
 * Runs deferred work against a single target object, with the integer type choosing both how
 * target is cast and what is done to it. Most branches make one call on the target: invalidating a
 * toolbar menu, invoking a lambda, scrolling a list, or restoring scroll, page or refresh state on
 * a fragment's binding from its view model. A few carry more logic: animating or showing a
 * showcase view, enqueueing a scheduled task on its serial executor, and looping an idle pool's
 * cleanup with timed waits. Casts are unchecked, so a type paired with the wrong target throws
 * ClassCastException.
 */
package app.tasks2

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.core.widget.NestedScrollView
import androidx.room.InvalidationTracker
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations
import com.microsoft.clarity.g.N_2
import com.microsoft.clarity.i.L
import com.microsoft.clarity.i.q_2
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import com.lorvotro.presentation.ui.favorite.ads.fragment.view.FavoriteAdsFragment
import com.lorvotro.presentation.ui.filter.fragment.view.FilterFragment
import com.lorvotro.presentation.ui.growth.view.ViewsGrowthFragment
import com.lorvotro.presentation.ui.myads.fragment.base.view.MyAdsFragment
import com.lorvotro.presentation.ui.myads.fragment.child.view.MyAdsChildFragment
import com.lorvotro.presentation.ui.mypackages.main.view.MyPackagesFragment
import com.lorvotro.presentation.ui.postad.fragment.main.view.PostAdFragment
import com.lorvotro.presentation.ui.shops.fragment.serp.view.ShopsSerpFragment
import execution.SerialExecutor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.rx2.a
import pool.IdlePool
import scheduling.ScheduledTask
import scheduling.ScheduledTaskRunnable
import telmetec.ViewLocation

// Runs one of several posted tasks on target; type selects which one.
class DispatchRunnable(
    val target: Any,
    val type: Int
) : Runnable {
    /**
     * Each call runs one branch. Only branch 24 can block the calling thread, and it returns only
     * when the pool reports -1.
     */
    override fun run() {
        when (type) {

            0 -> {
                val showcaseView = target as ShowcaseView

                // Animation needs both the flag and an attached window; if either is missing, the
                // view is shown at once instead.
                val wasAttached = showcaseView.isAttachedToWindow

                if (showcaseView.mCanAnimate && wasAttached) {
                    // Hidden first so the view is not drawn before the animation started below,
                    // centered on the target with mRadius.
                    showcaseView.visibility = View.INVISIBLE

                    showcaseView.mCircularAnimation!!.startAnimation(
                        showcaseView,
                        (showcaseView.mTarget!! as ViewLocation).center,
                        showcaseView.mRadius,
                        ShowcaseAnimationListener(showcaseView)
                    )
                }
                else{
                    // Fallback path: the view is made visible immediately and onShown is called
                    // directly, with no animation or listener.
                    showcaseView.visibility = View.VISIBLE
                    showcaseView.onShown()
                }
            }
            1 -> { N_2.a(target as N_2) }
            2 -> { L.a(target as L) }
            3 -> { q_2.b(target as q_2) }
            4 -> { (target as Toolbar).invalidateMenu() }
            5 -> { RippleHostView.a(target as RippleHostView) }
            6 -> { TextInputServiceAndroid.a(target as TextInputServiceAndroid) }
            7 -> { InvalidationTracker.a(target as InvalidationTracker) }
            8 -> { CoroutineWorker.a(target as CoroutineWorker) }
            9 -> { DefaultAnalyticsCollector.h0(target as DefaultAnalyticsCollector) }
            10 -> { ForegroundNotifier.a(target as ForegroundNotifier) }
            11 -> { FirebaseInstallations.a(target as FirebaseInstallations) }
            // Runs whatever lambda was posted, so any callback can use this runnable without a
            // dedicated branch.
            12 -> { (target as (() -> Unit)).invoke() }
            13 -> { EditTextComponent.onPosted(target as EditTextComponent) }
            14 -> {
                // Binding is null-checked here, so a fragment whose binding is gone skips setting
                // the refresh indicator.
                val fragment = target as FavoriteAdsFragment
                (fragment.binding?.swipeRefreshLayout as SwipeRefreshLayout?)?.isRefreshing = true
            }
            15 -> {
                val fragment = target as FilterFragment
                // Restores the saved vertical offset; binding is asserted non-null, so running
                // after it is cleared throws.
                fragment.binding!!.scrollView?.scrollTo(0, fragment.viewModel.scrollPosition)
            }
            16 -> {
                val fragment = target as ViewsGrowthFragment
                // Negative pages are skipped, so the pager keeps its current item; currentPage 2
                // selects index 2, the third page.
                if (fragment.viewModel.currentPage >= 0) {
                    fragment.binding!!.viewPager.currentItem = fragment.viewModel.currentPage
                }
            }
            17 -> {
                val fragment = target as MyAdsFragment
                // Same guard as type 16, with the pager cast to ViewPager2.
                if (fragment.viewModel.currentPage >= 0) {
                    (fragment.binding!!.viewPager as ViewPager2).currentItem = fragment.viewModel.currentPage
                }
            }
            18 -> {
                // Unlike types 14 and 22, binding is asserted non-null, so only the refresh layout
                // itself may be null.
                val fragment = target as MyAdsChildFragment
                (fragment.binding!!.refreshLayout as SwipeRefreshLayout?)?.isRefreshing = true
            }
            19 -> {
                val fragment = target as MyPackagesFragment
                if (fragment.viewModel.currentPage >= 0) {
                    fragment.binding!!.viewPager.currentItem = fragment.viewModel.currentPage
                }
            }
            20 -> {
                val fragment = target as PostAdFragment
                (fragment.binding!!.scrollView as NestedScrollView?)?.scrollTo(0, fragment.viewModel.scrollPosition)
            }
            // Jumps straight to the first item without smooth scrolling.
            21 -> { (target as EpoxyRecyclerView).scrollToPosition(0) }
            22 -> {
                // As in type 14, a null binding makes this a no-op.
                val fragment = target as ShopsSerpFragment
                (fragment.binding?.swipeRefreshLayout as SwipeRefreshLayout?)?.isRefreshing = true
            }
            23 -> {
                val task = target as ScheduledTask
                val executor = task.executor
                // The task is wrapped with type 1 of its runnable; the executor must be a
                // SerialExecutor or the cast throws.
                val runnable = ScheduledTaskRunnable(task, 1)
                (executor as SerialExecutor).enqueue(runnable)
            }
            24 -> {
                val idlePool = target as IdlePool
                // Clean up until the pool reports -1, sleeping for the returned delay in between.
                while (true) {
                    // cleanup receives the current time and returns how many nanoseconds to wait
                    // before the next pass, or -1 to stop.
                    val waitNanos = idlePool.cleanup(System.nanoTime())
                    if (waitNanos == -1L) {
                        return
                    }
                    // A zero result skips waiting and runs cleanup again at once.
                    if (waitNanos > 0L) {
                        val waitMillis = waitNanos / 1000000L
                        // Object.wait takes milliseconds plus a 0 to 999999 nanosecond remainder;
                        // for example, 2,500,000 ns splits into 2 ms and 500,000 ns.
                        val remainingNanos = waitNanos - 1000000L * waitMillis
                        // wait requires the pool's monitor and releases it while waiting, so a
                        // notify on the pool ends the wait early.
                        synchronized(idlePool) {
                            try {
                                (idlePool as Object).wait(waitMillis, remainingNanos.toInt())
                            } catch (e: InterruptedException) {
                            }
                        }
                    }
                }
            }
            25 -> { a(target as Ref.ObjectRef<*>) }

            else -> { ConstraintTrackingWorker.a(target as ConstraintTrackingWorker) }
        }
    }
}
