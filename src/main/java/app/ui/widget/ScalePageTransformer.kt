package app.ui.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class ScalePageTransformer : ViewPager2.PageTransformer {
    companion object {
        private const val MIN_SCALE: Float = 0.95f
        private const val MIN_ALPHA: Float = 0.85f
    }

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        // position is the page's offset in page widths: 0 is centered, and -1 or 1 is fully beside
        // the center.
        when {
            position < -1f -> {
                // Page is way off-screen to the left.
                view.alpha = 0f
            }

            position <= 1f -> { // [-1,1]
                // Shrink the page and shift it by the freed margins
                val scaleFactor: Float = max(MIN_SCALE, 1 - abs(position))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                // On a 1000x2000 page at scale 0.95, the margins are 25 and 50, giving translation
                // 0 on both the left and the right.
                view.translationX = if (position < 0f) {
                    horzMargin - vertMargin / 2
                } else {
                    -horzMargin + vertMargin / 2
                }

                // Scale the page down
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                // Fade the page relative to its size
                val alphaFactor: Float = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
                view.alpha = alphaFactor
            }

            else -> { // [1,+Infinity]
                view.alpha = 0f
            }
        }
    }
}
