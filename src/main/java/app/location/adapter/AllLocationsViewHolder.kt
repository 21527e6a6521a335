/*
 * Binds one all-locations row: the type code picks single or multiple choice, and the check box is
 * shown only in multiple mode with a selections map. The item fills the title, description and
 * icon. A row tap either toggles the box or emits an AllLocationsAction on clickSubject.
 */
package app.location.adapter

import android.view.View
import android.view.ViewGroup
import app.binding.FormRowBinding
import app.filter.ItemClickListener
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.checkbox.MaterialCheckBox
import com.lorvotro.presentation.R
import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.ui.location.fragment.district.adapter.ChoiceMode

/**
 * type is matched against the codes in bind; null or any other value gives multiple choice.
 */
class AllLocationsViewHolder(
    view: View,
    private val type: Int?,
    private val selections: LinkedHashMap<*, *>?
) : ViewHolderBase(view) {

    override fun getLayoutId(): Int = R.layout.adapter_all_location_item

    /**
     * primaryView is the icon, secondaryView the check box and tertiaryView the title of the row.
     */
    val binding: FormRowBinding = FormRowBinding(
        view as ViewGroup,
        view.findViewById<View>(R.id.allLocationIcon) as Any,
        view.findViewById<View>(R.id.allLocationTitle) as Any,
        view.findViewById<View>(R.id.allLocationCheck) as Any,
        11
    )

    fun bind(item: AllLocationsObject?) {
        // Types 101, 111 and 112 allow only a single selection
        val choiceMode = if (type == 101 || type == 111 || type == 112) ChoiceMode.Single else ChoiceMode.Multiple
        val checkedView = binding.secondaryView as MaterialCheckBox
        val iconView = binding.primaryView as AppCompatImageView

        // Multiple mode with a null selections map still hides the box, and the row listener below
        // then emits the action, as in single mode.
        if (choiceMode == ChoiceMode.Multiple && selections != null) {
            checkedView.visibility = View.VISIBLE
        } else {
            checkedView.visibility = View.GONE
        }

        item?.let {
            checkedView.isChecked = it.isSelected
            // A non-null titlePrefix is parsed to an Int string resource id and formatted with the
            // title as its argument; otherwise the plain title is used for both text and
            // description.
            val des = it.titlePrefix?.let { prefix ->
                itemView.context.getString(prefix.toInt(), it.title)
            } ?: it.title
            itemView.contentDescription = des

            (binding.tertiaryView as AppCompatTextView).text = des

            if (it.icon == null) {
                iconView.visibility = View.GONE
            } else {
                iconView.visibility = View.VISIBLE
                iconView.setImageResource(it.icon!!)
            }
            itemView.setOnClickListener { _ ->
                if (choiceMode == ChoiceMode.Multiple && selections != null) {
                    // performClick toggles the box and fires its ItemClickListener, so row and box
                    // taps share one path.
                    checkedView.performClick()
                } else {
                    clickSubject.onNext(AllLocationsAction(it))
                }
            }
            checkedView.setOnClickListener(
                ItemClickListener(
                    8,
                    it,
                    this
                )
            )
        }
    }
}
