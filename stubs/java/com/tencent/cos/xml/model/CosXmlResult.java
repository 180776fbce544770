// Stand-in for the Tencent COS SDK: a result; accessUrl is where the object is served.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
