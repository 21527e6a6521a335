// Plain stand-in for Play services' map callback (com.google.android.gms.maps); see SupportMapFragment.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
