/*
 * User id and request type that LoadMoreProfileDetailsUseCase forwards to the repository.
 */
package app.usecase2

import com.lorvotro.domain.entity.profile.ProfileRequestType

data class LoadMoreProfileDetailsUseCaseParam(val userId: Long,
                                              val type: ProfileRequestType)
