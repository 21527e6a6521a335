package com.lorvotro.data.datasource.chat

import io.reactivex.functions.Action

// kind 0 unblocks the room, any other kind deletes it together with its unread counter
class ChatRoomAction(
    private val dataSource: SmartChatDataSource, private val roomId: String, private val kind: Int
) : Action {
    override fun run() {
        when (kind) {
            0 -> dataSource.chatDao.unblockByRoomId(roomId)
            else -> {
                dataSource.chatDao.deleteByRoomId(roomId)
                dataSource.chatUnreadDao.remove(roomId)
            }
        }
    }
}
