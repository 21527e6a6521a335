/*
 * Shows a short snackbar that holds an inflated custom view. The view contains the message text
 * and a close area wired to SnackbarDismissListener.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.snackbar.Snackbar
import com.lorvotro.presentation.R

fun showCustomSnackbar(view: View, text: String) {
    val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
    val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
    // With a null parent, the layout root's params are ignored until the view is added to the
    // snackbar layout.
    val customView = LayoutInflater.from(snackbar.context).inflate(R.layout.view_snackbar, null)

    // The !! throws if view_snackbar lacks either id.
    customView.findViewById<AppCompatTextView>(R.id.messageTextView)!!.text = text

    customView.findViewById<FrameLayout>(R.id.closeFrameLayout)!!.setOnClickListener(SnackbarDismissListener(snackbar))

    snackbarLayout.addView(customView)
    snackbar.show()
}
