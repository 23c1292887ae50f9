// Stand-in for Google Play services maps' com.google.android.gms.maps.SupportMapFragment (the
// real map needs the Play services app). An androidx Fragment showing a plain view; getMapAsync
// hands over one GoogleMap stand-in per fragment, which draws nothing.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0x5d, 0x8a, 0x4e));
        return view;
    }

    /** The callback runs on the main thread, after the current message, as with the real map. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Dropped once the fragment has left its activity.
                if (isAdded()) {
                    callback.onMapReady(map);
                }
            }
        });
    }
}
