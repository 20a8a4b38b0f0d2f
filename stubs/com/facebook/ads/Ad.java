// Stand-in for the Audience Network SDK (stubs/): an ad, as its listener is told of it.
package com.facebook.ads;

public interface Ad {
}
