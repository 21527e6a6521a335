/*
 * Handles a click on an NPS dialog button, with id choosing the action; NpsDialogFragment gives
 * its two buttons ids 0 and 1.
 */
package feedback

import android.view.View
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.presentation.common.extension.openWebView

class DialogButtonListener(
    private val dialog: NpsDialogFragment,
    private val id: Int
) : View.OnClickListener {

    // 0 only dismisses the dialog; any other value also opens the FAQ page
    override fun onClick(v: View?) {
        when (id) {
            0 -> dialog.dismiss()
            else -> {
                dialog.dismiss()
                // The ticket comes from the dialog's preferences, which must be an AppPreferences
                // or the cast throws.
                dialog.openWebView(2131362021, "https://www.marketplace.example/faq?fromApp=true&xTicket=${(dialog.preferencesHelper as AppPreferences).getXTicket()}")
                dialog.dismiss()
            }
        }
    }
}
