/*
 * Binds domain items into check-box rows of a RecyclerView, falling back to a placeholder holder
 * for any other layout. onCreateViewHolder inflates the view type as a layout, builds the matching
 * holder and hands it to the constructor callback before returning it. onBindViewHolder first
 * passes the holder and position to checkLoadMore. It then fills the label and check box from a
 * ModelObject and attaches one click listener to the box and another to the whole row.
 */
package modelsearch

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.brandandmodelsearch.ModelObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate2

class ModelAdapter(private val listener: (ViewHolderBase) -> Unit) :
    BaseRecyclerAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as ViewHolderBase
        checkLoadMore(mHolder, position)
        val item: DomainObject? = items[position] as DomainObject
        // Only holders reporting layout_check_box_row get filled; any other layout id falls
        // through the when and is left as created.
        when (mHolder.getLayoutId()) {
            R.layout.layout_check_box_row -> {
                val modelHolder = mHolder as ModelViewHolder
                val baseDomain = item as? ModelObject
                baseDomain?.let { data ->
                    modelHolder.binding.apply {
                        // Position 0 shows the all_range string formatted with the title, while
                        // for example position 3 shows the bare title.
                        label.text =
                            if (modelHolder.adapterPosition == 0) modelHolder.itemView.context.getString(
                                R.string.all_range,
                                data.title
                            )
                            else data.title
                        // Copying the final label text keeps what accessibility reads in step with
                        // what is shown, including the formatted first row.
                        modelHolder.itemView.contentDescription = label.text
                        checkBox.isChecked = data.state
                        // Mode 0 reports the box's own state after it toggled, while mode 1 on the
                        // row reports the inverse of that state.
                        checkBox.setOnClickListener(ModelClickListener(modelHolder, data, 0))
                        modelHolder.itemView.setOnClickListener(ModelClickListener(modelHolder, data, 1))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is used directly as a layout resource id to inflate.
        val view = parent.inflate2(viewType)
        val mHolder: ViewHolderBase =
            if (viewType == R.layout.layout_check_box_row) {
                ModelViewHolder(
                    view
                )
            } else {
                PlaceholderViewHolder(view)
            }
        // Runs once per created holder, not on each bind, so a recycled holder is never seen by
        // the callback again.
        listener.invoke(mHolder)
        return mHolder
    }
}
