/*
 * Room DAO for the user table; most reads take one row with LIMIT 1 and offer it as a Flowable,
 * Single, Flow, blocking call or one-item list.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.core.common.data.db.entity.UserEntity
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserEntity)

    /**
     * Room's Flowable emits nothing while the table is empty, whereas selectOne fails with an
     * error and getUserAsList emits an empty list.
     */
    @Query("SELECT * FROM user LIMIT 1")
    fun select(): Flowable<UserEntity>

    @Query("SELECT * FROM user LIMIT 1")
    fun selectOne(): Single<UserEntity>

    @Query("SELECT * FROM user LIMIT 1")
    fun selectAsFlow(): Flow<UserEntity>

    @Query("SELECT * FROM user LIMIT 1")
    fun selectUser(): UserEntity?

    @Query("SELECT COUNT(*) FROM user")
    fun count(): Flowable<Int>

    @Query("SELECT mobile_number FROM user")
    fun phoneFlowable(): Flowable<String>

    @Query("DELETE FROM user")
    fun remove()

    @Query("SELECT COUNT(*) FROM user")
    fun countOnce(): Single<Int>

    @Query("SELECT * FROM user LIMIT 1")
    fun getUserAsList(): Single<List<UserEntity>>

    /**
     * Has no WHERE clause, so it rewrites these columns on every row in the table.
     */
    @Query("UPDATE user SET email_address = :email, nickname = :nickname, avatar = :avatar, image_status_id=:imageStatusId")
    fun update(email: String, nickname: String, avatar: String, imageStatusId: Int)

}
