// Stand-in for the Chartboost SDK (stubs/): why a cache failed.
package com.chartboost.sdk.Model;

public class CBError {

    public enum CBImpressionError {
        INVALID_CREDENTIALS
    }
}
