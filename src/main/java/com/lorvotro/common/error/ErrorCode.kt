/*
 * Holds the numeric error codes and user-facing messages that ErrorHandler puts into
 * ErrorThrowable; callers compare a code against these to tell timeouts, I/O failures and empty
 * results apart.
 */
package com.lorvotro.common.error

/**
 * This class is deprecated and will be removed in the future.
 * Use [com.lorvotro.core.common.general.error.ErrorCode] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.general.error.ErrorCode instead.",
    replaceWith = ReplaceWith("ErrorCode", "com.lorvotro.core.common.general.error.ErrorCode")
)
object ErrorCode {

    const val ERROR_HAPPENED = 1000

    const val ERROR_HAPPENED_MESSAGE = "متاسفانه در اجرای درخواست شما خطایی رخ داد"

    const val ERROR_TIMEOUT = 1001

    const val ERROR_TIMEOUT_MESSAGE = "مشکل در برقراری ارتباط، لطفا مجدد امتحان کنید"

    const val ERROR_IO = 1002

    const val ERROR_IO_MESSAGE = "مشکل در برقراری ارتباط"

    /**
     * No message constant pairs with this code; ErrorHandler only tests for it, in
     * isSerpEmptyState.
     */
    const val ERROR_EMPTY_STATE = 1003

    const val ERROR_USER_IS_NOT_LOGGED_IN = "User is not logged in"

}
