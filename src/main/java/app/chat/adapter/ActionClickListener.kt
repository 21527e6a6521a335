/*
 * Routes clicks from many screens through one View.OnClickListener, so each click site builds an
 * instance with an integer code, a target and a payload instead of its own listener class. onClick
 * switches on actionType and casts target and data to the types that code expects. It then pushes
 * an action object onto the target's subject, writes a view-model result, changes a view, or
 * navigates. Codes 0 to 28 each have a branch, and any other value falls to the last branch, which
 * treats the target as an UpdateFragment. The cast types are fixed per code, so a wrong pairing
 * throws ClassCastException at click time, not at construction.
 */
package app.chat.adapter

import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.MarketingBannerObject
import com.lorvotro.domain.entity.ad.HorizontalAdsObject
import com.lorvotro.domain.entity.addetails.AdDetailsLableObject
import com.lorvotro.domain.entity.addetails.AdDetailsRequestCertificateObject
import com.lorvotro.domain.entity.addetails.LeasingObject
import com.lorvotro.domain.entity.addetails.ReportAdObject
import com.lorvotro.domain.entity.addetails.UserInfoObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.chat.PredefinedMessageObject
import com.lorvotro.domain.entity.comment.CommentDataObject
import com.lorvotro.domain.entity.infoDialog.ActionDataObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemDetailObject
import com.lorvotro.domain.entity.lormedor.batchapply.PackageMetaObject
import com.lorvotro.domain.entity.profile.ProfileShopObject
import com.lorvotro.domain.entity.serp.ActionButtonObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialog
import com.lorvotro.presentation.common.extension.ViewAnimationRunnable
import com.lorvotro.presentation.common.extension.hideKeyboard
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateWithFallback
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.presentation.common.widget.components.RadioFilterComponent
import com.lorvotro.presentation.common.widget.components.SpinnerComponent
import com.lorvotro.presentation.common.widget.components.TextViewComponent
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.ButtonItemViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.CardItemViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.CertificateViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.RatingViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.TextItemViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.view.AdDetailsChildFragment
import com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel.AdDetailsChildViewModel
import com.lorvotro.presentation.ui.ads.epoxy.AdEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.CategoryGridEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.HorizontalAdEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.HorizontalAdEpoxyItem2
import com.lorvotro.presentation.ui.ads.epoxy.MarketingBannerEpoxyItem
import com.lorvotro.presentation.ui.ads.fragment.adapter.AdAction
import com.lorvotro.presentation.ui.ads.fragment.adapter.CategoryAction
import com.lorvotro.presentation.ui.ads.fragment.adapter.DeepLinkAction
import com.lorvotro.presentation.ui.lormedor.batchapply.dialog.view.BatchItemViewHolder
import com.lorvotro.presentation.ui.lormedor.batchapply.view.ActionBatchApplyFragmentToPackageMoreInfoDialog
import com.lorvotro.presentation.ui.lormedor.batchapply.view.BatchApplyFragment
import com.lorvotro.presentation.ui.lormedor.purchase.LormeDorOrderDetailBottomSheetDialog
import com.lorvotro.presentation.ui.profile.commentreply.view.CommentReplyFragment
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsViewHelper
import com.lorvotro.presentation.ui.serp.epoxy.ActionButtonEpoxyItem
import com.lorvotro.presentation.ui.serp.fragment.view.SaveSearchHelperBottomSheetDialog
import com.lorvotro.presentation.ui.serp.fragment.view.SerpFragment
import com.lorvotro.presentation.ui.update.fragment.view.UpdateFragment
import app.action.AdDetailsLabelAction
import app.action.ChatLocationAction
import app.action.LeasingAction
import app.action.ReportAdAction
import app.action.RequestInspectionAction
import app.action.UserDetailAction
import analytics.events2.AnalyticsPropertyResolver
import app.binding.EventFormBinding
import app.binding.SplitHolder
import app.chat2.ChatImageClickAction
import app.chat2.PredefinedMessageAction
import app.runnable.dispatch.DispatchRunnable
import app.text.isNotNullOrEmpty
import app.viewmodel.AppUpdateDialogEvent
import analytics.addetails.AdDetailsEvent
import analytics.event.IndexedEventProvider
import action.ActionButtonAction
import action.MarketingBannerAction
import shop.viewholders.ShopAction
import io.reactivex.Observable

