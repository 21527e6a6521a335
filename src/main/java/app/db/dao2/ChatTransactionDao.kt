package app.db.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Transaction
import com.lorvotro.core.common.data.db.entity.ChatEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Room DAO of the chat table, reached as LorvotroDatabase.chatDao(). The two list writes run in
 * one transaction each.
 */
@Dao
abstract class ChatTransactionDao(@JvmField val database: RoomDatabase) {
    @Query("SELECT * FROM chat WHERE is_owner=? ORDER BY time_stamp DESC")
    abstract fun selectByOwner(isOwner: Boolean?): Flowable<List<ChatEntity>>

    @Query("SELECT * FROM chat WHERE is_owner=? AND secure_purchase_title IS NOT NULL")
    abstract fun selectSecureAdsByOwner(isOwner: Boolean): Flowable<List<ChatEntity>>

    @Query("SELECT * FROM chat ORDER BY support_attr_is_support DESC, time_stamp DESC")
    abstract fun selectAll(): Flowable<List<ChatEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSync(chatEntity: ChatEntity)

    @Query("SELECT * FROM chat WHERE room_jid=?")
    abstract fun selectByRoomId(roomId: String?): Single<ChatEntity>

    @Query("SELECT count(*) FROM chat")
    abstract fun count(): Single<Int>

    @Query("SELECT * FROM chat WHERE room_jid=?")
    abstract fun selectByRoomIdSync(roomId: String?): ChatEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(chats: List<ChatEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(chatEntity: ChatEntity): Completable

    @Query("DELETE FROM chat")
    abstract fun removeAll()

    @Query("DELETE FROM chat WHERE room_jid = ?")
    abstract fun deleteByRoomId(roomId: String?)

    @Query("UPDATE chat SET message_status=4 WHERE room_jid=?")
    abstract fun blockByRoomId(roomId: String?)

    @Query("UPDATE chat SET message_status=0 WHERE room_jid=?")
    abstract fun unblockByRoomId(roomId: String?)

    /** Adds the chats to the stored ones; a chat of the same room replaces the stored row. */
    @Transaction
    open fun addAll(chats: List<ChatEntity>): List<Long> = insertAll(chats)

    /** The stored chats become exactly the given ones. */
    @Transaction
    open fun replaceAll(chats: List<ChatEntity>): List<Long> {
        removeAll()
        return insertAll(chats)
    }
}
