// Stand-in for the PlayHaven SDK (stubs/): no network; a preload reports the content loaded on
// the main looper, or failed while PlayHaven is not configured.
package com.playhaven.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class Placement {

    private final String placementTag;
    private PlacementListener listener;

    public Placement(String placementTag) {
        this.placementTag = placementTag;
    }

    public void setListener(PlacementListener placementListener) {
        listener = placementListener;
    }

    public void preload(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!PlayHaven.configured || TextUtils.isEmpty(placementTag)) {
                listener.contentFailed(this, new PlayHavenException("PlayHaven is not configured"));
            } else {
                listener.contentLoaded(this);
            }
        });
    }
}
