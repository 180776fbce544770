// Stand-in for the qcloud SDK (Tencent COS): temporary keys with a validity window.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    String getSecretKey();

    String getToken();

    boolean isValid();
}
