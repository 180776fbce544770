// Stand-in for the Matisse picker library (not served by a registry): the types the app asks for.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG, PNG;

    public static Set<MimeType> ofJpegPng() {
        return EnumSet.of(JPEG, PNG);
    }
}
