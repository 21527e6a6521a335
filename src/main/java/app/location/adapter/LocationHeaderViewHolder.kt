/*
 * Binds the location list header: the title, optionally formatted through a string resource given
 * by titlePrefix, becomes both the visible text and the content description. The auto-detect
 * button is shown only when the item asks for it, and its clicks go to a ToolbarClickListener
 * built with this holder.
 */
package app.location.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import app.binding.TextButtonRowBinding
import app.ui.toolbar.ToolbarClickListener
import com.lorvotro.domain.entity.LocationHeaderObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.setVisibleOrGone

class LocationHeaderViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId(): Int = R.layout.adapter_location_header

    val binding: TextButtonRowBinding = TextButtonRowBinding(
        view as ConstraintLayout,
        view.findViewById<AppCompatTextView>(R.id.locationHeaderTitle),
        view.findViewById<MaterialButton>(R.id.locationHeaderFinder)
    )
    fun bind(item: LocationHeaderObject?) {
        // A null item changes nothing, so a recycled row keeps whatever it showed before.
        item?.let {
            val des = it.titlePrefix?.let { prefix ->
                itemView.context.getString(prefix.toInt(), it.title)
            } ?: it.title
            itemView.contentDescription = des
            binding.textView.text = des
            binding.button.setVisibleOrGone(it.showAutoDetect)
            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // item's handler.
            binding.button.setOnClickListener(ToolbarClickListener(this, 5))
        }
    }

}
