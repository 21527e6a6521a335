/*
 * Opens the conversation screen for one room identifier, built either directly or from a Parcel;
 * it has no successor of its own and stores the identifier after the base successor slot.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.feature.new_chat.model.ChatRoomItem
import com.lorvotro.mobile.mvp.ui.ConversationPageActivity

class ConversationPageNavigator : BaseNavigator {

    private val roomJid: String

    constructor(roomJid: String) : super(null) {
        this.roomJid = roomJid
    }

    constructor(source: Parcel) : super(source) {
        // Read after the successor to match writeToParcel; a null string comes back as empty
        // rather than null.
        roomJid = source.readString() ?: ""
    }

    override fun navigate(context: Context, successor: BaseNavigator?) {
        context.startActivity(
            ConversationPageActivity.newIntent(
                context, ChatRoomItem(roomJid),
                roomJid
            )
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(roomJid)
    }

    override fun isRoot() = true

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationPageNavigator> =
            ConversationPageNavigatorCreator()
    }
}
