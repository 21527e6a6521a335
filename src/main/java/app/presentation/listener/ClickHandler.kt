/*
 * Runs one of several click actions, chosen by an integer kind that is fixed at construction. Each
 * handler stores up to three untyped values whose meaning depends on kind. Most kinds push an
 * action into a view holder's clickSubject or forward the click to a checkbox. The others show a
 * chat menu, remove a chip and then run a callback, or open a link.
 */
package app.presentation.listener

import app.action.CallAction
import app.action.PhoneResolveAction
import app.location.list.LocationSuggestionViewHolder
import app.location.adapter.AllLocationsAction
import app.location.adapter.AllLocationsViewHolder
import app.location.ui.LocationSuggestionItem
import app.location3.CityListAction
import app.location3.CitySuggestionAction
import app.location3.CityViewHolder
import app.analytics.ProviderAttribute

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.presentation.common.extension.hideKeyboard
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.AdDetailsViewHolder
import com.lorvotro.presentation.ui.location.fragment.city.view.CitySelectFragment
import com.lorvotro.presentation.ui.location.fragment.district.adapter.ChoiceMode
import com.lorvotro.presentation.ui.location.fragment.province.view.ProvinceSelectFragment
import com.lorvotro.presentation.ui.postad.fragment.result.adlimit.AdLimitFragment

class ClickHandler : View.OnClickListener {

    /**
     * onClick casts these values according to kind, so a wrong type fails with ClassCastException
     * only when the view is clicked, not at construction.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    // Selects which click action onClick performs
    val kind: Int

    /**
     * Kind 2: on click, the chip is removed from the city fragment's chip group and then listener
     * runs.
     */
    @SuppressWarnings("checkstyle:LineLength")
    constructor(first: CitySelectFragment, chip: Chip, listener: () -> Unit) {
        this.first = first
        this.second = chip
        this.third = listener
        this.kind = 2
    }

    /**
     * Kind 3: the same as kind 2, for the province fragment.
     */
    @SuppressWarnings("checkstyle:LineLength")
    constructor(first: ProvinceSelectFragment, chip: Chip, listener: () -> Unit) {
        this.first = first
        this.second = chip
        this.third = listener
        this.kind = 3
    }

    /**
     * Here kind is the second argument. onClick sends any kind outside 0 to 7 to the all-locations
     * branch.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.kind = kind
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (first as ChatRowItem)
                    .showMoreMenu(
                        second as ChatObject,
                        third as Context
                    )
            }
            1 -> {
                // The analytics dispatch happens only when the DAO is non-null, but a call or
                // resolve action is emitted either way.
                val chatRoomsDao = (first as AdDetailsViewHolder).chatRoomsDao
                val clickSubject = (first as AdDetailsViewHolder).clickSubject

                if (chatRoomsDao != null) {
                    chatRoomsDao.dispatch(ProviderAttribute(17))
                }

                val AppMessageLibrary = (second as AppCompatTextView).text.toString()
                // A number shown with "x" in it is masked and has to be resolved first
                val isMasked: Boolean = AppMessageLibrary.contains("x")

                // Example: text such as 09xx contains x, so PhoneResolveAction is sent. Otherwise
                // third supplies the number for CallAction.
                if (!isMasked) {
                    clickSubject.onNext(CallAction(third as String, "ApprovedPhoneNumber"))
                } else {
                    clickSubject.onNext(PhoneResolveAction("ApprovedPhoneNumber"))
                }
            }

            2 -> {
                val cityObject = first as CitySelectFragment
                val provinceObject = second as Chip
                @Suppress("UNCHECKED_CAST")
                val smsTransport = third as () -> Unit
                // binding!! requires the fragment's view to exist. The chip is removed before the
                // callback runs, so the callback sees the group without it.
                val binding = cityObject.binding!!
                (binding.chipGroup as ChipGroup).removeView(provinceObject)
                smsTransport()
            }
            3 -> {
                val cityObject = first as ProvinceSelectFragment
                val networkTask = second as Chip
                @Suppress("UNCHECKED_CAST")
                val smsTransport = third as () -> Unit
                val binding = cityObject.binding!!
                (binding.chipGroup as ChipGroup).removeView(networkTask)
                smsTransport()
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse((second as HashMap<String, String>).get(third as String)))
                (first as AdLimitFragment).startActivity(intent)
            }
            5 -> {
                // v must be non-null here.
                v!!.hideKeyboard()
                // In Single mode the suggestion is emitted at once. Otherwise performClick toggles
                // the checkbox and runs its own listener.
                if (first as ChoiceMode == ChoiceMode.Single) {
                    (second as LocationSuggestionViewHolder).clickSubject.onNext(LocationSuggestionItem(third as LocationSuggestionObject))
                } else {
                    ((second as LocationSuggestionViewHolder).binding.checkBox as MaterialCheckBox).performClick()
                }
            }
            // The checkbox state is copied into first's selected flag, then emitted together with
            // third.
            6 -> {
                (first as LocationSuggestionObject).selected = ((second as LocationSuggestionViewHolder).binding.checkBox as MaterialCheckBox).isChecked
                (second as LocationSuggestionViewHolder).clickSubject.onNext(CitySuggestionAction(third as LocationSuggestionObject, ((second as LocationSuggestionViewHolder).binding.checkBox as MaterialCheckBox).isChecked))
            }
            7 -> {
                // Single mode emits a one-city list with a null second argument.
                if (first as ChoiceMode == ChoiceMode.Single) {
                    (second as CityViewHolder).clickSubject.onNext(CityListAction(arrayListOf(third as CityObject), null))
                } else {
                    ((second as CityViewHolder).binding.checkBox as MaterialCheckBox).performClick()
                }
            }
            else -> {
                // The checkbox is clicked only in Multiple mode with non-null selections. Single
                // mode or null selections emit AllLocationsAction for third.
                if (first as ChoiceMode == ChoiceMode.Multiple && (second as AllLocationsViewHolder).selections != null) {
                    ((second as AllLocationsViewHolder).binding.checkBox as MaterialCheckBox).performClick()
                } else {
                    (second as AllLocationsViewHolder).clickSubject.onNext(AllLocationsAction(third as AllLocationsObject))
                }
            }
        }
    }
}
