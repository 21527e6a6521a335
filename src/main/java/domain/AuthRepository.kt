/*
 * Declares the login operations as Rx streams. login by username yields a LoginObject, and verify
 * takes a pin and a token and yields a UserObject. resend and sendToken complete without a value,
 * and getResendDelay emits a Long.
 */
package domain

import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.auth.LoginObject
import io.reactivex.Completable
import io.reactivex.Single


interface AuthRepository {
    fun login(username: String): Single<LoginObject>
    fun getResendDelay(): Single<Long>
    fun verify(pin: String, token: String): Single<UserObject>
    fun resend(token: String): Completable
    fun sendToken(token: String): Completable
}
