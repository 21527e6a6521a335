package config.usecases

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.StaticDataRepositoryImpl
import repositories.ConfigRepository2

import io.reactivex.Single

import javax.inject.Inject

class LoadAllUseCase @Inject constructor(val repository: ConfigRepository2,
                                         val transformer: SingleTransformerBase) : CryptoUtils() {
    override fun convert(param: Any?): Single<*> {
        // fromCallable defers the read until subscription, so nothing loads here;
        // repository must be StaticDataRepositoryImpl. Every "api/" is removed, so
        // "host/api/v2/" becomes "host/v2/" (CallableTask's static-URL kind).
        return Single.fromCallable { (repository as StaticDataRepositoryImpl).urlUtils.baseUrls().staticBaseUrl.replace("api/", "") }.compose(transformer)
    }
}
