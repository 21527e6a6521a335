/*
 * Reports district row and checkbox clicks through the holder's clickSubject. A row click in
 * Single mode emits a DistrictActionItem, and in any other mode it calls performClick on the
 * checkbox, which toggles it and runs the checkbox listener. That listener copies the new checked
 * state into the district and the shared itemStates map, then emits a DistrictSelectionActionItem.
 */
package app.district

import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.presentation.ui.location.fragment.district.adapter.ChoiceMode

// Mode 0 handles a click on the whole row, any other mode a click on the row's checkbox.
class DistrictClickListener : View.OnClickListener {

    private constructor(mode: Int, district: DistrictObject, viewHolder: DistrictViewHolder) {
        this.district = district
        this.viewHolder = viewHolder
        this.mode = mode
    }

    /**
     * The two public constructors differ only in parameter order, which selects mode 0 or mode 1.
     */
    constructor(viewHolder: DistrictViewHolder, district: DistrictObject) : this(0, district, viewHolder)
    constructor(district: DistrictObject, viewHolder: DistrictViewHolder) : this(1, district, viewHolder)

    private val mode: Int
    val district: DistrictObject
    val viewHolder: DistrictViewHolder

    override fun onClick(view: View) {
        val district = this.district
        when (this.mode) {
            0 -> {
                val holder: DistrictViewHolder = this.viewHolder
                if (holder.choiceMode == ChoiceMode.Single) {
                    holder.clickSubject.onNext(DistrictActionItem(district))
                } else {
                    (holder.binding.tertiaryView as View).performClick()
                }
            }
            else -> {
                val holder: DistrictViewHolder = this.viewHolder
                val checkBox = holder.binding.tertiaryView as MaterialCheckBox
                // isChecked is read after the click has already toggled the box, so the stored
                // value is the new state.
                district.isSelected = checkBox.isChecked
                holder.itemStates[district.id] = checkBox.isChecked
                holder.clickSubject.onNext(DistrictSelectionActionItem(district))
            }
        }
    }
}
