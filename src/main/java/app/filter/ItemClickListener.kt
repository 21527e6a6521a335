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
import com.google.android.material.checkbox.MaterialCheckBox
import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.domain.entity.FavoriteAdsObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.ShowAllLocationObject
import com.lorvotro.presentation.common.extension.hideKeyboard
import ui.adapter.ads.AdItemViewHolder
import ui.adapter.ads.FavoriteAdItem

// Shared click handler; [action] selects which kind of item was clicked.
class ItemClickListener(val action: Int, val target: Any, val payload: Any) : View.OnClickListener {

    /**
     * Each branch casts target and payload, so a mismatched pair throws ClassCastException.
     * The else branch takes the model as target and the view holder as payload; the other actions
     * take them the other way round. Kinds 1, 2 and 6 are gone: no caller passes them.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> SuggestionClickListener(action, target, payload).onClick(view)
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
                target.isSelected = (payload.binding.secondaryView as MaterialCheckBox).isChecked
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
