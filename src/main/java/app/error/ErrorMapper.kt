/*
 * Turns any Throwable from a request into an ErrorThrowable with a code and a message. HTTP
 * failures get their text from the server's JSON error body; other failures get a fixed code and
 * fallback text. Errors that fit no known kind are also handed to reportHandler when one is set,
 * and getUserMessage picks the text to show.
 */
package app.error

import com.lorvotro.core.common.general.error.ErrorThrowable
import com.lorvotro.core.common.general.extension.orZero
import io.reactivex.exceptions.CompositeException

object ErrorMapper {
    fun toErrorThrowable(errorJson: String?, throwable: Throwable) : ErrorThrowable {

        // A composite error is reported through the first ErrorThrowable it holds
        if (throwable is CompositeException) {
            val errors = throwable.exceptions
            // Only lists with more than one entry are searched. A composite holding a single
            // error, or holding no ErrorThrowable, falls through to the when below and ends in its
            // else branch.
            if (errors?.size.orZero() > 1 &&
                errors != null) {
                for (t in errors) {
                    if (t is ErrorThrowable) {
                        return ErrorThrowable(t.code, t.message)
                    }
                }
            }
        }
        // SocketTimeoutException is an IOException, so its branch must stay above the IOException
        // one or timeouts would get code 1002.
        return when (throwable) {
            is retrofit2.HttpException -> {
                val errorCode = throwable.code()
                try {
                    val errorModel =
                            com.google.gson.Gson().fromJson(errorJson, ErrorModel::class.java)
                    ErrorThrowable(errorCode,
                            errorModel.error.errorMessage!!,
                            errorModel.token,
                            errorModel.image)
                } catch (ex: Exception) {
                    // A null or malformed body, a missing error field or a null errorMessage all
                    // throw above and end here as code 1000.
                    ErrorThrowable(1000, "مشکلی پیش آمده، لطفا دوباره امتحان کنید")
                }
            }
            is java.net.SocketTimeoutException -> ErrorThrowable(1001, "مشکل در برقراری ارتباط، لطفا دوباره امتحان کنید")
            is java.io.IOException -> ErrorThrowable(1002, "مشکلی پیش آمده، لطفا دوباره امتحان کنید")
            else -> {
                reportHandler?.invoke(throwable)
                ErrorThrowable(1000, "مشکلی پیش آمده، لطفا دوباره امتحان کنید")
            }
        }
    }

    // Notified of errors that are not mapped to a known kind
    var reportHandler:((Throwable)->Unit)? = null

    /**
     * Returns the throwable's message unless it is null or empty, in which case the fixed fallback
     * text is returned.
     */
    fun getUserMessage(throwable: ErrorThrowable):String {
        throwable.message?.let {
            if (it.isNotEmpty())
                return it
        }
        return "مشکلی پیش آمده، لطفا دوباره امتحان کنید"
    }
}
