package domain

import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.auth.LoginObject
import io.reactivex.Single


interface AuthRepository {
    fun login(username: String): Single<LoginObject>
    fun getResendDelay(): Single<Long>
    fun verify(pin: String, token: String): Single<UserObject>
}
