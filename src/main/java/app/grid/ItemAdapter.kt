/*
 * Shows a list of IntPair entries as checkable rows, each pairing a string resource with a checked
 * flag. Each row's changes go to the popup that was set on the adapter.
 */
package app.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class ItemAdapter(private val items: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read in onCreateViewHolder, so it must be set before rows are created, and each
     * holder keeps the value it was built with.
     */
    var popup: SuggestionPopup? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val suggestionViewHolder = holder as CheckableViewHolder
        // second == 0 marks a row checked, so IntPair(res, 0) binds checked and IntPair(res, 1)
        // binds unchecked. A null item keeps the recycled label text and binds unchecked. The
        // listener is cleared before isChecked is set, so binding a row never fires
        // CheckedChangeListener or emits a filter action.
        val item = items[position] as IntPair?
        if (item != null) {
            val textRes = item.first
            (suggestionViewHolder.binding.third as AppCompatTextView).text = suggestionViewHolder.itemView.context.getString(textRes)
        }
        (suggestionViewHolder.binding.second as AppCompatCheckBox).setOnCheckedChangeListener(null)
        (suggestionViewHolder.binding.second as AppCompatCheckBox).isChecked = (item != null && item.second == 0)
        (suggestionViewHolder.binding.second as AppCompatCheckBox).setOnCheckedChangeListener(
            CheckedChangeListener(
                suggestionViewHolder,
                0
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            2131558492,
            parent, false)
        return CheckableViewHolder(
            view,
            popup
        )
    }

}
