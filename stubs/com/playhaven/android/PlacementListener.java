// Stand-in for the PlayHaven SDK (stubs/): told of a placement's content.
package com.playhaven.android;

import android.os.Bundle;

import com.playhaven.android.view.PlayHavenView;

public interface PlacementListener {

    void contentLoaded(Placement placement);

    void contentFailed(Placement placement, PlayHavenException ex);

    void contentDismissed(Placement placement, PlayHavenView.DismissType dismissType, Bundle data);
}
