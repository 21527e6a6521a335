package stepindicator

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * One step's views in the checkout step indicator: its title, its icon, the number drawn over the
 * icon and the indicator view that carries the step's state as content description.
 */
class StepViews(
    @JvmField val title: AppCompatTextView,
    @JvmField val icon: AppCompatImageView,
    @JvmField val number: TextView,
    @JvmField val indicator: AppCompatImageView
)
