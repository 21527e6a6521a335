package com.lorvotro.trumpetds.ui.card;

import androidx.compose.ui.graphics.Color;

/**
 * Immutable colors for a promotion card: background, border, title, description and button title.
 * Each is a packed long Compose Color.
 */
public final class PromotionCardColors {
    public final long backgroundColor;
    public final long borderColor;
    public final long buttonTitleColor;
    public final long descriptionColor;
    public final long titleColor;

    /**
     * The arguments are all longs, so their order (background, border, title, description, button
     * title) is the only guard against mixing them up.
     */
    public PromotionCardColors(long backgroundColor, long borderColor, long titleColor, long descriptionColor, long buttonTitleColor) {
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.titleColor = titleColor;
        this.descriptionColor = descriptionColor;
        this.buttonTitleColor = buttonTitleColor;
    }

    @Override
    public final int hashCode() {
        // Fields are hashed in constructor order with 31 at each step, and buttonTitleColor is
        // added last. Keep this list matched with equals.
        int result = Color.hashCode_impl(this.backgroundColor) * 31;
        result = androidx.compose.material.b_2.b(this.borderColor, result, 31);
        result = androidx.compose.material.b_2.b(this.titleColor, result, 31);
        result = androidx.compose.material.b_2.b(this.descriptionColor, result, 31);
        return Color.hashCode_impl(this.buttonTitleColor) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PromotionCardColors(backgroundColor=");
        androidx.compose.animation.a_2.y(this.backgroundColor, ", borderColor=", sb);
        androidx.compose.animation.a_2.y(this.borderColor, ", titleColor=", sb);
        androidx.compose.animation.a_2.y(this.titleColor, ", descriptionColor=", sb);
        androidx.compose.animation.a_2.y(this.descriptionColor, ", buttonTitleColor=", sb);
        return androidx.compose.animation.a_2.q(')', this.buttonTitleColor, sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or another type gives false. The class is final, so the check stays symmetric.
        if (!(obj instanceof PromotionCardColors)) {
            return false;
        }
        PromotionCardColors promotionCardColors = (PromotionCardColors) obj;
        if (!Color.equals_impl0(this.backgroundColor, promotionCardColors.backgroundColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.borderColor, promotionCardColors.borderColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.titleColor, promotionCardColors.titleColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.descriptionColor, promotionCardColors.descriptionColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.buttonTitleColor, promotionCardColors.buttonTitleColor)) {
            return false;
        }
        return true;
    }
}
