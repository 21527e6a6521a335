// Plain stand-in for the IndicatorSeekBar library's seek listener (see IndicatorSeekBar.java beside it).
package com.warkiz.widget;

/** Told when the user moves an {@link IndicatorSeekBar}. */
public interface e {
    void a();
}
