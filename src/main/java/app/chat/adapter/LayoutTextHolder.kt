/*
 * Wraps a FrameLayout root and its required text1 child in a DualFrameBinding; if text1 is absent,
 * construction fails with a NullPointerException naming the missing ID.
 */
package app.chat.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.binding.DualFrameBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class LayoutTextHolder(view: View) : ViewHolderBase(view) {

    val binding: DualFrameBinding

    init {
        val view1 = view as FrameLayout
        val text1: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.text1)
        if (text1 == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text1)}")
        }
        // The same FrameLayout is passed as both the first and the second argument, so both
        // binding slots refer to the root.
        binding = DualFrameBinding(view1, view1, text1, 0)
    }

    /**
     * Adapters branch on this ID to identify the holder, so it must stay unique among holder
     * types.
     */
    override fun getLayoutId() = R.layout.recycler_chat_message_date
}
