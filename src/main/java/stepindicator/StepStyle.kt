package stepindicator

import android.graphics.Typeface
import com.lorvotro.presentation.R

/**
 * The look of a step that is not yet passed. [kind] 1 is the step in progress, 0 a step still to
 * come; each bit of [defaults] (1, 2, 4, 8, 16 for the five values in order) takes that kind's own
 * value instead of the one given: the active or inactive step icon, a bold or normal title, the
 * blue or grey number and title colour, and the "inProgress" or "inActive" description.
 */
class StepStyle(
    backgroundRes: Int,
    titleTypefaceStyle: Int,
    numberColorRes: Int,
    titleColorRes: Int,
    contentDescription: String?,
    defaults: Int,
    kind: Int
) : StepModel {

    private val inProgress = kind == 1

    val backgroundRes: Int = if (defaults and 1 != 0) {
        if (inProgress) R.drawable.ic_indicator_step_active else R.drawable.ic_indicator_step_inactive
    } else backgroundRes

    val titleTypefaceStyle: Int = if (defaults and 2 != 0) {
        if (inProgress) Typeface.BOLD else Typeface.NORMAL
    } else titleTypefaceStyle

    val numberColorRes: Int = if (defaults and 4 != 0) {
        if (inProgress) R.color.colorBlueText else R.color.n400
    } else numberColorRes

    val titleColorRes: Int = if (defaults and 8 != 0) {
        if (inProgress) R.color.colorBlueText else R.color.n400
    } else titleColorRes

    val contentDescription: String? = if (defaults and 16 != 0) {
        if (inProgress) "inProgress" else "inActive"
    } else contentDescription
}
