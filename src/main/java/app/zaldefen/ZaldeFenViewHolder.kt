package app.zaldefen

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ChatFragmentBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ZaldeFenViewHolder constructor(view: View) : ViewHolderBase(view) {

    // The paid-feature row fills ChatFragmentBinding's first constructor in its slot order.
    val binding: ChatFragmentBinding = ChatFragmentBinding(
        view as ConstraintLayout,
        view.findViewById<View>(R.id.zaldeFenDividerTop),
        view.findViewById<View>(R.id.zaldeFenDividerBottom),
        view.findViewById<AppCompatImageView>(R.id.zaldeFenCheckBox),
        view.findViewById<ConstraintLayout>(R.id.zaldeFenContainer),
        view.findViewById<FrameLayout>(R.id.zaldeFenCoverContainer),
        view.findViewById<AppCompatTextView>(R.id.zaldeFenItemMoreInfo),
        view.findViewById<AppCompatImageView>(R.id.zaldeFenImageView),
        view.findViewById<AppCompatTextView>(R.id.zaldeFenDescription),
        view.findViewById<AppCompatTextView>(R.id.zaldeFenPriceTextView),
        view.findViewById<AppCompatTextView>(R.id.zaldeFenRemainingTextView),
        view.findViewById<AppCompatTextView>(R.id.zaldeFenRemainingValueTextView),
        view.findViewById<AppCompatTextView>(R.id.zaldeFenTitle),
    )

    /**
     * The checked state is shown only through avatarView's background. contentDescription mirrors
     * it as text so accessibility services can report it.
     */
    fun updateCheckedState(checked: Boolean) {
        if (checked) {
            (binding.avatarView as View).apply {
                setBackgroundResource(R.drawable.chat_attachment_background)
                contentDescription = "checked"
            }
        } else {
            (binding.avatarView as View).apply {
                setBackgroundResource(R.drawable.shape_checkbox_not_selected)
                contentDescription = "unchecked"
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.adapter_you_bought_paid_feature_item
}

// The row's views under the names ZaldeFenAdapter uses, by ChatFragmentBinding slot.
val ChatFragmentBinding.zaldeFenCoverContainer: FrameLayout get() = searchView as FrameLayout
val ChatFragmentBinding.zaldeFenItemMoreInfo: AppCompatTextView get() = titleText
val ChatFragmentBinding.zaldeFenImageView: AppCompatImageView get() = listView as AppCompatImageView
val ChatFragmentBinding.zaldeFenPriceTextView: AppCompatTextView get() = subtitleText as AppCompatTextView
val ChatFragmentBinding.zaldeFenRemainingTextView: AppCompatTextView get() = actionView as AppCompatTextView
val ChatFragmentBinding.zaldeFenRemainingValueTextView: AppCompatTextView get() = footerView as AppCompatTextView
