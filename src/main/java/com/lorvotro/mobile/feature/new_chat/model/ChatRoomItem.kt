/*
 * Holds one chat room's listing details and a summary of its messages, so the room can be passed
 * between Android components as a Parcelable. An item is built from explicit fields, from a
 * delimited room name plus its JID, or from a JID alone. The parcel constructor rebuilds an item
 * by reading the fields in the same order that writeToParcel writes them. The unread count, room
 * JID and last-message fields are var, so they can change after construction.
 */
package com.lorvotro.mobile.feature.new_chat.model

import android.os.Parcel
import android.os.Parcelable

class ChatRoomItem : Parcelable {
    val listingId: String
    val title: String
    val price: String
    val thumbnailUrl: String
    val otherUserChatId: String
    var unreadCount: Int = 0
    var roomJid: String? = null
    var lastMessage: String? = null
    var lastMessageTime: Long? = null
    private var status: String? = null

    /**
     * Only the parcel constructor calls this, and it is the only constructor that sets every
     * field, including the private status.
     */
    private constructor(listingId: String, title: String, price: String, thumbnailUrl: String, otherUserChatId: String, unreadCount: Int, roomJID: String?, lastMessage: String?, lastMessageTime: Long?, status: String?) {
        this.listingId = listingId
        this.title = title
        this.price = price
        this.thumbnailUrl = thumbnailUrl
        this.otherUserChatId = otherUserChatId
        this.unreadCount = unreadCount
        this.roomJid = roomJID
        this.lastMessage = lastMessage
        this.lastMessageTime = lastMessageTime
        this.status = status
    }

    constructor(roomName: String, otherUserChatId: String, roomJidString: String) {
        // The room name packs the listing fields, separated by "{|*"
        val splitedName = roomName.split("{|*")
        listingId = splitedName[0]
        title = splitedName[1]
        price = splitedName[2]
        thumbnailUrl = splitedName[3]
        // Parts after the fourth are optional. For "12{|*Bike{|*100{|*url", the four listing
        // fields are filled, lastMessage and status stay null, and lastMessageTime is 0. With
        // fewer than four parts, the indexing above throws.
        if(splitedName.size>4) lastMessage = splitedName[4] else lastMessage = null
        // The sixth part must parse as a Long, or toLong throws NumberFormatException.
        if(splitedName.size>5) lastMessageTime = splitedName[5].toLong() else lastMessageTime = 0
        if(splitedName.size>6) status = splitedName[6] else status = null
        this.otherUserChatId = otherUserChatId
        this.roomJid = roomJidString
    }

    /**
     * This constructor leaves roomJid, lastMessage, lastMessageTime and status null, and
     * unreadCount at 0.
     */
    constructor(listingId: String, title: String, price: String, thumbnailUrl: String, otherUserChatId: String) {
        this.listingId = listingId
        this.title = title
        this.price = price
        this.thumbnailUrl = thumbnailUrl
        this.otherUserChatId = otherUserChatId
    }

    constructor(roomJID: String) {
        this.roomJid = roomJID
        val splitedName = roomJID.split(*charArrayOf())
        val splitedListingAndUser = splitedName[0].split(*charArrayOf())
        this.listingId = splitedListingAndUser[1]
        this.otherUserChatId = splitedListingAndUser[2]
        this.thumbnailUrl = ""
        this.title = ""
        this.price = ""
    }

    /**
     * Returns 0 when the id is not a decimal Long, so callers cannot tell an id of "0" apart from
     * one that fails to parse.
     */
    fun parseListingId(): Long {
        return listingId.toLongOrNull() ?: 0
    }


    /**
     * Equality covers only the five listing strings and unreadCount. It ignores roomJid, the
     * message fields and status, so items that differ only in those fields still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatRoomItem

        if (listingId != other.listingId) return false
        if (title != other.title) return false
        if (price != other.price) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (otherUserChatId != other.otherUserChatId) return false
        if(unreadCount != other.unreadCount) return false

        return true
    }

    /**
     * Combines exactly the fields that equals compares, so equal items always get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        var result = listingId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + otherUserChatId.hashCode()
        result = 31 * result + unreadCount
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomItem> = object : Parcelable.Creator<ChatRoomItem> {
            override fun createFromParcel(source: Parcel): ChatRoomItem {
                return ChatRoomItem(source)
            }

            override fun newArray(size: Int): Array<ChatRoomItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads must follow writeToParcel's order exactly. A null in any of the five required strings
     * becomes "".
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readLong(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(listingId)
        dest.writeString(title)
        dest.writeString(price)
        dest.writeString(thumbnailUrl)
        dest.writeString(otherUserChatId)
        dest.writeInt(unreadCount)
        dest.writeString(roomJid)
        dest.writeString(lastMessage)
        // A null time is written as 0L, so after a round trip lastMessageTime reads back as 0, not
        // null.
        dest.writeLong(lastMessageTime ?: 0L)
        dest.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }
}
