package usecase

import app.domain.usecase.ObserveChatUseCase
import com.lorvotro.domain.entity.AppVersionObject
import io.reactivex.Single

/**
 * The app-version use case's Single (it takes no parameter): the update range and dialog content.
 */
fun fetchAppVersion(useCase: ObserveChatUseCase): Single<AppVersionObject> = useCase.buildUseCase(Unit)
