// Stand-in for the PlayHaven SDK (stubs/): how shown content was dismissed.
package com.playhaven.android.view;

public class PlayHavenView {

    public enum DismissType {
        CLOSE_BUTTON
    }
}
