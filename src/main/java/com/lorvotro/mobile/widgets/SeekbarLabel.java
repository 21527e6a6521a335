package com.lorvotro.mobile.widgets;

import android.graphics.Typeface;

/**
 * A mark an {@link SSeekbar} draws at a fixed place of its track, with a text above it (the post
 * form marks the suggested price so). Sizes are in dp, the text size in sp; the place is a percent
 * of the track.
 */
public class SeekbarLabel {

    final String text;
    final float position;
    final float textSize;
    final float shadowRadius;
    final Typeface typeface;
    final float markHeight;
    final float textMargin;
    final int textColor;
    final int shadowColor;

    public SeekbarLabel(String text, float position, float textSize, float shadowRadius, Typeface typeface,
                        float markHeight, float textMargin, int textColor, int shadowColor) {
        this.text = text;
        this.position = position;
        this.textSize = textSize;
        this.shadowRadius = shadowRadius;
        this.typeface = typeface;
        this.markHeight = markHeight;
        this.textMargin = textMargin;
        this.textColor = textColor;
        this.shadowColor = shadowColor;
    }

    public String getText() {
        return text;
    }

    public float getPosition() {
        return position;
    }
}
