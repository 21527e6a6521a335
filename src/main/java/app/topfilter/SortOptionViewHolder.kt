/*
 * Caches a sort row's title and divider views. Both ids must exist in the row.
 */
package app.topfilter

import com.lorvotro.presentation.R
import android.view.View
import android.widget.TextView

class SortOptionViewHolder(itemView: View) {

    val title: TextView = itemView.findViewById<TextView>(R.id.titleText)!!

    val divider: View = itemView.findViewById<View>(R.id.divider)!!
}
