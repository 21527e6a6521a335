/*
 * Gates console logging by a global minimum level and prefixes each message with the calling file
 * and method. Each level method checks the threshold in a before it builds the prefix, so a
 * suppressed message costs no stack walk.
 */
package com.microsoft.clarity.q

import android.util.Log
import com.microsoft.clarity.models.LogLevel

internal object l {
    @JvmField
    var a: LogLevel = LogLevel.None

    fun a(level: LogLevel): Boolean {
        // A level passes when it is declared at or after the threshold in LogLevel.
        return level.ordinal >= a.ordinal
    }

    fun b(logMessage: String) {
        if (a(LogLevel.Debug)) {
            Log.d("Clarity", a(logMessage))
        }
    }

    fun d(logMessage: String) {
        if (a(LogLevel.Info)) {
            Log.i("Clarity", a(logMessage))
        }
    }

    fun e(logMessage: String) {
        if (a(LogLevel.Warning)) {
            Log.w("Clarity", a(logMessage))
        }
    }

    fun c(logMessage: String) {
        if (a(LogLevel.Error)) {
            Log.e("Clarity", a(logMessage))
        }
    }

    fun a(message: String?): String {
        var finalMessage = ""
        val callerClass: String

        try {
            val stackTrace = Thread.currentThread().stackTrace
            // Index 5 is a fixed depth, so an extra wrapper call makes the prefix name a different
            // frame; a shorter stack throws and leaves the prefix empty.
            val callerStackTraceElement = stackTrace[5]
            val callerClassName = callerStackTraceElement.fileName
            callerClass = callerClassName.replace(".kt", "")
            val callerMethod = callerStackTraceElement.methodName
            // For file Foo.kt and method run, the message hi becomes [Foo::run] hi; a null message
            // is appended as null.
            finalMessage = "[%s::%s] ".format(callerClass.replace(".java", ""), callerMethod)
        } catch (ignored: Exception) {
            // continue to print the message
        }
        return finalMessage + message
    }
}
