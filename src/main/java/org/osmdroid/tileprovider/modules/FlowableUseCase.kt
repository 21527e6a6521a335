package org.osmdroid.tileprovider.modules

import androidx.core.text.HtmlCompat
import io.reactivex.Flowable

/** Base of the Flowable use cases: t builds the Flowable of R for a parameter P. */
abstract class FlowableUseCase<R, P> {

    abstract fun t(param: P): Flowable<R>

    companion object {
        /** The text without its HTML markup. */
        @JvmStatic
        fun withoutHtml(text: String): String = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

        /** A copy of the entries (the ad-details events' attribute map). */
        @JvmStatic
        fun <K, V> copyOfMap(map: Map<K, V>): Map<K, V> = map.toMap()

        @JvmStatic
        fun <T> nonNullOrThrow(value: T?, message: String): T = value ?: throw NullPointerException(message)
    }
}
