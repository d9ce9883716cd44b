/*
 * Parses one received JSON message into its type, response flag, error code and raw Data text, for
 * callers to dispatch and decode further.
 */
package com.ad.adas.im.packet;

import com.ad.util.Logger;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

/**
 * Server response.
 */
public final class ImResponse {
    private static final String TYPE = "Type";
    private static final String IS_RSP = "IsRsp";
    private static final String ERR_CODE = "ErrCode";
    private static final String DATA = "Data";

    private int type;
    private int responseFlag;
    private int errCode;

    private String data;

    public final int getType() {
        return type;
    }

    public final void parse(String jsonData) {
        Logger.logInfo("receive data=%s", jsonData);

        // Malformed JSON throws from the parser, and a top-level value that is not an object fails
        // getAsJsonObject.
        JsonObject object = JsonParser.parseString(jsonData).getAsJsonObject();
        // Absent keys leave fields unchanged: 0 on a fresh instance, or the earlier values if
        // parse runs twice on the same object.
        if (object.has(TYPE)) {
            this.type = object.get(TYPE).getAsInt();
        }
        if (object.has(IS_RSP)) {
            this.responseFlag = object.get(IS_RSP).getAsInt();
        }

        if (object.has(ERR_CODE)) {
            this.errCode = object.get(ERR_CODE).getAsInt();
        }
        if (object.has(DATA)) {
            // Keeps Data as JSON text, e.g. {"id":3} stays that exact string, so it can be passed
            // on to GsonHelper.fromJson.
            this.data = object.get(DATA).toString();
        }
    }

    public final int getResponseFlag() {
        return responseFlag;
    }

    public final int getErrCode() {
        return errCode;
    }

    public final String getData() {
        return data;
    }

}
