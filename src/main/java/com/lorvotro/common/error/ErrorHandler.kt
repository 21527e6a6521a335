/*
 * Turns failures from Retrofit and RxJava calls into ErrorThrowable values carrying a code and
 * message, and answers questions about a failure: network error, 401, empty result, rate limit.
 * convert is the entry point: it unwraps multi-error CompositeExceptions, parses a server error
 * body with Gson for HTTP failures, and maps timeouts and I/O errors to fixed codes. Most checks
 * look at the throwable and at each inner exception of a CompositeException, so merged stream
 * failures are still recognised. analyticsLogger is shared state set by callers.
 */
package com.lorvotro.common.error

import app.error.ErrorModel
import app.error.PaymentErrorModel
import com.google.gson.Gson
import com.lorvotro.core.common.general.error.ErrorThrowable
import com.lorvotro.core.common.general.error.SendLinkTagException
import com.lorvotro.core.common.general.extension.orZero
import io.reactivex.exceptions.CompositeException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * This class is deprecated and will be removed in the future.
 * Use [com.lorvotro.core.common.general.error.ErrorHandler] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.general.error.ErrorHandler instead.",
    replaceWith = ReplaceWith("ErrorHandler", "com.lorvotro.core.common.general.error.ErrorHandler")
)
object ErrorHandler {

    /**
     * When null, unclassified failures in convert are mapped without being reported.
     */
    var analyticsLogger: ((Throwable) -> Unit)? = null

    fun parseError(errorBody: String?, httpCode: Int = 0) =
        try {
            // A body Gson cannot read, a null result for an empty body, or a null errorMessage
            // hitting the non-null assertion all land in the catch, losing the HTTP code.
            val errorData = Gson().fromJson(errorBody, ErrorModel::class.java)
            // The code here is the HTTP status, not an ErrorCode constant, e.g. 429 for a
            // rate-limited call, which isRateLimitError later matches.
            ErrorThrowable(
                httpCode,
                errorData.error.errorMessage!!,
                errorData.token,
                errorData.image
            )
        } catch (e: Exception) {
            ErrorThrowable(
                ErrorCode.ERROR_HAPPENED,
                ErrorCode.ERROR_HAPPENED_MESSAGE
            )
        }

    /**
     * Matches only ErrorThrowable codes, so a raw IOException must first go through convert to be
     * seen as a network error.
     */
    fun isNetworkError(throwable: Throwable): Int? {
        if (throwable is CompositeException) {
            throwable.exceptions.forEach {
                if (it is ErrorThrowable) {
                    if (it.code == ErrorCode.ERROR_IO || it.code == ErrorCode.ERROR_TIMEOUT) {
                        return it.code
                    }
                }
            }
        }
        if (throwable is ErrorThrowable) {
            if (throwable.code == ErrorCode.ERROR_IO || throwable.code == ErrorCode.ERROR_TIMEOUT) {
                return throwable.code
            }
        }
        return null
    }

    /**
     * Returns the message as-is, so a SendLinkTagException with a null message looks the same as a
     * non-match.
     */
    fun isSendLinkTagException(throwable: Throwable): String? =
        if (throwable is SendLinkTagException) {
            throwable.message
        } else {
            null
        }

