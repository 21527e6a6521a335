/*
 * Runs phone login. login sends the username and maps the reply. verify checks the pin with the
 * token, then clears the user's current chat notifications. resend and sendToken ask for the code
 * again, and getResendDelay reads from the config how long to wait before resending.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.datasource.auth.AuthMarker
import com.lorvotro.data.datasource.auth.SmartAuthDataSource
import com.lorvotro.data.datasource.config.ConfigMarkerB
import com.lorvotro.data.datasource.config.SmartLoadConfigDataSource
import com.lorvotro.data.datasource.mychats.MyChatsMarker
import com.lorvotro.data.entity.model.remote.auth.Login
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.auth.LoginObject
import domain.AuthRepository
import io.reactivex.Completable
import io.reactivex.Single
import com.lorvotro.data.entity.model.remote.auth.Call
import com.lorvotro.data.entity.model.remote.auth.Resend
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val dataSource: AuthMarker,
    private val chatsDataSource: MyChatsMarker,
    private val dataSourceLoadConfig: ConfigMarkerB
) : AuthRepository {

    override fun login(username: String): Single<LoginObject> {
        // Errors from the login call pass through mapSingleErrors before LoginMapper builds the
        // LoginObject.
        return org.osmdroid.tileprovider.modules.CompletableUseCase.mapSingleErrors(
            (dataSource as SmartAuthDataSource).dataService.login(Login.Request(username))
        ).map {
            LoginMapper().transformFromData(it)
        }
    }

    /**
     * Uses only the first config emission. A null loginSettings or verificationDelay gives 10, and
     * so does a config stream that completes without emitting.
     */
    override fun getResendDelay(): Single<Long> =
        (dataSourceLoadConfig as SmartLoadConfigDataSource).loadConfig(true)
            .map { it.config.loginSettings?.verificationDelay ?: 10L }.first(10L)

    override fun verify(pin: String, token: String): Single<UserObject> =
        (dataSource as SmartAuthDataSource).verify(pin, token).map {
            VerifyMapper().transformFromData(it)
        }.doOnSuccess {
            // Runs once the mapped user is ready and before the subscriber receives it; a null
            // notificationKey is passed as an empty string.
            chatsDataSource.removeCurrentNotifications(it.notificationKey ?: "")
        }

    /**
     * Asks for the code again; the reply is dropped, so only success or failure reaches the caller.
     */
    override fun resend(token: String): Completable =
        (dataSource as SmartAuthDataSource).dataService.resend(Resend.Request(token)).ignoreElement()

    /**
     * Sends the login token to the voice-call (IVR) endpoint, which reads the code out.
     */
    override fun sendToken(token: String): Completable =
        (dataSource as SmartAuthDataSource).dataService.call(Call.Request(token))
}
