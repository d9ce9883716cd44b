/*
 * A type 7 request with no body fields; its reply reaches onAccountInfo.
 */
package com.ad.adas.im.login;

import com.ad.adas.im.packet.ImRequest;

public final class GetAccountMessage extends ImRequest {
    public GetAccountMessage() {
    }

    @Override
    public final int getType() {
        return 7;
    }
}
