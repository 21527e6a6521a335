/*
 * Shows each BackEvent as a row with its text resource and background icon. The popup listener is
 * handed to every holder so that row taps reach the popup.
 */
package app.roomaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.presentation.R

class RoomActionAdapter(private val items: List<BackEvent>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Holders copy this value when created, so it must be set before rows are inflated. A later
   * change does not reach existing holders.
   */
  var listener: RoomActionPopup? = null

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
    // The cast holds because onCreateViewHolder only ever builds RoomActionViewHolder.
    val actionViewHolder = holder as RoomActionViewHolder
    val item = items[i]
    actionViewHolder.titleView.text =
      actionViewHolder.itemView.context.getString(item.textResId)
    actionViewHolder.iconView.setBackgroundResource(item.drawableResId)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder =
    RoomActionViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.viewholder_room_action, parent, false),
      listener
    )
}
