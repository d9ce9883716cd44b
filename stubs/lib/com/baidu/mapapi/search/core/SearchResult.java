// Stand-in for the Baidu search SDK's SearchResult and its ERRORNO.
package com.baidu.mapapi.search.core;

public class SearchResult {
    /**
     * Only two of the real SDK's error codes exist here; the real one has many more.
     */
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND }

    public ERRORNO error;

    protected SearchResult(boolean found) {
        error = found ? ERRORNO.NO_ERROR : ERRORNO.RESULT_NOT_FOUND;
    }
}
