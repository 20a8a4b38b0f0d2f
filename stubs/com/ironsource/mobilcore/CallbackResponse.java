// Stand-in for the MobileCore SDK (stubs/): told how a shown interstitial ended.
package com.ironsource.mobilcore;

public interface CallbackResponse {

    void onConfirmation(TYPE confirmationType);

    enum TYPE {
        INTERSTITIAL_CLOSED
    }
}
