/*
 * Row holder for the room action menu. It finds the title and icon views and forwards each tap,
 * with its adapter position, to the popup.
 */
package app.roomaction

import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.presentation.R

class RoomActionViewHolder(rootView: View, private val listener: RoomActionPopup?) :
  RecyclerView.ViewHolder(rootView),
  View.OnClickListener {

  val titleView: AppCompatTextView = rootView.findViewById<AppCompatTextView>(R.id.room_action_title)!!
  val iconView: AppCompatImageView = rootView.findViewById<AppCompatImageView>(R.id.room_action_icon)!!

  init {
    rootView.setOnClickListener(this)
  }

  override fun onClick(v: View) {
    // With no listener, taps are ignored.
    if (listener != null) {
      // The position is read at tap time, then delivered 20 ms later through a Handler on the
      // current thread's looper.
      val index = adapterPosition
      Handler().postDelayed( { listener.onItemClick(index)}, 20)
    }
  }
}
