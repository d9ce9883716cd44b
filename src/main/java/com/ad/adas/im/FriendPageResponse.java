/*
 * Holds one friend-page reply. parseBody copies the group id, start, count, total and raw friend
 * array out of a JSON body into fields read through getters. getFriendList turns the stored array
 * into a list with Gson, using the element type that FriendInfoListType supplies.
 */
package com.ad.adas.im;

import com.ad.adas.im.packet.ImResponse;
import com.ad.adas.im.json.GsonHelper;
import com.google.gson.JsonObject;

import java.util.List;

final class FriendPageResponse extends ParsedResponse {
    final FriendManager manager;
    private int groupId;
    private int startIndex;
    private int count;
    private int allCount;
    private String friendArray;

    public FriendPageResponse(FriendManager manager, ImResponse body) {
        super(body);
        this.manager = manager;
    }

    /**
     * Parses friendArray again on every call, so each call returns a freshly built list.
     */
    public final List getFriendList() {
        return (List) GsonHelper.fromJson(friendArray, new FriendInfoListType(this).getType());
    }

    @Override
    public final void parseBody(JsonObject body) {
        // Each field is set only when its key is present, so a missing key leaves 0, or null for
        // the array. A body without Cnt therefore looks to FriendPageListener like an empty page.
        if (body != null) {
            if (body.has("GroupId")) {
                groupId = body.get("GroupId").getAsInt();
            }

            if (body.has("Start")) {
                startIndex = body.get("Start").getAsInt();
            }

            if (body.has("Cnt")) {
                count = body.get("Cnt").getAsInt();
            }

            if (body.has("AllCnt")) {
                allCount = body.get("AllCnt").getAsInt();
            }

            if (body.has("FriendArr")) {
                // toString keeps the array as JSON text, so it can be parsed later with the right
                // list type.
                friendArray = body.get("FriendArr").toString();
            }
        }

    }

    public final int getGroupId() {
        return groupId;
    }

    public final int getStartIndex() {
        return startIndex;
    }

    public final int getCount() {
        return count;
    }

    public final int getAllCount() {
        return allCount;
    }
}
