// Stand-in for the Baidu search SDK's SuggestionSearch (the app makes no request through it).
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
    private SuggestionSearch() {}

    public static SuggestionSearch newInstance() { return new SuggestionSearch(); }

    /**
     * Ignored here; the real search keeps the listener for its replies.
     */
    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {}

    public void destroy() {}
}
