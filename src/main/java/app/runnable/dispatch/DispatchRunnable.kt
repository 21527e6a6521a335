package app.runnable.dispatch

import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.webkit.WebView

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture

import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.appbar.AppBarLayout
import com.google.common.util.concurrent.N_2
import com.google.firebase.perf.config.DeviceCacheManager
import com.microsoft.clarity.i.q_2
import com.microsoft.clarity.k.K_2
import com.microsoft.clarity.k.l
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemDetailObject
import com.lorvotro.domain.entity.lormedor.batchapply.map
import com.lorvotro.domain.entity.zaldefen.BumpItemObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenOptionObject
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.presentation.common.extension.visible
import com.lorvotro.presentation.common.extension.dpToPx
import com.lorvotro.presentation.common.extension.showKeyboard
import com.lorvotro.presentation.common.widget.components.ComponentDialog
import com.lorvotro.presentation.common.widget.components.ComponentRecyclerView
import com.lorvotro.presentation.ui.ads.fragment.adapter.StickyHeaderLinearLayoutManager
import com.lorvotro.presentation.ui.ads.fragment.view.AdsFragment
import com.lorvotro.presentation.ui.chat.fragment.components.AttachmentKeyboard
import com.lorvotro.presentation.ui.chat.fragment.components.InputAwareLayout
import com.lorvotro.presentation.ui.chat.fragment.components.InputPanel
import com.lorvotro.presentation.ui.lormedor.batchapply.adapter.SelectBatchItemAction
import com.lorvotro.presentation.ui.lormedor.batchapply.dialog.view.BatchItemViewHolder
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsViewHelper

import app.adapter.BumpActivationAction
import app.adapter.ZaldeFenBumpItemAction
import app.zaldefen.ZaldeFenOptionAction
import app.zaldefen.adapter.BumpItemViewHolder
import app.zaldefen.adapter.PaidOptionViewHolder

