package com.ad.adas.im.filter;

import com.ad.adas.im.packet.ImResponse;

/**
 * Test applied to a received response; returning true accepts it.
 */
public interface ResponseFilter {
    /**
     * Matches the im response.
     *
     * @param response the received response
     * @return true if a packet is accepted
     */
    boolean matches(ImResponse response);
}
