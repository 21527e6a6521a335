package com.lorvotro.sobhan.materialshowcaseview

/**
 * Defines the position of the tooltip relative to the target view that the
 * ShowcaseView is highlighting.
 *
 * - [LEFT] and [RIGHT] are for horizontal placement (to the left or right of the target).
 * - [TOP] and [BOTTOM] are for vertical placement (above or below the target).
 */
enum class `ShowcaseTooltip$Position` {
    /**
     * Places the tooltip to the left of the target view.
     */
    LEFT,

    /**
     * Places the tooltip to the right of the target view.
     */
    RIGHT,

    /**
     * Places the tooltip above the target view.
     */
    TOP,

    /**
     * Places the tooltip below the target view.
     */
    BOTTOM
}
