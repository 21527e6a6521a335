package app.district

import android.view.View
import app.binding.FormRowBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.ui.location.fragment.district.adapter.ChoiceMode

class DistrictViewHolder constructor(
    view: View,
    val choiceMode: ChoiceMode,
    itemStates: LinkedHashMap<Any, Boolean>
) : ViewHolderBase(view) {
    /**
     * This is the adapter's own map instance, so all holders share one id-to-selected record.
     */
    val itemStates: MutableMap<Any, Boolean> = itemStates
    override val layoutId: Int
        get() = R.layout.div_material_row
    val binding: FormRowBinding = FormRowBinding.bind(view)
}