// Shared click listener; actionType picks the handler, target and data are its two inputs
class ActionClickListener(val actionType: Int, val target: Any?, val data: Any?) :
    View.OnClickListener {

    /**
     * The effect of each branch lies only in what it does to target, data or navigation. Only
     * codes 3, 6, 7 and 8 use the clicked view, and codes 7 and 8 force it non-null with !!, so a
     * null view there throws.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            // Codes 0 and 1 both expect a DetailRowViewHolder and differ only in the message
            // subtype: a location message is wrapped whole, while an image message contributes
            // just its url.
            0 -> (target as DetailRowViewHolder).clickSubject.onNext(
                ChatLocationAction(
                    (data as MessageObject.LocationMessageObject)
                )
            )
            1 -> (target as DetailRowViewHolder).clickSubject.onNext(
                ChatImageClickAction(
                    (data as MessageObject.ImageMessageObject).url
                )
            )
            2 -> (target as LoginSettings).clickSubject.onNext(
                PredefinedMessageAction(
                    (data as PredefinedMessageObject)
                )
            )
            // The Snackbar, the listener carried in data and the clicked view are passed to
            // Snackbar.a unchanged.
            3 -> Snackbar.a(target as Snackbar, data as View.OnClickListener, v)
            4 -> (target as InfoDialog).run {
                // The result is set before dismiss(), so the event is already on submitResult when
                // the dialog closes; the last branch does the same write for an UpdateFragment.
                viewModel.submitResult.value = AppUpdateDialogEvent((data as ActionDataObject).resumeId)
                dismiss()
            }
            // Plays the loaded animation on the unread bar at once and schedules a
            // ViewAnimationRunnable for the bar 600 ms later. It also tells the searchable
            // fragment's swipe listener about the dismissal and drops the bar's touch listener.
            5 -> (target as SplitHolder).run {
                val searchableFragment = (data as SearchableFragment)
                val unreadNotificationBar = this.unreadNotificationBar as ConstraintLayout
                val dismissSubject = searchableFragment.unreadSwipeListener
                val out = AnimationUtils.loadAnimation(
                    unreadNotificationBar.context,
                    2130772014
                )
                unreadNotificationBar.apply {
                    startAnimation(out)
                    val runnable =
                        ViewAnimationRunnable(unreadNotificationBar, 1)
                    // Handler() binds to the calling thread's looper, and onClick runs on the main
                    // thread, so the runnable runs there after the 600 ms delay.
                    Handler().postDelayed(runnable, 600)
                    // The swipe listener is a function taking an Observable; it gets a single true
                    // value right away, before the delayed runnable fires.
                    dismissSubject(Observable.just(true))
                    // With the touch listener removed, later touches on the bar are no longer
                    // handled by any listener set on it.
                    setOnTouchListener(null)
                }

            }
            // Resets the spinner to its first entry, then runs the optional callback with the
            // clicked view; a null callback leaves only the reset.
            7 -> (target as SpinnerComponent).run {
                // The bare cast statement smart-casts data for the rest of the block; later
                // branches reuse this pattern.
                data as Function1<View, Unit>?
                spinner.setSelection(0)
                data?.invoke(v!!)
            }
            6 -> (target as RadioFilterComponent).run {
                // The callback runs only when the radio button is already checked at click time;
                // an unchecked button makes the click a no-op.
                if (radioButton.isChecked) {
                    data as View.OnClickListener?
                    data?.onClick(v)
                }
            }
            8 -> (target as TextViewComponent).run {
                // Unlike code 7, the callback is cast as non-null, so a null data throws here
                // instead of being skipped.
                data as Function1<View, Unit>
                setText(null)
                data.invoke(v!!)
            }
            // Codes 9 to 12 each wrap one value taken from an ad-details object in an action and
            // emit it on the holder's clickSubject; here the value is derived by
            // creatSerpFilterObject.
            9 -> (target as TextItemViewHolder).clickSubject.onNext(
                AdDetailsLabelAction(
                    (data as AdDetailsLableObject).creatSerpFilterObject()
                )
            )
            10 -> (target as CardItemViewHolder).clickSubject.onNext(
                LeasingAction(
                    (data as LeasingObject).url
                )
            )
            11 -> (target as ButtonItemViewHolder).clickSubject.onNext(
                ReportAdAction(
                    (data as ReportAdObject).id
                )
            )
            12 -> (target as CertificateViewHolder).clickSubject.onNext(
                RequestInspectionAction(
                    (data as AdDetailsRequestCertificateObject).link
                )
            )
            // The roles are swapped here: target is the data object and data is the view holder. A
            // null user id emits nothing, and any other id is converted with toLong() before
            // wrapping.
            13 -> (target as UserInfoObject).run {
                val viewHolder = (data as RatingViewHolder)
                this.id?.let {
                    viewHolder.clickSubject.onNext(UserDetailAction(it.toLong()))
                }
            }
            14 -> (target as AdDetailsChildFragment).run {
                val viewModel = data as AdDetailsChildViewModel
                // Opens the price suggestion dialog with a null argument, then records an
                // AdDetailsEvent with code 6 built from the view model's tracking data; a null
                // analytics skips only the event.
                showPriceSuggestionDialog(null)
                viewModel.analytics?.dispatch(AdDetailsEvent(viewModel.trackingData, 6))
            }
            // Codes 15 to 19 and 26 emit on the epoxy item's visibilitySubject. Code 15 dispatches
            // its analytics event only when the item is trackable, while code 18 dispatches
            // unconditionally.
            15 -> (target as AdEpoxyItem).run {
                data as AdObject
                if (trackable) {
                    analyticsTracker?.dispatch(IndexedEventProvider(22))
                }
                visibilitySubject.onNext(AdAction(data, data.isBumped))
            }
            16 -> (target as CategoryGridEpoxyItem).run {
                data as CategoryObject
                visibilitySubject.onNext(CategoryAction(data))
            }
            17 -> (target as HorizontalAdEpoxyItem).run {
                data as HorizontalAdsObject
                // DeepLinkAction is built empty and gets its ad through apply, unlike the
                // constructor-built actions in the neighbouring branches.
                visibilitySubject.onNext(DeepLinkAction().apply {
                    this.ad = data
                })
            }
            18 -> (target as HorizontalAdEpoxyItem2).run {
                data as AdObject
                analyticsTracker?.dispatch(IndexedEventProvider(20))
                visibilitySubject.onNext(AdAction(data, data.isBumped))
            }
            19 -> (target as MarketingBannerEpoxyItem).run {
                data as MarketingBannerObject
                visibilitySubject.onNext(MarketingBannerAction(data))
            }
            20 -> (target as BatchItemViewHolder).run {
                val detailObject = (data as BatchItemDetailObject)
                // The icon is shown and the selection flag flipped in place on the detail object
                // at once. DispatchRunnable code 27, holding this holder and the object, runs 250
                // ms later on the main looper.
                binding.batchItemDetailIconTextView.setVisible()
                detailObject.selected = !detailObject.selected
                val handler = Handler()
                handler.postDelayed(
                    DispatchRunnable(
                        27,
                        this,
                        detailObject
                    ), 250L
                )
            }
            21 -> (target as BatchApplyFragment).run {
                val packageMetaObject = (data as PackageMetaObject)
                analytics?.dispatch(AnalyticsPropertyResolver(15))
                // Navigates to the package info dialog with the package meta object, after the
                // analytics event; the third argument is a resource id passed through as is.
                navigateIfCurrent(
                    this,
                    ActionBatchApplyFragmentToPackageMoreInfoDialog(packageMetaObject),
                    2131362585
                )
            }
            22 -> (target as PaymentDetails).run {
                val dialog = (data as LormeDorOrderDetailBottomSheetDialog)
                val type = this.type
                // The event is sent only for a failed online-package payment: type must equal
                // paid_feature_online_package and success must be exactly false, so a null success
                // does not count. The dialog is cancelled either way.
                if (type == "paid_feature_online_package" && this.success == false) {
                    dialog.analytics?.dispatch(AnalyticsPropertyResolver(18))
                }
                dialog.dialog?.cancel()
            }
            23 -> (target as CommentDataObject).run {
                val commentReplyFragment = (data as CommentReplyFragment)
                // A comment with a null id does nothing, and the button stays enabled. Otherwise
                // the button is disabled and the keyboard hidden before the text is read. Text
                // rejected by isNotNullOrEmpty leaves the button disabled with nothing submitted,
                // and a null binding throws at the !!.
                this.id?.let {
                    commentReplyFragment.binding!!.run {
                        this.submitButton.isEnabled = false
                        this.commentReplyEditText.hideKeyboard()
                        val comment = this.commentReplyEditText.text.toString()
                        if (comment.isNotNullOrEmpty()) {
                            commentReplyFragment.viewModel.submitCommentReply(
                                it.toLong(),
                                comment
                            )
                        }
                    }

                }
            }
            24 -> (target as ProfileShopObject?).run {
                val helper = (data as ProfileDetailsViewHelper)
                // target itself may be null. A null object or a null shopId emits nothing;
                // otherwise a ShopAction wrapping a ShopObject built from the id as a Long goes to
                // the helper's actionSubject.
                this?.shopId?.let {
                    helper.actionSubject.onNext(ShopAction(ShopObject(it.toLong())))
                }
            }
            25 -> (target as ProfileDetailsViewHelper).run {
                val appBarLayout = (data as AppBarLayout)
                (searchBinding.secondary as AppCompatEditText).apply {
                    // Focus in touch mode is enabled first. DispatchRunnable code 28, holding the
                    // helper and the app bar, is then posted so it runs on the view's thread after
                    // the current click has been handled.
                    isFocusableInTouchMode = true
                    post(DispatchRunnable(28, this@run, appBarLayout))
                }
            }
            26 -> (target as ActionButtonEpoxyItem).run {
                data as ActionButtonObject
                visibilitySubject.onNext(ActionButtonAction(data))
            }
            27 -> (target as SaveSearchHelperBottomSheetDialog).run {
                val formBinding = data as EventFormBinding
                // The switch's checked state is stored under saveSearchHelperResult on the back
                // stack entry and the event is set before dismiss(), so both are in place when the
                // sheet closes.
                setCurrentBackStackValue("saveSearchHelperResult", (formBinding.contentView as SwitchCompat).isChecked)
                event = IndexedEventProvider(11)
                dismiss()
            }
            28 -> (target as SerpFragment).run {
                val snackbar = data as Snackbar
                // The snackbar is used only for its context; both ids are resource ids passed to
                // navigateWithFallback as is, with null as the last argument.
                findNavController().navigateWithFallback(
                    snackbar.context,
                    2131361912,
                    2131363913,
                    null
                )
            }
            else -> (target as UpdateFragment).run {
                // This is the same result write as code 4, but it leaves by popping the fragment
                // off the nav back stack instead of dismissing a dialog.
                viewModel.submitResult.value = AppUpdateDialogEvent((data as ActionDataObject).resumeId)
                findNavController().popBackStack()
            }
        }
    }
}
