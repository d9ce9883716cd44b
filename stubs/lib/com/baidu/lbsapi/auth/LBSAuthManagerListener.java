// Stand-in for the Baidu LBS auth SDK's LBSAuthManagerListener.
package com.baidu.lbsapi.auth;

public interface LBSAuthManagerListener {
    void onAuthResult(int status, String message);
}