    /**
     * Accepts both this package's UnAuthorizedException and a raw Retrofit 401, directly or inside
     * a composite.
     */
    fun isUnauthenticated(throwable: Throwable): Boolean {
        if (throwable is UnAuthorizedException
            || throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_UNAUTHORIZED
        ) {
            return true
        }
        if (throwable is CompositeException) {
            throwable.exceptions.forEach {
                if (it is UnAuthorizedException
                    || it is HttpException && it.code() == HttpURLConnection.HTTP_UNAUTHORIZED
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun isSerpEmptyState(throwable: Throwable): Boolean {
        if (throwable is CompositeException) {
            throwable.exceptions.forEach {
                if (it is ErrorThrowable) {
                    if (it.code == ErrorCode.ERROR_EMPTY_STATE) {
                        return true
                    }
                }
            }
        }
        if (throwable is ErrorThrowable) {
            if (throwable.code == ErrorCode.ERROR_EMPTY_STATE) {
                return true
            }
        }
        return false
    }

    /**
     * With the default empty body, any HttpException falls back to the generic error; the
     * extension below passes the real body.
     */
    fun convert(throwable: Throwable, httpBody: String? = ""): Throwable {
        val compositeException = throwable as? CompositeException
        val fromApi = compositeException?.exceptions
        // Only composites with more than one inner error are unwrapped; the first inner
        // ErrorThrowable is rebuilt from code and message alone, dropping any token, image or
        // orderId.
        if (fromApi?.size.orZero() > 1) {
            fromApi?.forEach {
                if (it is ErrorThrowable) {
                    return ErrorThrowable(it.code, it.message)
                }
            }
        }
        // SocketTimeoutException is a subclass of IOException, so it must be tested first or
        // timeouts would report ERROR_IO.
        return when (throwable) {
            // Already the app's error (a failed call's body read by ErrorMapper): kept with its message.
            is ErrorThrowable -> throwable
            is HttpException -> parseError(
                errorBody = httpBody,
                httpCode = throwable.code()
            )
            is SocketTimeoutException -> ErrorThrowable(
                ErrorCode.ERROR_TIMEOUT,
                ErrorCode.ERROR_TIMEOUT_MESSAGE
            )
            is IOException -> ErrorThrowable(ErrorCode.ERROR_IO, ErrorCode.ERROR_IO_MESSAGE)
            else -> {
                // Only this branch reports to analyticsLogger, including composites that held no
                // ErrorThrowable.
                analyticsLogger?.invoke(throwable)
                ErrorThrowable(
                    ErrorCode.ERROR_HAPPENED,
                    ErrorCode.ERROR_HAPPENED_MESSAGE
                )
            }
        }
    }

    /** [convert] with the failed call's response body, where the server gave one. */
    fun Throwable.convert(): Throwable = convert(this, (this as? HttpException)?.response()?.errorBody()?.string())

    /**
     * A single ErrorThrowable gives its own message; any other non-composite throwable, raw or
     * with an empty message, gives the generic text.
     */
    fun getError(throwable: Throwable): String {
        return if (throwable is CompositeException && throwable.exceptions.size > 1) {
            // The last inner ErrorThrowable with a message wins
            var message = ErrorCode.ERROR_HAPPENED_MESSAGE
            throwable.exceptions.forEach {
                if (it is ErrorThrowable) {
                    if (!it.message.isNullOrEmpty()) {
                        message = it.message!!
                    }
                }
            }
            message
        } else if (!throwable.message.isNullOrEmpty() && throwable is ErrorThrowable) {
            throwable.message!!
        } else {
            ErrorCode.ERROR_HAPPENED_MESSAGE
        }
    }

    /**
     * True for an HttpException with any status other than 200, itself or inside a composite;
     * errors already converted are not HttpException and give false.
     */
    fun isNotSuccess(throwable: Throwable): Boolean {
        if (throwable is HttpException && throwable.code() != 200) {
            return true
        }

        if (throwable is CompositeException) {
            throwable.exceptions.forEach {
                if (it is HttpException && it.code() != 200) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Because parseError stores the HTTP status as the code, a rate-limited call is found here
     * only after convert.
     */
    fun isRateLimitError(throwable: Throwable): ErrorThrowable? =
        if ((throwable is ErrorThrowable) && throwable.code == 429) {
            throwable
        } else if (throwable is CompositeException) {
            throwable.exceptions.forEach {
                if ((it is ErrorThrowable) && it.code == 429) {
                    return it
                }
            }
            null
        } else {
            null
        }

    /**
     * Unlike convert, the code comes from the body's errorCode field rather than the HTTP status,
     * and orderId is kept.
     */
    fun parsePaymentError(throwable: Throwable): ErrorThrowable {
        val response = if (throwable is HttpException) {
            throwable.response()
        } else {
            // Any non-HTTP throwable leaves the body null, so Gson yields null and the catch
            // returns the generic error.
            null
        }
        val errorBody = response?.errorBody()?.string()
        return try {
            val errorData = Gson().fromJson(errorBody, PaymentErrorModel::class.java)

            ErrorThrowable(
                errorData.error.errorCode,
                errorData.error.errorMessage,
                orderId = errorData.orderId
            )
        } catch (exception: Exception) {
            ErrorThrowable(
                ErrorCode.ERROR_HAPPENED,
                ErrorCode.ERROR_HAPPENED_MESSAGE
            )
        }
    }

}
