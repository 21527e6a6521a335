/*
 * Holds a spinner row whose root view must be an AppCompatTextView.
 */
package app.topfilter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class SpinnerViewHolder(view: View) {

    val textView: AppCompatTextView = view as AppCompatTextView

}
