// Stand-in for the Baidu search SDK's SuggestionResult (never requested by the app).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionResult extends SearchResult {
    SuggestionResult() { super(false); }
}
