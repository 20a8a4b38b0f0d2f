// Stand-in for the PlayHaven SDK (stubs/): configure refuses an empty token or secret; placements
// load only once it has succeeded.
package com.playhaven.android;

import android.content.Context;
import android.text.TextUtils;

public class PlayHaven {

    static boolean configured = false;

    public static void configure(Context context, String token, String secret) throws PlayHavenException {
        configured = false;
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(secret)) {
            throw new PlayHavenException("PlayHaven needs a token and a secret");
        }
        configured = true;
    }
}
