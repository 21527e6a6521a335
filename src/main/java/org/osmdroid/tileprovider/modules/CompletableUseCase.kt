package org.osmdroid.tileprovider.modules

import app.error.ErrorMapper
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException

/**
 * Base of the Completable use cases ([buildCompletable] builds the Completable for a parameter), plus the static wrappers that turn
 * a failed call's error body into the app's error.
 */
abstract class CompletableUseCase<P> {

    abstract fun buildCompletable(param: P): Completable

    fun execute(param: P): Completable = buildCompletable(param)

    companion object {
        private fun map(throwable: Throwable): Throwable {
            val errorJson = (throwable as? HttpException)?.response()?.errorBody()?.string()
            return ErrorMapper.toErrorThrowable(errorJson, throwable)
        }

        @JvmStatic
        fun <T> mapSingleErrors(single: Single<T>): Single<T> = single.onErrorResumeNext { Single.error(map(it)) }

        @JvmStatic
        fun <T> mapFlowableErrors(flowable: Flowable<T>): Flowable<T> = flowable.onErrorResumeNext { t: Throwable -> Flowable.error(map(t)) }

        @JvmStatic
        fun <T> mapObservableErrors(observable: Observable<T>): Observable<T> = observable.onErrorResumeNext { t: Throwable -> Observable.error(map(t)) }

        @JvmStatic
        fun mapCompletableErrors(completable: Completable): Completable = completable.onErrorResumeNext { Completable.error(map(it)) }
    }
}
