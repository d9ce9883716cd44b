// Stand-in for the Baidu search SDK's PoiSearch: the listed places (Place) in the city whose names contain the keyword.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.Place;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {}

    public static PoiSearch newInstance() { return new PoiSearch(); }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) { this.listener = listener; }

    public void searchInCity(PoiCitySearchOption option) {
        // Filters the local Place list by city and name substring, where the real PoiSearch
        // queries Baidu's online search.
        List<PoiInfo> pois = new ArrayList<>();
        for (Place p : Place.ALL) {
            if (p.inCity(option.city) && option.keyword != null && p.name.contains(option.keyword)) {
                PoiInfo info = new PoiInfo();
                info.name = p.name;
                info.address = p.address;
                info.city = p.city;
                info.location = p.location;
                pois.add(info);
            }
        }
        final PoiResult result = new PoiResult(pois);
        handler.post(() -> { if (listener != null) listener.onGetPoiResult(result); });
    }

    public void destroy() { listener = null; }
}
