package app.db.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.core.common.data.db.entity.ChatUnreadEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Room DAO of the chat_unread table: one unread count per room. The row with room id
 * ALL_ROOMS_UNREAD_CHAT_COUNT_ID holds the server's total.
 */
@Dao
abstract class ChatUnreadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(chatUnread: ChatUnreadEntity): Completable

    @Query("SELECT * FROM chat_unread WHERE room_jid = ?")
    abstract fun getChatUnread(roomId: String): Maybe<ChatUnreadEntity>

    @Query("SELECT IFNULL(SUM(unread_count), 0) FROM chat_unread")
    abstract fun getUnreadCount(): Flowable<Int>

    @Query("DELETE FROM chat_unread WHERE room_jid = ?")
    abstract fun markAsRead(roomId: String): Completable

    @Query("DELETE FROM chat_unread WHERE room_jid = ?")
    abstract fun delete(roomId: String): Completable

    @Query("DELETE FROM chat_unread WHERE room_jid = ?")
    abstract fun remove(roomId: String)

    @Query("DELETE FROM chat_unread")
    abstract fun removeAll()

    @Query("UPDATE chat_unread SET unread_count = unread_count+1 WHERE room_jid=?")
    abstract fun increase(roomId: String)
}
