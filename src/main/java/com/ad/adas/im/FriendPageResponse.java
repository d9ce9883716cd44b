package com.ad.adas.im;

import com.ad.adas.im.packet.ImResponse;
import com.ad.adas.im.json.GsonHelper;
import com.google.b.z;

import java.util.List;

final class FriendPageResponse extends ParsedResponse {
    final FriendManager manager;
    private int groupId = -1;
    private int startIndex = -1;
    private int count = -1;
    private int allCount= -1;
    private String friendArray;

    public FriendPageResponse(FriendManager manager, ImResponse body) {
        super(body);
        this.manager = manager;
    }

    public final List getFriendList() {
        return (List) GsonHelper.fromJson(friendArray, new FriendPageCache(this).b());
    }

    @Override
    public final void parseBody(z body) {
        if (body != null) {
            if (body.a("GroupId")) {
                groupId = body.b("GroupId").e();
            }

            if (body.a("Start")) {
                startIndex = body.b("Start").e();
            }

            if (body.a("Cnt")) {
                count = body.b("Cnt").e();
            }

            if (body.a("AllCnt")) {
                allCount = body.b("AllCnt").e();
            }

            if (body.a("FriendArr")) {
                friendArray = body.b("FriendArr").toString();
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
