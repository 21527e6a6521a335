package com.lorvotro.sobhan.materialshowcaseview

/**
 * Defines the alignment of the tooltip relative to the target view.
 *
 * Used together with the tooltip position.
 */
enum class `ShowcaseTooltip$ALIGN` {
    /**
     * Aligns the tooltip to the start of the target element.
     */
    START,

    /**
     * Aligns the tooltip to the center of the target element.
     */
    CENTER,

    /**
     * Aligns the tooltip to the end of the target element.
     */
    END
}
