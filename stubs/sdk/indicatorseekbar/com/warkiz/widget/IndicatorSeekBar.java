// Plain stand-in for the IndicatorSeekBar library (com.warkiz.widget), which no package registry serves. It holds
// only the members the app calls, under the names the app calls them: a platform SeekBar whose value is read with
// b() and whose changes by the user are reported to the listener set with a(e).
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A seek bar (0 to 10, the NPS scale) that tells its listener when the user moves it. */
public class IndicatorSeekBar extends SeekBar {

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(10);
    }

    /** The value picked. */
    public int b() {
        return getProgress();
    }

    /** Sets the listener told of each move by the user. */
    public void a(final e listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    listener.a();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
