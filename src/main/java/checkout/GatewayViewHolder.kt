/*
 * Holds one gateway row and draws its radio state; the adapter calls setChecked on each bind and
 * redraws every row after a tap.
 */
package checkout

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.binding.EventFormBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class GatewayViewHolder(view: View) : ViewHolderBase(view) {
    override fun getLayoutId() = R.layout.bank_gateway_item
    val binding: EventFormBinding = EventFormBinding.bind(view)
    /**
     * The !! throws when the holder is built if the inflated layout has no gatewayDescTextView.
     */
    val descriptionView = view.findViewById<AppCompatTextView>(R.id.gatewayDescTextView)!!

    fun setChecked(isChecked: Boolean) {
        binding.apply {
            (footerView as View).apply {
                if (isChecked) {
                    setBackgroundResource(R.drawable.radio_button_selected)
                    // The description follows the drawn state, so screen readers announce the same
                    // choice that is shown.
                    contentDescription = "checked"
                } else {
                    setBackgroundResource(R.drawable.radio_button_unselected)
                    contentDescription = "unchecked"
                }
            }
        }
    }
}
