/*
 * Arguments that GetProfileDetailsUseCase forwards to the repository; searchText may be null.
 */
package app.usecase2

import com.lorvotro.domain.entity.profile.ProfileRequestType

data class GetProfileDetailsUseCaseParam(val userId: Long,
                                         val type: ProfileRequestType,
                                         val searchText: String?)
