// Plain stand-in for Play services' map (com.google.android.gms.maps), which Google Play services draws on a device
// and this machine lacks. The fragment shows a plain solid area and hands out one GoogleMap that holds a camera
// target, moves it as asked and tells its idle listener when it stops.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0xDC, 0xEA, 0xD5));
        return view;
    }

    /** The callback gets the map on the main thread, after the current work there. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
