// Stand-in for the Tencent COS SDK: the service's region.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    public String region;

    public static class Builder {
        private final CosXmlServiceConfig config = new CosXmlServiceConfig();

        public Builder setRegion(String region) { config.region = region; return this; }

        public CosXmlServiceConfig builder() { return config; }
    }
}
