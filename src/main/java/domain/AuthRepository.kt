package domain

import io.reactivex.Single


interface AuthRepository {
    fun login(username: String): Single<*>
    fun getResendDelay(): Single<*>
    fun verify(pin: String, token: String): Single<*>
}
