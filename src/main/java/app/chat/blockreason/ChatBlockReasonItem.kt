/*
 * Binds one block-reason choice into a list row. It shows the title and radio state, and shows an
 * editable box only for a selected reason that accepts input. The item registers itself as the
 * box's TextWatcher, so typed text is written back into the shared ChatBlockReasonObject and is
 * restored from it on the next bind. Taps on the whole row go to MyAdsInfoChildClickListener with
 * code 21.
 */
package app.chat.blockreason

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import binding.ViewBindingDelegate as ItemViewDelegate
import com.google.android.material.radiobutton.MaterialRadioButton
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.chat.ChatBlockReasonObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildClickListener

class ChatBlockReasonItem constructor(
    val item: ChatBlockReasonObject
) : EpoxyItem(item, R.layout.adapter_chat_block_dialog), TextWatcher {

    private val adapterChatBlockEditText by ItemViewDelegate<EditTextComponent>(
        this,
        R.id.adapterChatBlockEditText
    )
    private val adapterChatBlockTextView by ItemViewDelegate<AppCompatTextView>(
        this,
        R.id.adapterChatBlockTextView
    )
    private val adapterChatBlockRadioButton by ItemViewDelegate<MaterialRadioButton>(
        this,
        R.id.adapterChatBlockRadioButton
    )

    override fun bindView(view: View) {
        view.setOnClickListener(
            MyAdsInfoChildClickListener(
                this,
                21
            )
        )
        // The saved input is put into the box before this item is attached as its watcher.
        adapterChatBlockEditText.setText(item.inputText)
        adapterChatBlockEditText.setTextWatcher(this)
        // A null hasInput counts as false, so the box appears only when the reason is selected and
        // hasInput is true.
        adapterChatBlockEditText.setVisibleOrGone(item.isSelected && item.hasInput.orFalse())
        adapterChatBlockTextView.text = item.title
        adapterChatBlockRadioButton.isChecked = item.isSelected
    }

    override fun afterTextChanged(p0: Editable?) {
        // Each edit overwrites inputText, which bindView reads back when the row is rebound.
        item.inputText = p0.toString()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
