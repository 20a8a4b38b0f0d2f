// Stand-in for the PlayHaven SDK (stubs/): with no server, the session's open request has nowhere
// to go.
package com.playhaven.android.req;

import android.content.Context;

public class OpenRequest {

    public void send(Context context) {
    }
}
