package com.lorvotro.mobile.network;

import android.support.annotation.NonNull;

import io.reactivex.d.b.am;
import io.reactivex.functions.Function;
import io.reactivex.t;
import io.reactivex.v;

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

/**
 * Delegates to the standard RxJava2 adapter and turns every error from the adapted result into a
 * RetrofitException.
 */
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
        // The Retrofit instance is kept so HTTP errors can later parse their bodies with its
        // converters.
        return new RxCallAdapterWrapper<>(retrofit, original.get(returnType, annotations, retrofit));
    }

    static class RxCallAdapterWrapper<R> implements CallAdapter<R, t<?>> {

        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            // Delegated unchanged, so successful bodies are converted exactly as without the
            // wrapper.
            return wrapped.responseType();
        }

        @Override
        @SuppressWarnings("unchecked")
        public t<?> adapt(@NonNull Call<R> call) {
            t source = (t) wrapped.adapt(call);
            // Replaces any error of the source with the matching RetrofitException
            Function<Throwable, v> resumeFunction = new Function<Throwable, v>() {
                @Override
                public v apply(Throwable throwable) {
                    return t.a(asRetrofitException(throwable));
                }
            };
            am.a(resumeFunction, "resumeFunctionInCaseOfError is null");
            return new io.reactivex.d.e.f.v<>(source, resumeFunction);
        }

        /**
         * Order matters: SocketTimeoutException is an IOException, so it must be checked before
         * the IOException case, or timeouts would be reported as NETWORK.
         */
        final RetrofitException asRetrofitException(Throwable throwable) {
            // We had non-200 http error
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Response response = httpException.response();
                // This string becomes the exception's url.
                return RetrofitException.httpError(response.raw().a().a().toString(), response, retrofit);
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
