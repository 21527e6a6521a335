/*
 * Verifies a sign-in pin and token through the auth service. On success it saves the session: the
 * ticket and mobile number go to preferences and the user row goes to the user table. The answer
 * is then passed on as received. The map step runs only when the mapped request succeeds, so a
 * failed verification saves nothing.
 */
package com.lorvotro.data.datasource.auth

import com.lorvotro.core.common.data.db.dao.UserDao
import com.lorvotro.core.common.data.db.entity.UserEntity
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.entity.model.remote.auth.Verify
import com.lorvotro.data.network.AuthDataService
import io.reactivex.Single
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class SmartAuthDataSource @Inject constructor(
	private val userDao: UserDao,
	val dataService: AuthDataService,
	private val preferences: PreferencesStore,
) : AuthMarker {

	override fun verify(pin: String, token: String): Single<Verify.Response> {
		return CompletableUseCase.mapSingleErrors(dataService.verify(
			Verify.Request(
				pin = pin,
				token = token
			)
		)).map { response ->
			preferences.setToken(response.xTicket)
			// Preferences are written before the row is inserted, so if the insert throws, the
			// Single fails with the ticket and number already saved.
			preferences.setUserMobileNumber(response.mobileNumber)
			// The signed-in user, with the session ticket that later requests carry.
			userDao.insert(
				UserEntity(
					id = response.userId,
					mobileNumber = response.mobileNumber,
					emailAddress = response.emailAddress,
					xTicket = response.xTicket,
					notificationKey = response.notificationKey,
					chatId = response.chat.id,
					nickname = response.chat.nickname,
					isChatEnabled = response.chat.isChatEnabled,
					chatNotifications = response.chat.chatNotifications,
					avatar = "",
					imageStatusId = 0
				)
			)
			// Returned as received, so callers get the server's full answer and not the stored
			// row.
			response
		}
	}
}
