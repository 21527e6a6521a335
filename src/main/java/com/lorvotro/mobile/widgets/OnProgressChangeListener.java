package com.lorvotro.mobile.widgets;

/** Told the new place of an {@link SSeekbar}'s thumb, as a percent of the track (0 to 100), when the user moves it. */
public interface OnProgressChangeListener {
    void onProgressChange(double percent);
}
