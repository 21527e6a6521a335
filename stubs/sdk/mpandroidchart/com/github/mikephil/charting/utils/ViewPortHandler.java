// Plain stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no package registry here
// serves: only the classes and members the app calls; values are kept as given and nothing is charted.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
