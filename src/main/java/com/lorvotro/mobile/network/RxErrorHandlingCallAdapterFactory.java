/*
 * Retrofit call-adapter factory that delegates to RxJava2CallAdapterFactory and wraps each adapter
 * it returns, so errors of the resulting Single reach subscribers as RetrofitException. adapt lets
 * the delegate build the Single and attaches an error handler; asRetrofitException sorts the
 * throwable into HTTP, timeout, network or unexpected kind and passes the Retrofit instance along
 * for later error-body parsing.
 */
package com.lorvotro.mobile.network;

import android.support.annotation.NonNull;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory original;

    private RxErrorHandlingCallAdapterFactory() {
        original = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations,
                                 @NonNull Retrofit retrofit) {
        // The delegate resolves the response and Rx types; the wrapper only changes how errors
        // come out.
        return new RxCallAdapterWrapper<>(retrofit, original.get(returnType, annotations, retrofit));
    }

    /**
     * Every call routed here is expected to return a Single; adapt casts the delegate's result,
     * and any other Rx return type would fail that cast.
     */
    static class RxCallAdapterWrapper<R> implements CallAdapter<R, Single<?>> {

        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            // Delegating lets Retrofit pick the body converter for the inner type, the T in
            // Single<T>.
            return wrapped.responseType();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Single<?> adapt(@NonNull Call<R> call) {
            Single source = (Single) wrapped.adapt(call);
            // Replaces any error of the source with the matching RetrofitException
            Function<Throwable, SingleSource> resumeFunction = new Function<Throwable, SingleSource>() {
                @Override
                public SingleSource apply(Throwable throwable) {
                    return Single.error(asRetrofitException(throwable));
                }
            };
            // Successful values pass through unchanged; only the error path is replaced.
            return source.onErrorResumeNext(resumeFunction);
        }

        final RetrofitException asRetrofitException(Throwable throwable) {
            // We had non-200 http error
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Response response = httpException.response();
                // The URL comes from the raw OkHttp request behind the response.
                return RetrofitException.httpError(response.raw().request().url().toString(), response, retrofit);
            }
            // A network error happened
            if (throwable instanceof SocketTimeoutException) {
                return RetrofitException.newTimeoutError((SocketTimeoutException) throwable);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }

            // We don't know what happened. We need to simply convert to an unknown error
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
