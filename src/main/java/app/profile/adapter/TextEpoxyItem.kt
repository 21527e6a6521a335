package app.profile.adapter

import android.view.View
import app.binding.FrameBinding
import com.lorvotro.domain.entity.profile.UserLocationObject
import com.lorvotro.presentation.common.util.EpoxyItem

class TextEpoxyItem(private val item: UserLocationObject) :
    EpoxyItem<UserLocationObject>(
        item, R.layout.item_profile_section_sub_row
    ) {

    override fun bindView(view: View) {
        // Sets the title on every bind, so a recycled row shows this item's value.
        FrameBinding.bind(view).mTitle.text = item.value
    }
}
