// Stand-in for the Huawei HMS ads SDK, which no registry serves: every ad load calls onAdFailed.
package com.huawei.hms.ads;

public class AdParam {
    public static final int NO_AD = 3;

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
