// Plain stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no package registry here
// serves: only the classes and members the app calls; values are kept as given and nothing is charted.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) { this.x = x; this.y = y; }

    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
}
