// Plain stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no package registry here
// serves: only the classes and members the app calls; values are kept as given and nothing is charted.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    MPPointF getOffset();
    void refreshContent(Entry e, Highlight highlight);
}
