package clickhandlers

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.dialog.BaseDialogFragment
import com.lorvotro.presentation.common.widget.components.SwitchComponent
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.ImageCarouselViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.RatingViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.VideoViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.gallery.view.GalleryFragment
import com.lorvotro.presentation.ui.ads.epoxy.CategoryEpoxyItem
import com.lorvotro.presentation.ui.ads.fragment.adapter.CategoryAction
import com.lorvotro.presentation.ui.browser.view.WebViewFragment
import com.lorvotro.presentation.ui.category.level2.view.CategoryLevel2BottomSheetDialog
import com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder.ActionButtonViewHolder
import com.lorvotro.presentation.ui.myads.fragment.info.view.FeedbackPanelInfoBottomSheetDialog
import com.lorvotro.presentation.ui.mychats.view.noservice.NoChatServiceDialogFragment
import com.lorvotro.presentation.ui.addetails.fragment.share.ShareDialog
import app.action.CarVerificationAction
import app.action.IndexedAction
import app.action.ViewImageAction
import app.action.ViewVideoAction
import myad.adapter.AdIdEvent
import banner.ChatBannerClickAction
import banner.ChatBannerDismissAction
import app.presentation.action.BuyLormeDorAction
import app.presentation.listener.EmptyChatItem
import app.lormedor.adapter.BatchApplyViewHolder
import app.prinevia.ui.PrineViaItemViewHolder

/** Shared click listener; [type] selects what a click does on [target]. */
class DispatchingClickListener(val target: Any, val type: Int) : View.OnClickListener {

    /**
     * Each branch casts target to the type that branch expects, so a target/type mismatch throws
     * ClassCastException on click, not when the listener is built. view is read only by type 7.
     */
    override fun onClick(view: View?) {
        when(type) {
            0 -> (target as AdDeleteAnswerItem).visibilitySubject
                .onNext(AdIdEvent((target as AdDeleteAnswerItem).item.id))

            2 -> (target as FeedbackPanelInfoBottomSheetDialog).dialog?.dismiss()
            3 -> target.apply {
                val chatTabData = (target as EmptyChatItem).chatTabData
                val subject = (target as EmptyChatItem).visibilitySubject
                // Only a chat tab of type "buy" opens the banner action; any other type, or null
                // chatTabData, dismisses it.
                if (chatTabData?.type == "buy") {
                    subject.onNext(ChatBannerClickAction())
                } else {
                    subject.onNext(ChatBannerDismissAction())
                }
            }

            4 -> (target as NoChatServiceDialogFragment).apply {
                // The main graph is popped inclusively first, so going home starts from a cleared
                // stack.
                findNavController().popBackStack(R.id.main, true)
                navigateIfCurrent(ActionOnlyNavDirections(R.id.go_home), containerId)
            }

            5 -> (target as BatchApplyViewHolder).clickSubject.onNext(BuyLormeDorAction())
            6 -> (target as PrineViaItemViewHolder).onClickListener?.invoke()
            // Uses the clicked view's controller; with a null view nothing happens.
            7 -> (target as NavDirections).let { view?.findNavController()?.navigate(it) }
            8 -> (target as BaseDialogFragment).dialog?.cancel()
            14 -> {
                (target as SwitchComponent).switchView.apply {
                    isChecked = isChecked.not()
                }
            }

            // The position is read at click time, so it tracks moves after binding, and can be
            // RecyclerView.NO_POSITION (-1) mid-layout.
            16 -> (target as ImageCarouselViewHolder).clickSubject.onNext(ViewImageAction((target as ImageCarouselViewHolder).adapterPosition))
            17 -> (target as RatingViewHolder).clickSubject.onNext(IndexedAction(0))
            18 -> (target as VideoViewHolder).clickSubject.onNext(ViewVideoAction((target as VideoViewHolder).adapterPosition))
            19 -> (target as GalleryFragment).findNavController().navigateUp()
            20 -> (target as ShareDialog).dialog?.dismiss()
            21 -> (target as CategoryEpoxyItem).visibilitySubject
                .onNext(CategoryAction((target as CategoryEpoxyItem).category))

            23 -> (target as WebViewFragment).findNavController().navigateUp()
            24 -> (target as CategoryLevel2BottomSheetDialog).dialog?.dismiss()
            // Kinds 1, 9-13, 15, 22 and 25-28 are gone: no caller passes them, their screens set
            // their own listeners (DistrictSelectFragment holds kind 28's).
            else ->{
                (target as ActionButtonViewHolder).clickSubject.onNext(CarVerificationAction())
            }
        }


    }

}
