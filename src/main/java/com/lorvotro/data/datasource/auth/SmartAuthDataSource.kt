package com.lorvotro.data.datasource.auth

import com.lorvotro.core.common.data.db.dao.UserDao
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.entity.model.remote.auth.Verify
import com.lorvotro.data.network.AuthDataService
import io.reactivex.Single
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.d

class SmartAuthDataSource @Inject constructor(
	private val userDao: UserDao,
	private val dataService: AuthDataService,
	private val preferences: PreferencesStore,
) : AuthMarker {

	override fun verify(pin: String, token: String): Single<OtpObject> {
		return d.u(dataService.verify(
			Verify.Request(
				pin = pin,
				token = token
			)
		)).map { response ->
			preferences.setToken(
				response.token
			)
			preferences.setRefreshToken(
				response.refreshToken
			)
			preferences.setTokenExpTime(
				response.expirationTimeInMillis
			)
			userDao.insert(response.user.toDaoEntity())
			val ownerTags = response.owner?.tags?.toList()?.map(SmartInitializeDataSource::transformTags)
			preferences.setOwner(response.owner?.franchiseType, ownerTags)
			OtpObject(
				user = response.user.toEntity(),
				otpVerifyType = response.otpVerifyType,
				token = response.token,
			)
		}
	}
}
