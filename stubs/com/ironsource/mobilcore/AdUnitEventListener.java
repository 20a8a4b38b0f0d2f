// Stand-in for the MobileCore SDK (stubs/): told of an ad unit's readiness.
package com.ironsource.mobilcore;

public interface AdUnitEventListener {

    void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE event);

    enum EVENT_TYPE {
        AD_UNIT_READY, AD_UNIT_NOT_READY, AD_UNIT_DISMISSED
    }
}
