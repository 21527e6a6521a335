package modelsearch

import android.view.View
import com.lorvotro.domain.entity.brandandmodelsearch.ModelObject

class ModelClickListener(
    private val holder: ModelViewHolder,
    private val model: ModelObject,
    private val mode: Int
) : View.OnClickListener {

    // The check box has already toggled itself when clicked; a click on the row
    // reports the inverse of the box's current state.
    override fun onClick(v: View?) {
        when (mode) {
            MODE_FOR_CHECK_BOX -> {
                // Position is read when the click happens, so it follows later moves of the row.
                val position = holder.adapterPosition
                holder.clickSubject.onNext(
                    ModelSelectAction(position, model, holder.binding.checkBox.isChecked)
                )
            }
            else -> {
                val position = holder.adapterPosition
                holder.clickSubject.onNext(
                    ModelSelectAction(position, model, !holder.binding.checkBox.isChecked)
                )
            }
        }
    }

    companion object {
        private const val MODE_FOR_CHECK_BOX = 0
    }
}
