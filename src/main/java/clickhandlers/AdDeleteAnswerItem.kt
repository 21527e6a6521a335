/*
 * Binds one delete-answer choice row by showing its text and checking the radio when selected. Row
 * clicks go through DispatchingClickListener type 0, which emits this item's id.
 */
package clickhandlers

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.lorvotro.domain.entity.AdDeleteAnswerObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem

class AdDeleteAnswerItem(val item: AdDeleteAnswerObject) :
    EpoxyItem(R.layout.item_delete_answer) {

    override fun bindView(itemView: View) {
        // The listener reads item when the click happens, so a rebound item reports its own id.
        itemView.setOnClickListener(
            DispatchingClickListener(this@AdDeleteAnswerItem, 0)
        )
        ViewCompat.requireViewById<AppCompatTextView>(itemView, R.id.deleteAnswerText).text = item.text
        // requireViewById throws if the layout lacks this id.
        ViewCompat.requireViewById<RadioButton>(itemView, R.id.deleteAnswerRadio).isChecked = item.isSelected
    }
}
