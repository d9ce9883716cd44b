// Stand-in for the Baidu search SDK's PoiDetailResult (never requested by the app).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    PoiDetailResult() { super(false); }
}
