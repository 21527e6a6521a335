package app.location.adapter

import android.view.View
import app.binding.TextButtonRowBinding
import app.ui.toolbar.ToolbarClickListener
import com.lorvotro.domain.entity.LocationHeaderObject
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.setVisibleOrGone

class LocationHeaderViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId(): Int = 2131558536

    val binding: TextButtonRowBinding = TextButtonRowBinding.bind(view)
    fun bind(item: LocationHeaderObject?) {
        item?.let {
            // With a titlePrefix, the label is that string resource formatted with the title;
            // otherwise it is the title.
            val des = it.titlePrefix?.let { prefix ->
                itemView.context.getString(prefix.toInt(), it.title)
            } ?: it.title
            itemView.contentDescription = des
            binding.label.text = des
            // Shown or gone on each bind, and its click listener is set again each time.
            binding.adapterLocationHeaderAutomaticFinder.setVisibleOrGone(it.showAutoDetect)
            binding.adapterLocationHeaderAutomaticFinder.setOnClickListener(ToolbarClickListener(this))
        }
    }

}
