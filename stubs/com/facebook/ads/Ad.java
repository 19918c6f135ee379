/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads a blank ad asynchronously and reports it as the network would. */
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
