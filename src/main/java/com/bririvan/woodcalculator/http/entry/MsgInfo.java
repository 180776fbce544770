package com.bririvan.woodcalculator.http.entry;

import com.bririvan.woodcalculator.greendao.bean.FCMessage;

/** A chat message from the server; target is the other party. */
public class MsgInfo extends FCMessage {
    private FcUserInfo target;

    public FcUserInfo getTarget() {
        return target;
    }
}
