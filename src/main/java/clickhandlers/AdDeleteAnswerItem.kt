package clickhandlers

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.lorvotro.domain.entity.AdDeleteAnswerObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import myad.adapter.AdIdEvent

class AdDeleteAnswerItem(val item: AdDeleteAnswerObject) :
    EpoxyItem(R.layout.item_delete_answer) {

    override fun bindView(itemView: View) {
        // A row click emits this item's id on the item's event stream (DispatchingClickListener's
        // type 0).
        itemView.setOnClickListener { mSubject.onNext(AdIdEvent(item.id)) }
        ViewCompat.requireViewById<AppCompatTextView>(itemView, R.id.deleteAnswerText).text = item.text
        // Reflects the stored selection; the click itself does not change it.
        ViewCompat.requireViewById<RadioButton>(itemView, R.id.deleteAnswerRadio).isChecked = item.isSelected
    }
}
