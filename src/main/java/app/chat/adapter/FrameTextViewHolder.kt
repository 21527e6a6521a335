/*
 * Holds one text view found by ID under a FrameLayout root and wraps both in a FrameTextBinding;
 * if the layout lacks that view, construction fails with a NullPointerException naming the missing
 * resource.
 */
package app.chat.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.binding.FrameTextBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class FrameTextViewHolder(view: View) : ViewHolderBase(view) {

    val binding: FrameTextBinding

    init {
        val text1: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.gallery_text)
        if (text1 == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.gallery_text)}")
        }
        // The root cast throws ClassCastException if the inflated layout's root is not a
        // FrameLayout.
        binding = FrameTextBinding(view as FrameLayout, text1, 2)
    }

    override fun getLayoutId() = R.layout.recycler_chat_hint_secure_purchase
}
