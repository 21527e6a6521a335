/*
 * Builds a RecyclerView row from a view with a checkbox and a label, and throws at construction if
 * either child is absent. A tap anywhere on the row is passed on to the checkbox, so the
 * checkbox's checked-change listener also handles row taps.
 */
package app.grid

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.common.reflect.ViewBindingHolder

class CheckableViewHolder(rootView: View, popup: SuggestionPopup?) :
    RecyclerView.ViewHolder(rootView), View.OnClickListener {

    val vc: PopupListener? = popup

    val binding: ViewBindingHolder

    init {
        // Bind the checkbox and its label; report the first missing view by resource name.
        var missingId = 2131362740
        val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(rootView, 2131362740)
        val label = if (checkBox != null) {
            missingId = 2131362741
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131362741)
        } else null
        if (checkBox == null || label == null) {
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The root must be a ConstraintLayout or this cast throws. The adapter later reads the
        // checkbox as binding.second and the label as binding.third.
        binding = ViewBindingHolder(rootView as ConstraintLayout, 2, checkBox, label)
        rootView.setOnClickListener(this)
    }

  /**
   * performClick toggles the checkbox, which fires its checked-change listener just as a direct
   * tap would.
   */
  override fun onClick(buttonView: View) {
      (binding.second as AppCompatCheckBox).performClick()
    }

}