import io.sentry.ILogger
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [argument].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    /**
     * kind picks the branch. target and argument are cast to that branch's types, so a mismatched
     * pair throws ClassCastException. Any kind outside 0–28 falls to the else branch.
     */
    override fun run() {
        when (kind) {
            0 -> q_2.a(target as q_2, argument as Activity)
            1 -> q_2.a(target as q_2, argument as Function1<*, *>)
            2 -> TrustedWebActivityServiceConnectionPool.a(target as TrustedWebActivityServiceConnectionPool, argument as Uri)
            3 -> ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback, argument as Typeface)
            4 -> DispatchQueue.a(target as DispatchQueue, argument as Runnable)
            5 -> ProfileInstallerInitializer.a(target as ProfileInstallerInitializer, argument as Context)
            6 -> `MultiInstanceInvalidationClient$callback$1`.f(target as MultiInstanceInvalidationClient, argument as Array<String>)
            // Here the order is reversed: target is the Runnable and argument the executor.
            7 -> TransactionExecutor.a(target as Runnable, argument as TransactionExecutor)
            8 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                    target as ExtensionEmbeddingBackend.SplitListenerWrapper,
                    argument as ArrayList<*>
            )
            9 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                    target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper,
                    argument as WindowLayoutInfo
            )
            10 -> WorkerWrapper.a(target as WorkerWrapper, argument as N_2<*>)
            // Reversed order again: target is the list and argument the tracker.
            11 -> ConstraintTracker.a(target as List<*>, argument as ConstraintTracker<*>)
            12 -> WorkForegroundRunnable.a(target as WorkForegroundRunnable, argument as SettableFuture<*>)
            // target is the WebView. The other object arrives as the argument.
            13 -> K_2.b(target as WebView, argument as K_2)
            14 -> l.a(target as l, argument as Activity)
            15 -> {
                // A null item makes this a no-op. argument is still cast without a null check, so
                // it must be a non-null holder.
                val item = target as BumpItemObject?
                val holder = argument as BumpItemViewHolder
                item?.let {
                    val binding = holder.binding
                    val actionPublisher = holder.clickSubject
                    with(binding) {
                        // The select icon is shown before the action is emitted.
                        bumpItemSelectIconTextView.visible()
                        // A null remaining counts as 0. For example, remaining 2 emits
                        // BumpActivationAction, while 0 or null emits ZaldeFenBumpItemAction.
                        if (item.remaining.orZero() > 0)
                            actionPublisher.onNext(
                                    BumpActivationAction(item)
                            )
                        else
                            actionPublisher.onNext(
                                    ZaldeFenBumpItemAction(item)
                            )
                    }
                }
            }
            16 -> {
                val item = target as ZaldeFenOptionObject?
                val holder = argument as PaidOptionViewHolder
                // One action is always emitted for a non-null item, regardless of its fields.
                item?.let {
                    val binding = holder.binding
                    val actionPublisher = holder.clickSubject
                    with(binding) {
                        optionItemSelectIconTextView.visible()
                        actionPublisher.onNext(ZaldeFenOptionAction(item))
                    }
                }
            }
            17 -> AudioRendererEventListener.EventDispatcher.c(
                    target as AudioRendererEventListener.EventDispatcher,
                    argument as String
            )
            18 -> NetworkTypeObserver.a(target as NetworkTypeObserver, argument as NetworkTypeObserver.Listener)
            19 -> VideoRendererEventListener.EventDispatcher.f(
                    target as VideoRendererEventListener.EventDispatcher,
                    argument as VideoSize
            )
            20 -> VideoRendererEventListener.EventDispatcher.j(
                    target as VideoRendererEventListener.EventDispatcher,
                    argument as String
            )
            21 -> VideoRendererEventListener.EventDispatcher.b(
                    target as VideoRendererEventListener.EventDispatcher,
                    argument as Exception
            )
            22 -> SphericalGLSurfaceView.b(target as SphericalGLSurfaceView, argument as SurfaceTexture)
            23 -> DeviceCacheManager.a(target as DeviceCacheManager, argument as Context)
            24 -> {
                val dialog = target as ComponentDialog
                val component = argument as ComponentRecyclerView
                // This throws if the dialog's binding is already null.
                val binding = dialog.binding!!
                // Enabled only when at least one selected filter attribute holds a value
                val isEnabled = component.value?.second?.any { (it.second as? SerpFilterAttributeObject)?.hasValue().orFalse() }
                // A null component value or an empty selection leaves the button disabled.
                binding.tertiary.isEnabled = isEnabled.orFalse()
            }
            25 -> {
                val fragment = target as AdsFragment
                val layoutManager = argument as StickyHeaderLinearLayoutManager
                // If the binding or its first view is null, the layout manager is left unchanged.
                fragment.binding?.first?.let {
                    // 43 dp converted to pixels, e.g. 129 px at density 3.
                    layoutManager.min = it.dpToPx(43f)
                    // Needed so the new min takes effect without waiting for another layout pass.
                    layoutManager.requestLayout()
                }
            }
            26 -> {
                val layout = target as InputAwareLayout
                val panel = argument as InputPanel
                // The forced hide runs first so the keyboard is not visible while it is resized.
                layout.hideAttachmentKeyboard(force = true)
                val keyboardHeight = layout.keyboardHeight
                // panel must be an AttachmentKeyboard, or this cast throws.
                val keyboard = panel as AttachmentKeyboard
                // Reassigning layoutParams requests a relayout, which mutating the existing object
                // alone does not.
                keyboard.layoutParams = keyboard.layoutParams.apply {
                    height = keyboardHeight
                }
                keyboard.visibility = View.VISIBLE
                // Stored only after sizing and showing, so later reads see the prepared keyboard.
                layout.attachmentKeyboard = keyboard
            }
            27 -> {
                val holder = target as BatchItemViewHolder
                val item = argument as BatchItemDetailObject
                // The detail object is converted with map() before being published.
                holder.clickSubject.onNext(
                    SelectBatchItemAction(
                        item.map()
                    )
                )
            }
            28 -> {
                val helper = target as ProfileDetailsViewHelper
                val appBar = argument as AppBarLayout
                // Focus is taken before showing the keyboard so typing goes to the search input.
                // The app bar is then collapsed.
                helper.searchBinding.searchAdsInput.requestFocusFromTouch()
                helper.searchBinding.searchAdsInput.showKeyboard()
                appBar.setExpanded(false)
            }
            else -> SentryFrameMetricsCollector.a(target as SentryFrameMetricsCollector, argument as ILogger)
        }
    }
}
