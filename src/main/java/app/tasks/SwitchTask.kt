package app.tasks

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

/**
 * Runs one of several jobs chosen by kind (the app's: 14, a banner's aspect ratio; the library
 * kinds the shrinker had merged in are in SwitchTaskLibInternals.kt, kept out). Each branch casts
 * first, second and third to its own types, so a kind paired with the wrong values throws
 * ClassCastException when run.
 */
class SwitchTask(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            14 -> {
                val view: View = first as AppCompatImageView
                // second is the height part of the ratio and third the width part. Both must be
                // boxed Int.
                val aspectHeight = second as Int
                val aspectWidth = third as Int
                // keeps the image's aspect ratio once it has a width
                if (view.isAttachedToWindow) {
                    val width = view.width
                    // Width is 0 until the view is laid out, so nothing changes before the first
                    // layout pass.
                    if (width > 0) {
                        // The fractional part is dropped: width 300 with a 9:16 ratio gives 300 *
                        // 0.5625 = 168.75, which becomes 168.
                        val height = (width * (aspectHeight.toFloat() / aspectWidth)).toInt()
                        val layoutParams: ViewGroup.LayoutParams? = view.layoutParams
                        // Setting layoutParams requests a new layout, so an unchanged height is
                        // skipped to avoid a needless pass.
                        if (layoutParams != null && layoutParams.height != height) {
                            layoutParams.height = height
                            view.layoutParams = layoutParams
                        }
                    }
                }
            }
            else -> {
                // The library kinds (0-13, 15) are kept out with SwitchTaskLibInternals.
            }
        }
    }
}
