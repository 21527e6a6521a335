/*
 * Click listener that dismisses its snackbar. Mode 0 and every other mode value do the same
 * dismiss.
 */
package app.ui.common

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackbarDismissListener(private val snackbar: Snackbar, private val mode: Int = 0) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> snackbar.dismiss()
            else -> snackbar.dismiss()
        }
    }

}
