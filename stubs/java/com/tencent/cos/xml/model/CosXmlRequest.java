// Stand-in for the Tencent COS SDK: a request.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
}
