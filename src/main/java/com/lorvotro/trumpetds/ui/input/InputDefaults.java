package com.lorvotro.trumpetds.ui.input;

import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.lorvotro.trumpetds.ui.theme.ThemeColors;
import com.lorvotro.trumpetds.ui.theme.ThemeKt;

public abstract class InputDefaults {
    
    /**
     * Builds outlined text field colors from the theme. containerColor defaults to transparent
     * when defaulted or null. placeholderColor defaults to neutral quaternary when defaulted or
     * null.
     */
    public static TextFieldColors colors(Color containerColor, Color placeholderColor, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(1726161209);
        Color placeholder = null;
        Color container;
        // Default-mask bits: 0x8 marks containerColor as defaulted, 0x400 marks placeholderColor as defaulted
        if ((defaults & 8) != 0) {
            container = null;
        } else {
            container = containerColor;
        }
        if ((defaults & 0x400) == 0) {
            placeholder = placeholderColor;
        }
        // Tracing starts only if a trace is already running. It pairs with the end check below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1726161209, 0, changed,
                    "com.lorvotro.trumpetds.ui.input.InputDefaults.colors (SingleLineInput.kt:153)");
        }
        // Reads LocalThemeColors, so any caller recomposes when the theme colors change.
        ThemeColors themeColors = composer.consume(ThemeKt.LocalThemeColors);
        OutlinedTextFieldDefaults textFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
        // Focused, unfocused and error text, and both label states, share neutral primary. Only
        // disabled text uses quaternary.
        long focusedText = themeColors.neutral().primary;
        long unfocusedText = themeColors.neutral().primary;
        long errorText = themeColors.neutral().primary;
        long focusedLabel = themeColors.neutral().primary;
        long unfocusedLabel = themeColors.neutral().primary;
        long disabledText = themeColors.neutral().quaternary;
        // Both container states use one value, so focusing never changes the background.
        long focusedContainer = container != null ? container.unbox_impl() : Color.Companion.getTransparent_0d7_KjU();
        long unfocusedContainer = container != null ? container.unbox_impl() : Color.Companion.getTransparent_0d7_KjU();
        // Cursor and focused border share brand secondary. Error cursor and error border share
        // error quaternary.
        long cursor = themeColors.brand().secondary;
        long errorCursor = themeColors.error().quaternary;
        long focusedBorder = themeColors.brand().secondary;
        long unfocusedBorder = themeColors.neutral().quaternary;
        long disabledBorder = themeColors.neutral().quaternary;
        long errorBorder = themeColors.error().quaternary;
        long focusedPlaceholder;
        if (placeholder != null) {
            focusedPlaceholder = placeholder.unbox_impl();
        } else {
            focusedPlaceholder = themeColors.neutral().quaternary;
        }
        // The argument after focusedPlaceholder repeats the same choice, so both placeholder
        // positions always share one color.
        TextFieldColors textFieldColors = textFieldDefaults.colors_0hiis_0(focusedText, unfocusedText, disabledText, errorText,
                focusedContainer, unfocusedContainer, 0L, 0L, cursor, errorCursor, null, focusedBorder, unfocusedBorder,
                disabledBorder, errorBorder, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, focusedLabel, unfocusedLabel, 0L, 0L,
                focusedPlaceholder, placeholder != null ? placeholder.unbox_impl() : themeColors.neutral().quaternary,
                themeColors.neutral().quaternary, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, 0, 0,
                3072, 1182762176, 4095);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Must run on every path to close the group opened at the top. A return before this line
        // would leave the composer unbalanced.
        composer.endReplaceableGroup();
        return textFieldColors;
    }
    
    public InputDefaults() {
        super();
    }
}
