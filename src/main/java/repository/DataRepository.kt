/*
 * User data: the stored user info and the chat notification count once as Singles, the profile as
 * a Flowable, and an avatar upload as an Observable of String.
 */
package repository

import com.lorvotro.core.common.data.db.entity.UserEntity
import com.lorvotro.domain.entity.chat.ChatLastShowedNotifCount
import com.lorvotro.domain.entity.profile.UserProfileObject
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single


interface DataRepository {
    fun getUserInfo(): Single<UserEntity>
    fun user(): Flowable<UserProfileObject>
    fun getChatLastShowedNotifCount(): Single<ChatLastShowedNotifCount>
    fun uploadAvatar(url: String): Observable<String>
}
