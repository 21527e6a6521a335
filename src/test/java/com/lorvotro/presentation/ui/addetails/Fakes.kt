/*
 * Builds reflective proxies for repository interfaces, plus identity transformers for every Rx
 * type so use cases run without scheduling. A proxy answers Object's hashCode, equals and toString
 * itself, logs every other call into the shared calls list and then asks the answer lambda.
 */
package com.lorvotro.presentation.ui.addetails

import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import app.rx.MaybeTransformerBase
import app.rx.ObservableTransformerBase
import app.rx.SingleTransformerBase
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import org.reactivestreams.Publisher

/** Test doubles shared by the ad-details, rate and gallery tests: interfaces answered by a lambda, identity transformers. */
object Fakes {
    /** Records each call as name + arguments; a null answer becomes a stream that never emits (a Completable completes). */
    @Suppress("UNCHECKED_CAST")
    fun <T> of(type: Class<T>, calls: MutableList<Any?> = mutableListOf(), answer: (String, List<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a ->
            val args = a?.toList().orEmpty()
            // Object methods are answered here and never logged, so printing a fake or hashing it
            // leaves calls untouched; equals is false even against the fake itself.
            when (m.name) {
                "hashCode" -> return@newProxyInstance 0
                "equals" -> return@newProxyInstance false
                "toString" -> return@newProxyInstance type.simpleName
            }
            // Name and arguments go in as two entries, so two calls to load(1) appear as load,
            // [1], load, [1].
            calls.add(m.name); calls.add(args)
            // A non-null answer wins; otherwise the declared return type picks a default: a
            // never-emitting Single, Flowable or Observable, a completed Completable, an empty
            // Maybe, and null for any other type.
            answer(m.name, args) ?: when (m.returnType) {
                Single::class.java -> Single.never<Any>()
                Flowable::class.java -> Flowable.never<Any>()
                Observable::class.java -> Observable.never<Any>()
                Completable::class.java -> Completable.complete()
                Maybe::class.java -> Maybe.empty<Any>()
                else -> null
            }
        } as T

    /**
     * Each transformer returns its upstream unchanged, so streams stay on the calling thread.
     */
    val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }
    val flowables = object : FlowableTransformerBase() {
        override fun apply(upstream: Flowable<Any?>): Publisher<Any?> = upstream
    }
    val completables = object : CompletableTransformerBase() {
        override fun apply(upstream: Completable): CompletableSource = upstream
    }
    val maybes = object : MaybeTransformerBase() {
        override fun apply(upstream: Maybe<Any?>): MaybeSource<Any?> = upstream
    }
    val observables = object : ObservableTransformerBase() {
        override fun apply(upstream: Observable<Any?>): ObservableSource<Any?> = upstream
    }
}
