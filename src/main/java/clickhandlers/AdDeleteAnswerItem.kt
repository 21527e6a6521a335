package clickhandlers

import android.view.View
import com.lorvotro.domain.entity.AdDeleteAnswerObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import app.binding.ItemRowBinding

class AdDeleteAnswerItem(val item: AdDeleteAnswerObject) :
    EpoxyItem<ItemRowBinding>(item, R.layout.item_row) {

    override fun bindView(itemView: View) = with(ItemRowBinding.bind(itemView)) {
        // Type 0 makes a row click emit this item's id on its visibilitySubject.
        root.setOnClickListener(
            DispatchingClickListener(this@AdDeleteAnswerItem, 0)
        )
        option.text = item.text
        // Reflects the stored selection; the click itself does not change it.
        optionRadio.isChecked = item.isSelected
    }
}
