/*
 * Holds the binding for one debug log row and reports adapter_debugging_log as its layout id,
 * which ChatLogAdapter uses to choose the bind branch.
 */
package app.chat

import android.view.View
import app.binding.CaptionRowBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ChatLogViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId(): Int = R.layout.adapter_debugging_log
    val binding: CaptionRowBinding = CaptionRowBinding.bind(view)
}
