// Stand-in for the Umeng update answer: the new version, its notes and its download link.
package com.umeng.update;

public class UpdateResponse {
    public String version;
    public String updateLog;
    public String path;
}
