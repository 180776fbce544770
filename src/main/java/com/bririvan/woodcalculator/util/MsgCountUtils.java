package com.bririvan.woodcalculator.util;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.http.API;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;
import com.bririvan.woodcalculator.http.entry.AllMsgCountInfo;

public class MsgCountUtils {
    public static final int TYPE_SYSTEM_MSG_COUNT = 0;
    public static final int TYPE_WOOD_CIRCLE_COUNT = 1;
    public static final int TYPE_WOOD_CIRCLE_MSG_COUNT = 2;

    public static void clearUnreadMsgCount(int type) {
        MsgCountUtils.setOldCount(type, MsgCountUtils.getNewCount(type));
    }

    public static void checkUnreadMsgCount(final UnreadMsgCallBack callBack) {
        //获取最新的消息数量
        MsgCountUtils.getMsgCount(new CountCallBack() {
            @Override
            public void onResult(int system_msg_count, int wood_circle_count, int wood_circle_msg_count) {
                MsgCountUtils.setNewCount(TYPE_SYSTEM_MSG_COUNT, system_msg_count);
                MsgCountUtils.setNewCount(TYPE_WOOD_CIRCLE_COUNT, wood_circle_count);
                MsgCountUtils.setNewCount(TYPE_WOOD_CIRCLE_MSG_COUNT, wood_circle_msg_count);
                //获取旧的消息数量
                int old_system_msg_count = MsgCountUtils.getOldCount(TYPE_SYSTEM_MSG_COUNT);
                int old_wood_circle_count = MsgCountUtils.getOldCount(TYPE_WOOD_CIRCLE_COUNT);
                int old_wood_circle_msg_count = MsgCountUtils.getOldCount(TYPE_WOOD_CIRCLE_MSG_COUNT);
                //最新得消息数——旧消息数
                system_msg_count = system_msg_count - old_system_msg_count;
                wood_circle_count = wood_circle_count - old_wood_circle_count;
                wood_circle_msg_count = wood_circle_msg_count - old_wood_circle_msg_count;
                if (system_msg_count < 0)
                    system_msg_count = 0;
                if (wood_circle_count < 0)
                    wood_circle_count = 0;
                if (wood_circle_msg_count < 0)
                    wood_circle_msg_count = 0;
                if (!NewLoginUtils.isLogin())
                    wood_circle_msg_count = 0;

                if (callBack != null)
                    //通过接口返回未读消息数
                    callBack.onResult(system_msg_count, wood_circle_count, wood_circle_msg_count);
            }
        });
    }

    private static String getNewKey(int type) {
        return "msg_count_new_" + NewLoginUtils.getUserName() + "_" + type;
    }

    private static String getOldKey(int type) {
        return "msg_count_old_" + NewLoginUtils.getUserName() + "_" + type;
    }

    //设置最新消息数
    private static void setNewCount(int type, int count) {
        SpTools.setInt(getNewKey(type), count);
    }

    private static int getNewCount(int type) {
        return SpTools.getInt(getNewKey(type), 0);
    }

    private static void setOldCount(int type, int count) {
        SpTools.setInt(getOldKey(type), count);
    }

    private static int getOldCount(int type) {
        return SpTools.getInt(getOldKey(type), 0);
    }

    //向服务器请求消息数，并通过接口返回消息数量
    private static void getMsgCount(final CountCallBack callBack) {
        OkHttpUtils.get().url(API.get_all_msg_count).build().execute(new ObjCallBack<AllMsgCountInfo>(App.app, false, false) {
            @Override
            public void onResponse(AllMsgCountInfo info, int code, String message) {
                if (callBack != null) {
                    if (info != null) {
                        callBack.onResult(info.getSystem_msg_count(), info.getWood_circle_count(), info.getWood_circle_msg_count());
                    } else {
                        callBack.onResult(0, 0, 0);
                    }
                }
            }

            @Override
            public void onError(HttpError e) {
                if (callBack != null) {
                    // The stored newest counts stay as they were.
                    callBack.onResult(getNewCount(TYPE_SYSTEM_MSG_COUNT), getNewCount(TYPE_WOOD_CIRCLE_COUNT), getNewCount(TYPE_WOOD_CIRCLE_MSG_COUNT));
                }
            }
        });
    }

    public interface CountCallBack {
        void onResult(int system_msg_count, int wood_circle_count, int wood_circle_msg_count);
    }

    public interface UnreadMsgCallBack {
        void onResult(int system_msg_count, int wood_circle_count, int wood_circle_msg_count);
    }
}
