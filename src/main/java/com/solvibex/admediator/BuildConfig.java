package com.solvibex.admediator;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
