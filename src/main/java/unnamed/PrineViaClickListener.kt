/*
 * Click listener that toggles a package item's selection on its view holder.
 */
package unnamed

import android.view.View
import com.lorvotro.domain.entity.lormedor.PrineViaObject

internal class PrineViaClickListener(
    private val viewHolder: PrineViaViewHolder,
    private val packageObject: PrineViaObject,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every clickType, whether SELECTION, HEADER or any other value, makes the same
        // toggleSelection call.
        when (clickType) {
            SELECTION -> {
                viewHolder.toggleSelection(packageObject)
            }
            else -> {
                viewHolder.toggleSelection(packageObject)
            }
        }
    }

    companion object {
        const val SELECTION = 0
        const val HEADER = 1
    }
}
