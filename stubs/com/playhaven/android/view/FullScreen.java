// Stand-in for the PlayHaven SDK (stubs/): the activity that would show a placement's content; it
// draws nothing.
package com.playhaven.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FullScreen extends Activity {

    public static final String EXTRA_PLACEMENT = "placement";

    public static Intent createIntent(Context context, String placementTag) {
        return new Intent(context, FullScreen.class).putExtra(EXTRA_PLACEMENT, placementTag);
    }
}
