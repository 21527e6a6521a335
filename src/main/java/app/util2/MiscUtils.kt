/*
 * Turns a value into an RxJava Observable, sending null to an error stream and any other value to
 * the subclass's doObserve. The companion object builds PromotionCardColors from the design-system
 * scheme read through LocalDSColorScheme, so its functions work only during composition. Each
 * palette takes its background and border from one scheme group and picks its text colors by
 * isDark.
 */
package app.util2

import androidx.compose.runtime.Composable

import com.lorvotro.trumpetds.ui.card.PromotionCardColors
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

import io.reactivex.Observable

abstract class MiscUtils {
    /**
     * Null never reaches doObserve; callers get a stream back instead of an exception thrown here.
     */
    fun observe(value: Any?): Observable<*> = if (value != null) {
        doObserve(value)
    } else {
        // Subscribers receive this as an error signal, carrying an exception with no message.
        Observable.error<Any>(IllegalArgumentException())
    }

    /**
     * Receives only non-null values, because observe handles null first.
     */
    abstract fun doObserve(value: Any): Observable<*>

    companion object {
        @Composable
        @JvmStatic
        fun yellowColors() = PromotionCardColors(
            backgroundColor = LocalDSColorScheme.current.yellow().surface,
            borderColor = LocalDSColorScheme.current.yellow().border,
            titleColor = if (LocalDSColorScheme.current.isDark()) {
                // Dark themes put title and description in contrast().main; light themes use
                // neutral().text.
                LocalDSColorScheme.current.contrast().main
            } else {
                LocalDSColorScheme.current.neutral().text
            },
            descriptionColor = if (LocalDSColorScheme.current.isDark()) {
                LocalDSColorScheme.current.contrast().main
            } else {
                LocalDSColorScheme.current.neutral().text
            },
            buttonTitleColor = if (LocalDSColorScheme.current.isDark()) {
                // The button title flips that choice: neutral().surface when dark, contrast().main
                // when light.
                LocalDSColorScheme.current.neutral().surface
            } else {
                LocalDSColorScheme.current.contrast().main
            },
        )

        // Unlike the yellow and green palettes, the border here comes from brand() rather than
        // blue().
        @Composable
        @JvmStatic
        fun blueColors() = PromotionCardColors(
            backgroundColor = LocalDSColorScheme.current.blue().surface,
            borderColor = LocalDSColorScheme.current.brand().border,
            titleColor = if (LocalDSColorScheme.current.isDark()) {
                LocalDSColorScheme.current.contrast().main
            } else {
                LocalDSColorScheme.current.neutral().text
            },
            descriptionColor = if (LocalDSColorScheme.current.isDark()) {
                LocalDSColorScheme.current.contrast().main
            } else {
                LocalDSColorScheme.current.neutral().text
            },
            buttonTitleColor = if (LocalDSColorScheme.current.isDark()) {
                LocalDSColorScheme.current.neutral().surface
            } else {
                LocalDSColorScheme.current.contrast().main
            },
        )

        // Same text rules as yellowColors; only the background and border come from green().
        @Composable
        @JvmStatic
        fun greenColors(): PromotionCardColors = PromotionCardColors(
            backgroundColor = LocalDSColorScheme.current.green().surface,
            borderColor = LocalDSColorScheme.current.green().border,
            titleColor = if (LocalDSColorScheme.current.isDark()) {
                LocalDSColorScheme.current.contrast().main
            } else {
                LocalDSColorScheme.current.neutral().text
            },
            descriptionColor = if (LocalDSColorScheme.current.isDark()) {
                LocalDSColorScheme.current.contrast().main
            } else {
                LocalDSColorScheme.current.neutral().text
            },
            buttonTitleColor = if (LocalDSColorScheme.current.isDark()) {
                LocalDSColorScheme.current.neutral().surface
            } else {
                LocalDSColorScheme.current.contrast().main
            },
        )
    }
}
