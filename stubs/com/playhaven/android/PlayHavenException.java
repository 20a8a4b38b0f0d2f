// Stand-in for the PlayHaven SDK (stubs/): a failed configure or load.
package com.playhaven.android;

public class PlayHavenException extends Exception {

    public PlayHavenException(String message) {
        super(message);
    }
}
