// Plain stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no package registry here
// serves: only the classes and members the app calls; values are kept as given and nothing is charted.
package com.github.mikephil.charting.formatter;

public class StackedValueFormatter extends ValueFormatter {
    private final boolean mDrawWholeStack;
    private final String mSuffix;
    private final int mDecimals;

    public StackedValueFormatter(boolean drawWholeStack, String suffix, int decimals) {
        mDrawWholeStack = drawWholeStack;
        mSuffix = suffix;
        mDecimals = decimals;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(java.util.Locale.US, "%." + mDecimals + "f", value) + mSuffix;
    }
}
