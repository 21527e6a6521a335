/*
 * Accesses the user table, which the queries treat as holding at most one user. The same LIMIT 1
 * read is offered in blocking, Flowable, Single and list forms, alongside counts, a phone stream,
 * an update and a full delete.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.data.entity.model.local.UserEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserEntity)

    @Query("DELETE FROM user")
    fun remove()

    /**
     * This is a blocking read that returns null when the table is empty.
     */
    @Query("SELECT * FROM user LIMIT 1")
    fun selectUser(): UserEntity?

    @Query("SELECT * FROM user LIMIT 1")
    fun select(): Flowable<UserEntity>

    /**
     * Room signals an empty table here as an error on the Single, not as a null value.
     */
    @Query("SELECT * FROM user LIMIT 1")
    fun selectOne(): Single<UserEntity>

    /**
     * Wrapping the row in a list turns an empty table into an empty list rather than an error.
     */
    @Query("SELECT * FROM user LIMIT 1")
    fun getUserAsList(): Single<List<UserEntity>>

    @Query("SELECT COUNT(*) FROM user")
    fun count(): Flowable<Int>

    @Query("SELECT COUNT(*) FROM user")
    fun countOnce(): Single<Int>

    @Query("SELECT mobile_number FROM user")
    fun phone(): Flowable<String>

    /**
     * The update has no WHERE clause, so every row in the table is updated.
     */
    @Query(
        "UPDATE user SET email_address = :email, nickname = :nickname, avatar = :avatar, image_status_id=:imageStatusId"
    )
    fun update(email: String, nickname: String, avatar: String, imageStatusId: Int)

}
