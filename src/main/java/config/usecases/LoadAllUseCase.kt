package config.usecases

import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.CallableTask
import com.lorvotro.data.repository.StaticDataRepositoryImpl
import repositories.ConfigRepository2
import usecase.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class LoadAllUseCase @Inject constructor(val repository: ConfigRepository2,
                                         val transformer: SingleTransformerBase) : SingleUseCase<Any, Unit>() {
    override fun convert(param: Unit): Single<Any> {
        // fromCallable defers the CallableTask until subscription, so nothing loads here;
        // repository must be StaticDataRepositoryImpl.
        return Single.fromCallable(CallableTask(repository as StaticDataRepositoryImpl, 2)).compose(transformer)
    }
}
