package org.osmdroid.tileprovider.modules

import app.error.ErrorMapper
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException

/**
 * Base of the Completable use cases (j builds the Completable for a parameter), plus the static wrappers that turn
 * a failed call's error body into the app's error.
 */
abstract class d<P> {

    abstract fun j(param: P): Completable

    fun execute(param: P): Completable = j(param)

    companion object {
        private fun map(throwable: Throwable): Throwable {
            val errorJson = (throwable as? HttpException)?.response()?.errorBody()?.string()
            return ErrorMapper.toErrorThrowable(errorJson, throwable)
        }

        @JvmStatic
        fun <T> u(single: Single<T>): Single<T> = single.onErrorResumeNext { Single.error(map(it)) }

        @JvmStatic
        fun <T> s(flowable: Flowable<T>): Flowable<T> = flowable.onErrorResumeNext { t: Throwable -> Flowable.error(map(t)) }

        @JvmStatic
        fun <T> t(observable: Observable<T>): Observable<T> = observable.onErrorResumeNext { t: Throwable -> Observable.error(map(t)) }

        @JvmStatic
        fun r(completable: Completable): Completable = completable.onErrorResumeNext { Completable.error(map(it)) }
    }
}
