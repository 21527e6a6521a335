/*
 * Wraps failures of Retrofit calls in one RuntimeException type tagged with a Kind, built through
 * the static factories that RxErrorHandlingCallAdapterFactory picks from. HTTP errors keep the
 * URL, the Response and the Retrofit instance, which getErrorBody later uses to parse the server's
 * error JSON into an ErrorModel, falling back to a default message whenever parsing cannot
 * succeed. An optional string resource id sets that default. toSavable copies the URL, kind and
 * message id into a Savable that can be written to a Parcel.
 */
package com.lorvotro.mobile.network;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.google.gson.Gson;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.ErrorModel;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.log.Logger;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends RuntimeException {
    public static final Logger logger = LoggerFactory.getLogger(RetrofitException.class);

    /**
     * Logs the response and builds the message from status code and reason phrase, e.g. 404 and
     * Not Found give "404 Not Found".
     */
    public static RetrofitException httpError(String url, @NonNull Response response, @Nullable Retrofit retrofit) {
        logger.logHttpError(response);
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    /**
     * Logs with a flag telling whether the cause is a timeout; from RxCallAdapterWrapper timeouts
     * go to newTimeoutError instead, so that path passes false.
     */
    static RetrofitException networkError(IOException exception) {
        logger.logNetworkError(exception instanceof SocketTimeoutException);
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    /**
     * A RetrofitException passes through as the same object; anything else is wrapped as
     * UNEXPECTED with its message and cause.
     */
    public static RetrofitException castError(Throwable t) {
        return t instanceof RetrofitException ? (RetrofitException) t : unexpectedError(t);
    }

    /**
     * Unlike networkError, nothing is logged here.
     */
    static RetrofitException newTimeoutError(SocketTimeoutException e) {
        return new RetrofitException(e.getMessage(), null, null, Kind.TIMEOUT, e, null);
    }

    public enum Kind {
        /**
         * An {@link IOException} occurred while communicating to the server.
         */
        NETWORK,
        /**
         * network timeout
         */
        TIMEOUT,
        /**
         * A non-200 HTTP status code was received from the server.
         */
        HTTP,
        /**
         * An internal error occurred while attempting to execute a request.
         */
        UNEXPECTED
    }

    /**
     * -1 means no resource id was set; toString then omits it and getErrorBody(Resources) falls
     * back to error_happened.
     */
    @StringRes
    private int defaultMessageId = -1;

    @Nullable
    private final String url;
    @Nullable
    private final Response response;
    @NonNull
    private final Kind kind;
    @Nullable
    private final Retrofit retrofit;

    private RetrofitException(String message, @Nullable String url, @Nullable Response response, @NonNull Kind kind, Throwable exception, @Nullable Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    /**
     * The request URL which produced the error.
     */
    @Nullable
    public String getUrl() {
        return url;
    }

    /**
     * Response object containing status code, headers, body, etc.
     */
    @Nullable
    public Response getResponse() {
        return response;
    }

    /**
     * The event kind which triggered this error.
     */
    @NonNull
    public Kind getKind() {
        return kind;
    }

    /**
     * -1 when there is no Response, which holds for every kind but HTTP, since only httpError
     * passes one to the constructor.
     */
    public int getCode() {
        if (response == null) return -1;
        return response.code();
    }

    @NonNull
    @Override
    public String getMessage() {
        // Prefixes the toString summary to the plain message; toString does not call getMessage,
        // so there is no recursion. An HTTP 404 for url u gives RetrofitException{url='u',
        // kind=HTTP, code=404, message=Not Found}404 Not Found.
        return this + super.getMessage();
    }

    @Override
    public String toString() {
        // Status code and reason appear only for HTTP, and defaultMessageId only once it differs
        // from -1.
        return "RetrofitException{" +
                "url='" + url + '\'' +
                ", kind=" + kind +
                (kind == Kind.HTTP ? (", code=" + getCode() + ", message=" + (response == null ? "" : response.message())) : "") +
                (defaultMessageId != -1 ? (", defaultMessageId=" + defaultMessageId) : "") +
                '}';
    }

    @NonNull
    public Savable toSavable() {
        // Response, Retrofit and cause are left out, so a restored Savable carries no status code
        // or error body.
        return new Savable(url, kind, defaultMessageId);
    }

    public static class Savable implements Parcelable {
        @Nullable
        private final String url;
        @NonNull
        private final Kind kind;

        @StringRes
        private int defaultMessageId;

        Savable(@Nullable String url, @NonNull Kind kind, int defaultMessageId) {
            this.url = url;
            this.kind = kind;
            this.defaultMessageId = defaultMessageId;
        }

        /**
         * The request URL which produced the error.
         */
        @Nullable
        public String getUrl() {
            return url;
        }

        /**
         * The event kind which triggered this error.
         */
        @NonNull
        public Kind getKind() {
            return kind;
        }

        @StringRes
        public int getDefaultMessageId() {
            return defaultMessageId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            // Kind is written by ordinal, so reordering the Kind constants changes how earlier
            // parcels read back; the reading constructor must keep this order of url, kind,
            // message id.
            dest.writeInt(this.kind.ordinal());
            dest.writeInt(this.defaultMessageId);
        }

        protected Savable(Parcel in) {
            this.url = in.readString();
            int tmpKind = in.readInt();
            // An ordinal outside Kind's range throws ArrayIndexOutOfBoundsException.
            this.kind = Kind.values()[tmpKind];
            this.defaultMessageId = in.readInt();
        }

        public static final Parcelable.Creator<Savable> CREATOR = new Parcelable.Creator<Savable>() {
            @Override
            public Savable createFromParcel(Parcel source) {
                return new Savable(source);
            }

            @Override
            public Savable[] newArray(int size) {
                return new Savable[size];
            }
        };
    }

    @Nullable
    public Retrofit getRetrofit() {
        return retrofit;
    }

    public void setDefaultMessageId(@StringRes int defaultMessageId) {
        this.defaultMessageId = defaultMessageId;
    }

    /** {@link ErrorModel} is only parsed for {@link Kind#HTTP} kind. */
    @NonNull
    public ErrorModel getErrorBody(@NonNull Resources resources) {
        // Picks the configured message or error_happened as fallback text; if that resource is
        // missing, the fallback becomes an empty string.
        try {
            if (defaultMessageId == -1) {
                return getErrorBody(resources.getString(R.string.error_happened));
            } else {
                return getErrorBody(resources.getString(defaultMessageId));
            }
        } catch (Resources.NotFoundException e) {
            logger.error("string not found", e);
            return getErrorBody("");
        }
    }

    /** {@link ErrorModel} is only parsed for {@link Kind#HTTP} kind. */
    @NonNull
    public ErrorModel getErrorBody(@NonNull String defaultMessage) {
        // Only HTTP errors carry a body to parse; other kinds get the fallback at once.
        if (getKind() != Kind.HTTP)
            return getDefaultError(defaultMessage);

        ErrorModel body;

        if (response == null) {
            logger.warn("Response is null. url: " + url);
            return getDefaultError(defaultMessage);
        }

        if (response.errorBody() == null) {
            logger.warn("Body is null. url: " + url + ", code: " + response.code());
            return getDefaultError(defaultMessage);
        }

        // Retrofit's own converter parses the body as it would a success body; without a Retrofit
        // instance, Gson reads the body text directly.
        if (retrofit != null) {
            try {
                Converter<ResponseBody, ErrorModel> errorConverter = retrofit.responseBodyConverter(ErrorModel.class, new Annotation[0]);
                body = errorConverter.convert(response.errorBody());
            } catch (Throwable e) {
                // logError tries to include the body text and logs without it if reading fails.
                logError(response, e);
                return getDefaultError(defaultMessage);
            }
        } else {
            try {
                body = new Gson()
                        .fromJson(response.errorBody().string(),
                                ErrorModel.class);
            } catch (Throwable e) {
                logError(response, e);
                return getDefaultError(defaultMessage);
            }
        }

        // A null result, such as Gson gives for an empty body, falls back.
        if (body == null) {
            logger.warn("url: " + url);
            return getDefaultError(defaultMessage);
        }

        // A model without an error object counts as unparsable, so callers can read getError()
        // without a null check.
        if (body.getError() == null) {
            logger.warn("getError is null. url: " + url);
            return getDefaultError(defaultMessage);
        }

        return body;
    }

    private void logError(@NonNull Response response, @NonNull Throwable e) {
        String bodyString;
        try {
            bodyString = response.errorBody().string();
            logger.error("Cannot convert error body. url: " + url + ", code: " + response.code()
                    + ", body: " + bodyString, e);
        } catch (Throwable ignore) {
            logger.error("Cannot convert error body. url: " + url + ", code: " + response.code(), e);
        }
    }

    @NonNull
    private ErrorModel getDefaultError(@NonNull String defaultMessage) {
        // Wraps the fallback text in a fresh ErrorModel, so every return of getErrorBody yields a
        // model with a non-null error.
        return new ErrorModel(new com.lorvotro.mobile.items.Error(defaultMessage, 0));
    }
}
