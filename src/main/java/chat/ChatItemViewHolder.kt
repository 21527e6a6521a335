/*
 * Holds one chat text row, binding its views once when the holder is built and reporting its
 * layout resource.
 */
package chat

import android.view.View
import app.binding.FrameTextBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ChatItemViewHolder(view: View) : ViewHolderBase(view) {
    val binding = FrameTextBinding.bind(view)

    override fun getLayoutId(): Int {
        return R.layout.item_chat_other_text
    }
}
