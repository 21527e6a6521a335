/*
 * Runs one of a fixed set of deferred UI actions, picked by an integer kind, casting target and
 * argument to the types that kind expects. Whoever posts it must pair kind, target and argument
 * correctly, because a mismatch fails only when run is called, not when the runnable is built.
 * Some kinds forward an event to a font callback or a media event dispatcher. The others publish
 * an action to a view holder's clickSubject, set a minimum on a sticky-header layout manager, or
 * focus a search field. Any kind not listed does nothing.
 */
package app.runnable.dispatch

import android.graphics.Typeface
import android.widget.EditText

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat

import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.material.appbar.AppBarLayout
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemDetailObject
import com.lorvotro.domain.entity.lormedor.batchapply.map
import com.lorvotro.domain.entity.zaldefen.BumpItemObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenOptionObject
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.visible
import com.lorvotro.presentation.common.extension.dpToPx
import com.lorvotro.presentation.common.extension.showKeyboard
import com.lorvotro.presentation.ui.ads.fragment.adapter.StickyHeaderLinearLayoutManager
import com.lorvotro.presentation.ui.ads.fragment.view.AdsFragment
import com.lorvotro.presentation.ui.lormedor.batchapply.adapter.SelectBatchItemAction
import com.lorvotro.presentation.ui.lormedor.batchapply.dialog.view.BatchItemViewHolder
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsViewHelper

import app.adapter.BumpActivationAction
import app.adapter.ZaldeFenBumpItemAction
import app.zaldefen.ZaldeFenOptionAction
import app.zaldefen.adapter.BumpItemViewHolder
import app.zaldefen.adapter.PaidOptionViewHolder


/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [argument].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            // Kinds 0-14, 17-23 and the else branch were library lambdas merged into this class; the
            // libraries run their own, so only those with a public equivalent are kept.
            3 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            15 -> {
                // A null target makes this kind a no-op. Even so, the argument is cast first and
                // must still be a BumpItemViewHolder.
                val item = target as BumpItemObject?
                val holder = argument as BumpItemViewHolder
                item?.let {
                    val binding = holder.binding
                    val actionPublisher = holder.clickSubject
                    with(binding) {
                        // The select icon is shown before the action is published, whichever
                        // action that turns out to be.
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
                // Works like kind 15 but has no remaining check and always emits
                // ZaldeFenOptionAction.
                val item = target as ZaldeFenOptionObject?
                val holder = argument as PaidOptionViewHolder
                item?.let {
                    val binding = holder.binding
                    val actionPublisher = holder.clickSubject
                    with(binding) {
                        optionItemSelectIconTextView.visible()
                        actionPublisher.onNext(ZaldeFenOptionAction(item))
                    }
                }
            }
            17 -> (target as AudioRendererEventListener.EventDispatcher).decoderReleased(argument as String)
            // Here the roles are reversed: target is the observer and argument the listener. The
            // network type is read when run executes, not when it was posted.
            18 -> (argument as NetworkTypeObserver.Listener).onNetworkTypeChanged((target as NetworkTypeObserver).networkType)
            19 -> (target as VideoRendererEventListener.EventDispatcher).videoSizeChanged(argument as VideoSize)
            20 -> (target as VideoRendererEventListener.EventDispatcher).decoderReleased(argument as String)
            21 -> (target as VideoRendererEventListener.EventDispatcher).videoCodecError(argument as Exception)
            // Kinds 24 (ComponentDialog) and 26 (InputAwareLayout with an InputPanel) came from another
            // version of those classes and nothing posts them.
            25 -> {
                val fragment = target as AdsFragment
                val layoutManager = argument as StickyHeaderLinearLayoutManager
                // A null binding skips the update entirely.
                fragment.binding?.root?.let {
                    // 43 dp is converted by dpToPx and truncated to whole pixels by toInt.
                    layoutManager.min = it.dpToPx(43f).toInt()
                    // requestLayout makes the new minimum take effect in the next layout pass.
                    layoutManager.requestLayout()
                }
            }
            27 -> {
                val holder = target as BatchItemViewHolder
                val item = argument as BatchItemDetailObject
                // The detail object is converted with map before it is wrapped in the selection
                // action.
                holder.clickSubject.onNext(
                    SelectBatchItemAction(
                        item.map()
                    )
                )
            }
            28 -> {
                val helper = target as ProfileDetailsViewHelper
                val appBar = argument as AppBarLayout
                // requireViewById throws IllegalArgumentException if searchAdsInput is not in the
                // app bar's root view.
                val searchAdsInput = ViewCompat.requireViewById<EditText>(appBar.rootView, R.id.searchAdsInput)
                searchAdsInput.requestFocusFromTouch()
                // Focus is requested before the keyboard is shown, so the keyboard attaches to
                // this field. The app bar then collapses.
                searchAdsInput.showKeyboard()
                appBar.setExpanded(false)
            }
            else -> Unit
        }
    }
}
