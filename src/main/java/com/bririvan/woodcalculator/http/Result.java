package com.bririvan.woodcalculator.http;

import com.google.gson.JsonElement;

/**
 * The backend's reply: {"status":0,"msg":"...","data":...}; status 0 is success.
 */
public class Result {
    /** The session is gone: the client logs in again and resends the request. */
    public static final int STATUS_SESSION_INVALID = 1001;

    private int status;
    private String msg;
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
