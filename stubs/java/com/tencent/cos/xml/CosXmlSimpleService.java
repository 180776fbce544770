// Stand-in for the Tencent COS SDK: the service with its keys.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

public class CosXmlSimpleService {
    public final CosXmlServiceConfig config;
    public final BasicLifecycleCredentialProvider keys;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider keys) {
        this.config = config;
        this.keys = keys;
    }
}
