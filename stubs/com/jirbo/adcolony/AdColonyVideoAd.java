// Stand-in for the AdColony SDK (stubs/): a video ad of one zone, ready while the zone is.
package com.jirbo.adcolony;

public class AdColonyVideoAd {

    private final String zoneId;

    public AdColonyVideoAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public boolean isReady() {
        return AdColony.readyZones.contains(zoneId);
    }

    public void show() {
        if (AdColony.readyZones.remove(zoneId)) {
            AdColony.cache(zoneId);
        }
    }
}
