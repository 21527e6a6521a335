package usecases2

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.data.repository.MyAdsRepositoryImpl
import repository.ListingRepository
import io.reactivex.Single
import javax.inject.Inject

class FetchAllUseCase @Inject constructor(
    private val repository: ListingRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(input: Any?): Single<*> {
        input as Unit
        val repositoryImpl = repository as MyAdsRepositoryImpl
        // fromCallable reads the toggle only on subscription, once per subscriber (CallableTask's
        // kind 1); false when the flag was never stored. input must be Unit.
        return Single.fromCallable {
            (repositoryImpl.preferencesHelper as AppPreferences).sharedPreferences.getBoolean("NEW_CAR_INSPECTION_TOGGLE", false)
        }.compose(transformer)
    }
}
