/*
 * Drop-down menu of room actions. A caller runs populateItems and then show, because items is
 * lateinit. A tap goes from the row holder to onItemClick, which emits the chosen item on subject
 * and dismisses the window. Subscribers of subject receive the item objects, including their
 * roomId.
 */
package app.roomaction

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.presentation.R
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class RoomActionPopup(private val context: Context) : PopupWindow(), RoomActionClickListener,
  PopupWindow.OnDismissListener {

  private var popupWindow: PopupWindow? = null
  private lateinit var recyclerView: RecyclerView
  private lateinit var adapter: RoomActionAdapter

  var subject: Subject<Any> = PublishSubject.create<Any>()

  private lateinit var items: List<BackEvent>

  /**
   * Always two entries. RoomOptionItem comes first, then RoomOptionAltItem when not appointed or
   * RoomOptionSecondaryItem when appointed.
   */
  fun populateItems(roomId: String, appointed: Boolean) {
    items = listOfNotNull(
      RoomOptionItem(roomId),
      if (!appointed) RoomOptionAltItem(roomId) else RoomOptionSecondaryItem(roomId)
    )
  }

  fun show(anchorView: View) {
    val layoutInflater = LayoutInflater.from(context)
    val contentView = layoutInflater.inflate(
      R.layout.menu_chat_action,
      null
    )
    // The final true makes the window focusable, so it takes touches and closes on outside taps.
    popupWindow = PopupWindow(
      contentView,
      WindowManager.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT, true
    )

    popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    popupWindow?.isOutsideTouchable = true
    // onDismiss nulls the window, so a delayed click arriving later finds nothing to dismiss.
    popupWindow?.setOnDismissListener(this)

    recyclerView = contentView.findViewById<RecyclerView>(R.id.room_action_recycler)!!
    recyclerView.layoutManager = LinearLayoutManager(context)

    adapter = RoomActionAdapter(items)
    adapter.listener = this
    recyclerView.adapter = adapter
    // Offset by -24 and -10 pixels from the anchor's bottom-left corner.
    popupWindow?.showAsDropDown(anchorView, -24, -10)

  }

  override fun onItemClick(position: Int) {
    // position indexes the same list the adapter shows.
    subject.onNext(items[position])
    popupWindow?.dismiss()
  }

  override fun onDismiss() {
    popupWindow = null
  }
}
