/*
 * Handles clicks from many lists, dialogs and fragments through one View.OnClickListener, where
 * the type code given at construction picks a branch in onClick. Each branch casts target to the
 * class it expects, then does one of four things: emits an action on that class's subject, changes
 * a widget, navigates, or closes a dialog. The listener keeps only target and type, so each click
 * reads the target's current fields. A target that does not match its type's class fails with
 * ClassCastException on click, and any unlisted code falls to the ActionButtonViewHolder branch.
 */
package clickhandlers

import android.view.View
import androidx.core.view.children
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.RegionObject
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.support.CityAndProvinceAndDistrictObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.setPreviousBackStackValue
import com.lorvotro.presentation.common.dialog.BaseDialogFragment
import com.lorvotro.presentation.common.dialog.PriceSuggestionDialog
import com.lorvotro.presentation.common.dialog.invoke
import com.lorvotro.presentation.common.widget.components.ComponentCheckbox
import com.lorvotro.presentation.common.widget.components.ComponentDialog
import com.lorvotro.presentation.common.widget.components.ComponentRecyclerView
import com.lorvotro.presentation.common.widget.components.FilterComponent
import com.lorvotro.presentation.common.widget.components.RadioFilterComponent
import com.lorvotro.presentation.common.widget.components.SpinnerComponent
import com.lorvotro.presentation.common.widget.components.SwitchComponent
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.AdDetailsViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.ImageCarouselViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.RatingViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.VideoViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.gallery.view.GalleryFragment
import com.lorvotro.presentation.ui.ads.epoxy.CategoryEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.SaveSearchEpoxyItem
import com.lorvotro.presentation.ui.ads.fragment.adapter.CategoryAction
import com.lorvotro.presentation.ui.ads.fragment.adapter.SaveSearchAction
import com.lorvotro.presentation.ui.browser.view.WebViewFragment
import com.lorvotro.presentation.ui.category.level2.view.CategoryLevel2BottomSheetDialog
import com.lorvotro.presentation.ui.favorite.ads.fragment.view.FavoriteAdsFragment
import com.lorvotro.presentation.ui.form.fragment.view.FormFragment
import com.lorvotro.presentation.ui.growth.view.ViewsGrowthFragment
import com.lorvotro.presentation.ui.location.fragment.district.view.DistrictSelectFragment
import com.lorvotro.presentation.ui.serp.fragment.view.invoke
import com.lorvotro.presentation.ui.serp.fragment.view.set
import com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder.ActionButtonViewHolder
import com.lorvotro.presentation.ui.myads.fragment.info.view.FeedbackPanelInfoBottomSheetDialog
import com.lorvotro.presentation.ui.mychats.view.noservice.NoChatServiceDialogFragment
import com.lorvotro.presentation.ui.addetails.fragment.share.ShareDialog
import app.action.CarVerificationAction
import app.action.IndexedAction
import app.action.SecureActivationAction
import app.action.ViewImageAction
import app.action.ViewVideoAction
import myad.adapter.AdIdEvent
import analytics.event.IndexedEventProvider as AdSellerClickedEvent
import banner.ChatBannerClickAction
import banner.ChatBannerDismissAction
import util.isNotNullOrEmpty
import analytics.events3.ScreenNameSource as AdsNullMyListOpenAdsClicked
import analytics.bump.TypedEvent as FormSubmitClickEvent
import app.presentation.action.BuyLormeDorAction
import app.presentation.listener.EmptyChatItem
import app.presentation.holders.ButtonCardViewHolder
import app.lormedor.adapter.BatchApplyViewHolder
import app.prinevia.ui.PrineViaItemViewHolder

/** Shared click listener; [type] selects what a click does on [target]. */
class DispatchingClickListener(val target: Any, val type: Int) : View.OnClickListener {

