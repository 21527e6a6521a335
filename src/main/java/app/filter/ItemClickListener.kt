// Left out (tools/left-out.txt): kinds 1-8 of the merged click listener; kind 0 (category suggestion) is in SuggestionClickListener.kt.
package app.filter

import android.view.View
import app.action.IndexedAction
import app.location.adapter.AllLocationsViewHolder
import app.location.list.LocationSuggestionViewHolder
import app.location.list.ShowAllViewHolder
import app.location.ui.ProvinceItem
import app.location.ui.ProvinceViewHolder
import app.location.ui.SelectCityLocationItem
import app.location3.AllCitiesSelectionAction
import app.location3.CityViewHolder
import app.location3.CitySelectionAction
import checkout.GatewaySelectAction
import checkout.GatewayViewHolder
import com.google.android.material.checkbox.MaterialCheckBox
import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.FavoriteAdsObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.ShowAllLocationObject
import com.lorvotro.domain.entity.checkout.GatewayObject
import com.lorvotro.domain.entity.postad.PostAdImageObject
import com.lorvotro.presentation.common.extension.hideKeyboard
import postad.PostAdImageAction
import postad.PostAdImageViewHolder
import ui.adapter.ads.AdItemViewHolder
import ui.adapter.ads.FavoriteAdItem

// Shared click handler; [action] selects which kind of item was clicked.
class ItemClickListener(val action: Int, val target: Any, val payload: Any) : View.OnClickListener {

    /**
     * Each branch casts target and payload, so a mismatched pair throws ClassCastException.
     * Actions 1 and 6 and the else branch take the model as target and the view holder as payload;
     * the other actions take them the other way round.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> SuggestionClickListener(action, target, payload).onClick(view)
            1 -> {
                target as GatewayObject
                payload as GatewayViewHolder
                // Flips the stored state first, so the checkbox and the emitted action both carry
                // the new value.
                target.state = !target.state
                payload.setChecked(target.state)
                payload.clickSubject.onNext(
                    GatewaySelectAction(
                        payload.absoluteAdapterPosition,
                        target
                    )
                )
            }
            2 -> {
                target as PostAdImageViewHolder
                payload as PostAdImageObject
                target.clickSubject.onNext(PostAdImageAction(payload))
            }
            3 -> {
                target as AdItemViewHolder
                payload as FavoriteAdsObject
                target.clickSubject.onNext(FavoriteAdItem(payload))
            }
            4 -> {
                target as LocationSuggestionViewHolder
                payload as LocationSuggestionObject
                view.hideKeyboard()
                target.clickSubject.onNext(SelectCityLocationItem(payload))
            }
            5 -> {
                target as ShowAllViewHolder
                payload as ShowAllLocationObject
                view.hideKeyboard()
                // Emits a fixed index; the clicked item's payload is not forwarded.
                target.clickSubject.onNext(IndexedAction(6))
            }
            6 -> {
                target as CityObject
                payload as CityViewHolder
                // Copies the checkbox's current checked state into the city, the holder's per-id
                // state map and the emitted action, so all three agree.
                target.selected = (payload.binding.tertiaryView as MaterialCheckBox).isChecked
                payload.itemStates[target.id] = (payload.binding.tertiaryView as MaterialCheckBox).isChecked
                payload.clickSubject.onNext(
                    CitySelectionAction(
                        target,
                        (payload.binding.tertiaryView as MaterialCheckBox).isChecked
                    )
                )
            }
            7 -> {
                target as ProvinceViewHolder
                payload as ProvinceObject
                view.hideKeyboard()
                target.clickSubject.onNext(ProvinceItem(payload))
            }
            else -> {
                target as AllLocationsObject
                payload as AllLocationsViewHolder
                // The selection is read from the secondary view here, unlike the tertiary view
                // used for cities.
                target.selected = (payload.binding.secondaryView as MaterialCheckBox).isChecked
                payload.clickSubject.onNext(
                    AllCitiesSelectionAction(
                        target,
                        (payload.binding.secondaryView as MaterialCheckBox).isChecked
                    )
                )
            }
        }
    }
}
