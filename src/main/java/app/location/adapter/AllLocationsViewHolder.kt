package app.location.adapter

import android.view.View
import app.binding.FormRowBinding
import app.filter.ItemClickListener
import app.presentation.listener.ClickHandler
import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.ui.location.fragment.district.adapter.ChoiceMode

class AllLocationsViewHolder(
    view: View,
    private val type: Int?,
    private val selections: LinkedHashMap<*, *>?
) : ViewHolderBase(view) {

    override fun getLayoutId(): Int = 2131558466

    val binding: FormRowBinding = FormRowBinding.bind(view)

    fun bind(item: AllLocationsObject?) {
        // Types 101, 111 and 112 allow only a single selection
        val choiceMode = if (type == 101 || type == 111 || type == 112) ChoiceMode.Single else ChoiceMode.Multiple
        val checkedView = binding.secondaryView
        val iconView = binding.primaryView

        // The check box appears only in multiple-choice mode with a selections map present;
        // otherwise it is gone.
        if (choiceMode == ChoiceMode.Multiple && selections != null) {
            checkedView.visibility = View.VISIBLE
        } else {
            checkedView.visibility = View.GONE
        }

        // With a null item only the check box visibility is updated.
        item?.let {
            checkedView.isChecked = it.isSelected
            // A titlePrefix is used as a string resource id with the title as its format argument;
            // without one, the title is used as is.
            val des = it.titlePrefix?.let { prefix ->
                itemView.context.getString(prefix.toInt(), it.title)
            } ?: it.title
            // The content description matches the visible text.
            itemView.contentDescription = des

            binding.tertiaryView.text = des

            // A null icon hides the image view; otherwise it is shown with that resource.
            if (it.icon == null) {
                iconView.visibility = View.GONE
            } else {
                iconView.visibility = View.VISIBLE
                iconView.setImageResource(it.icon!!)
            }
            // Row clicks are handled according to the choice mode computed above.
            itemView.setOnClickListener(
                ClickHandler(
                    choiceMode,
                    this,
                    it
                )
            )
            checkedView.setOnClickListener(
                ItemClickListener(
                    it,
                    this
                )
            )
        }
    }
}