    /**
     * view is used only by type 7 and only through safe calls, so a null view makes that branch do
     * nothing.
     */
    override fun onClick(view: View?) {
        when(type) {
            // Emits an AdIdEvent carrying the clicked answer's id.
            0 -> (target as AdDeleteAnswerItem).visibilitySubject
                .onNext(AdIdEvent((target as AdDeleteAnswerItem).item.id))

            1 -> (target as ButtonCardViewHolder).clickSubject.onNext(SecureActivationAction())
            2 -> (target as FeedbackPanelInfoBottomSheetDialog).dialog?.dismiss()
            3 -> target.apply {
                val chatTabData = (target as EmptyChatItem).chatTabData
                val subject = (target as EmptyChatItem).visibilitySubject
                // Only a chatTabData whose type is exactly "buy" emits the click action; a null
                // chatTabData or any other type emits the dismiss action.
                if (chatTabData?.type == "buy") {
                    subject.onNext(ChatBannerClickAction())
                } else {
                    subject.onNext(ChatBannerDismissAction())
                }
            }

            4 -> (target as NoChatServiceDialogFragment).apply {
                // The inclusive pop removes R.id.main itself as well as every destination above
                // it, before the home action is attempted.
                findNavController().popBackStack(R.id.main, true)
                navigateIfCurrent(ActionOnlyNavDirections(R.id.go_home), containerId)
            }

            5 -> (target as BatchApplyViewHolder).clickSubject.onNext(BuyLormeDorAction())
            6 -> (target as PrineViaItemViewHolder).onClickListener?.invoke()
            // Here target is the navigation action itself, run on the controller found from the
            // clicked view.
            7 -> (target as NavDirections).let { view?.findNavController()?.navigate(it) }
            // cancel, unlike dismiss, also runs the dialog's cancel listener before closing it.
            8 -> (target as BaseDialogFragment).dialog?.cancel()
            // The price text is read from the edit component's SerpFilterAttributeObject. If it is
            // non-blank, it is parsed to a Long, passed to callback, and the dialog closes. For
            // example, "1500" calls callback(1500). toLong throws NumberFormatException on text
            // that is not a whole number.
            9 -> {
                (target as PriceSuggestionDialog).binding!!.secondaryView.let { secondaryView ->
                    if ((secondaryView as EditTextComponent).value.second.let { (it as SerpFilterAttributeObject).value }.isNullOrBlank()
                            .not()
                    ) {
                        (target as PriceSuggestionDialog).callback?.invoke(
                            (secondaryView.value.second as SerpFilterAttributeObject).value?.toLong().orZero()
                        )
                        (target as PriceSuggestionDialog).dismiss()
                    } else {
                        // For blank or null text the dialog stays open and the field shows the
                        // fill_this_field message.
                        secondaryView.setErrorText((target as PriceSuggestionDialog).getString(R.string.fill_this_field))
                        secondaryView.showError()
                    }
                }
            }
            10 ->{
                (target as ComponentCheckbox).checkBox.apply {
                    // Flips the box so that a click anywhere on the component toggles it.
                    isChecked = isChecked.not()
                }
            }
            // Gathers every filter value inside the dialog into one map keyed by attribute id,
            // then hands the map to valueChangedListener and closes the dialog.
            11 -> {
                val attributes = linkedMapOf<String, SerpFilterAttributeObject>()
                val attributesLayout = (target as ComponentDialog).binding!!.componentDialogAttributes
                // Children are visited in layout order. A ComponentRecyclerView contributes every
                // pair in its list value, another FilterComponent contributes its single pair, and
                // children of any other kind are skipped.
                attributesLayout.children.forEach { child ->
                    if (child is ComponentRecyclerView) {
                        ((child as FilterComponent).value?.second as? List<*>)
                            ?.filterIsInstance<Pair<*, *>>()
                            ?.map { pair -> pair.second as SerpFilterAttributeObject }
                            ?.forEach { serpFilterAttributeObject ->
                                attributes[serpFilterAttributeObject.id] = serpFilterAttributeObject
                            }
                    } else {
                        (child as? FilterComponent)?.value?.let {
                            // An id that appears twice keeps its first position in the linked map
                            // but takes the later value. For example, two "color" entries leave
                            // one entry holding the second object.
                            attributes[(it.second as SerpFilterAttributeObject).id] =
                                it.second as SerpFilterAttributeObject
                        }
                    }
                }
                (target as ComponentDialog).valueChangedListener?.invoke(attributes)
                (target as ComponentDialog).dismiss()
            }

            12 -> {
                (target as RadioFilterComponent).radioButton.apply {
                    // Forwards the click to the inner radio button so its own click handling runs.
                    performClick()
                }
            }

            13 -> {
                (target as SpinnerComponent).spinner.apply {
                    // Forwarding the click lets the spinner open its own selection list.
                    performClick()
                }
            }

            14 -> {
                (target as SwitchComponent).switchView.apply {
                    // Flips the switch so that a click anywhere on the component toggles it.
                    isChecked = isChecked.not()
                }
            }

            // The analytics event is sent only when analytics is non-null; IndexedAction(1) is
            // emitted either way.
            15 -> {
                (target as AdDetailsViewHolder).analytics?.dispatch(AdSellerClickedEvent(15))
                (target as AdDetailsViewHolder).clickSubject.onNext(IndexedAction(1))
            }

            // adapterPosition identifies the clicked image and is RecyclerView.NO_POSITION (-1) if
            // the holder is no longer bound.
            16 -> (target as ImageCarouselViewHolder).clickSubject.onNext(ViewImageAction((target as ImageCarouselViewHolder).adapterPosition))
            17 -> (target as RatingViewHolder).clickSubject.onNext(IndexedAction(0))
            18 -> (target as VideoViewHolder).clickSubject.onNext(ViewVideoAction((target as VideoViewHolder).adapterPosition))
            19 -> (target as GalleryFragment).findNavController().navigateUp()
            20 -> (target as ShareDialog).dialog?.dismiss()
            21 -> (target as CategoryEpoxyItem).visibilitySubject
                .onNext(CategoryAction((target as CategoryEpoxyItem).category))

            // The action carries the state read before the toggle. For example, a switch that was
            // off emits SaveSearchAction(false) and is then turned on. A null switchView makes the
            // click do nothing.
            22 -> {
                (target as SaveSearchEpoxyItem).switchView?.let { switchView ->
                    val checked = switchView.isChecked
                    (target as SaveSearchEpoxyItem).visibilitySubject
                        .onNext(SaveSearchAction(checked))
                    (target as SaveSearchEpoxyItem).switchView?.isChecked = !checked
                }
            }
            23 -> (target as WebViewFragment).findNavController().navigateUp()
            24 -> (target as CategoryLevel2BottomSheetDialog).dialog?.dismiss()
            // The analytics event is always sent, but navigation happens only while the fragment
            // is still added to its host.
            25 -> (target as FavoriteAdsFragment).apply {
                analytics.dispatch(AdsNullMyListOpenAdsClicked(2))
                if (isAdded) {
                    findNavController().navigateUp()
                }
            }

            26 -> {
                (target as FormFragment).apply {
                    // A value left under "submitEvent" by the previous back stack entry wins over
                    // the nav argument.
                    val formSubmitClickEvent =
                        getPreviousBackStackValue<String>("submitEvent")
                            ?: navArgs.eventSubmit
                    formSubmitClickEvent?.let {
                        // Empty or null event names skip analytics, but the form is posted in
                        // every case.
                        if (it.isNotNullOrEmpty()) {
                            analytics?.dispatch(FormSubmitClickEvent(it, 13))
                        }
                    }
                    viewModel.postFormData()
                }
            }

            27 -> (target as ViewsGrowthFragment).handleBackNavigation()
            // Returns the picked location to the previous screen. The city is included only if it
            // is non-null, along with the province id and the selected districts as regions, while
            // the districts list is left empty.
            28 ->
                (target as DistrictSelectFragment).apply {
                    setPreviousBackStackValue(
                        "cityAndProvinceAndDistrictId",
                        CityAndProvinceAndDistrictObject(
                            cities = listOfNotNull(navArgs.city.city),
                            provinceId = navArgs.city.province?.id,
                            regions = viewModel.selectedDistricts.value,
                            districts = arrayListOf<RegionObject>()
                        )
                    )
                    // The value is stored before popping, so the previous entry already holds it
                    // when it resumes.
                    findNavController().popBackStack()
                }

            else ->{
                (target as ActionButtonViewHolder).clickSubject.onNext(CarVerificationAction())
            }
        }


    }

}
