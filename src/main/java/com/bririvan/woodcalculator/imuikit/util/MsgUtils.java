/*
 * Keeps the local chat store in step with the server. loadNewMsgs asks the server for message ids
 * newer than the last one recorded for this user, and getMsg fetches each full message. saveMsg
 * stores that message, updates or creates the conversation with the other party, and posts a
 * ConversationChangeEvent. sendMsg feeds the id the server returns into the same getMsg path, so
 * sent and received messages are stored the same way. Conversations are always filtered by the
 * logged-in user's name, while messages are matched by sender and receiver. Network work is
 * asynchronous, and its errors are silently ignored.
 */
package com.bririvan.woodcalculator.imuikit.util;

import android.content.Context;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.event.ConversationChangeEvent;
import com.bririvan.woodcalculator.greendao.bean.FCConversation;
import com.bririvan.woodcalculator.greendao.bean.FCMessage;
import com.bririvan.woodcalculator.greendao.gen.FCConversationDao;
import com.bririvan.woodcalculator.greendao.gen.FCMessageDao;
import com.bririvan.woodcalculator.http.API;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ListCallBack;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;
import com.bririvan.woodcalculator.http.entry.MsgInfo;
import com.bririvan.woodcalculator.util.EventBusUtils;
import com.bririvan.woodcalculator.util.NewLoginUtils;
import com.bririvan.woodcalculator.util.SpTools;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/** The logged-in user's conversations (owned by user_name) and messages, stored as the server sends them. */
public class MsgUtils {
    /** The message setting 消息免打扰: new messages do not count as unread. */
    public static final String NO_DISTURB_KEY = "msg_no_disturb_key";

    private static FCConversationDao convDao() {
        return App.getDaoSession().getFCConversationDao();
    }

    private static FCMessageDao msgDao() {
        return App.getDaoSession().getFCMessageDao();
    }

    private static QueryBuilder<FCConversation> myConversations() {
        // Scoping by the current user name keeps several accounts on one device from seeing each
        // other's conversations.
        return convDao().queryBuilder().where(FCConversationDao.Properties.User_name.eq(NewLoginUtils.getUserName()));
    }

    /** The stored conversations, newest first; new messages from the server follow as events. */
    public static List<FCConversation> getConversationList() {
        // The fetch only starts here. The list returned is what is already stored, and newly
        // fetched messages arrive later through events.
        loadNewMsgs();
        return myConversations().orderDesc(FCConversationDao.Properties.Last_time).list();
    }

    /** Fetches, each once, the messages received after the last one fetched. */
    public static void loadNewMsgs() {
        if (!NewLoginUtils.isLogin()) {
            return;
        }
        // The last fetched id is kept per user name. Before the first fetch it defaults to 0, so
        // the server is asked for every message.
        final String key = "im_last_msg_id_" + NewLoginUtils.getUserName();
        OkHttpUtils.get().url(API.load_all_msg).addParams("last_id", "" + SpTools.getLong(key, 0)).build()
                .execute(new ListCallBack<Long>(App.app, false, false) {
                    @Override
                    public void onResponse(List<Long> ids, int code, String message) {
                        for (Long id : ids) {
                            // Comparing against the stored value on every id means ids must come
                            // in ascending order. With a stored value of 0, the reply [5, 3]
                            // fetches only 5.
                            if (id > SpTools.getLong(key, 0)) { // overlapping loads answer the same ids
                                SpTools.setLong(key, id);
                                getMsg(id);
                            }
                        }
                    }

                    @Override
                    public void onError(HttpError e) {
                    }
                });
    }

    public static void sendMsg(Context context, String target, String content, final Runnable onSent) {
        OkHttpUtils.post().url(API.send_msg).addParams("target_username", target).addParams("content", content).build()
                .execute(new ObjCallBack<Long>(context, true, true) {
                    @Override
                    public void onResponse(Long id, int code, String message) {
                        // The sent message is fetched back from the server rather than built
                        // locally. onSent runs as soon as that fetch is started, not after the
                        // message is stored.
                        getMsg(id);
                        onSent.run();
                    }

                    @Override
                    public void onError(HttpError e) {
                    }
                });
    }

    private static void getMsg(long id) {
        OkHttpUtils.get().url(API.get_msg_by_id).addParams("msg_id", "" + id).build()
                .execute(new ObjCallBack<MsgInfo>(App.app, false, false) {
                    @Override
                    public void onResponse(MsgInfo msg, int code, String message) {
                        saveMsg(msg);
                    }

                    @Override
                    public void onError(HttpError e) {
                    }
                });
    }

    /** Stores the message (once on this device) and brings the conversation with its target up to date. */
    private static void saveMsg(MsgInfo msg) {
        String me = NewLoginUtils.getUserName();
        if (!me.equals(msg.getFrom_username()) && !me.equals(msg.getTo_username())) {
            return; // another user logged in meanwhile
        }
        // The server's msg_id is the duplicate check. A message already stored is not inserted
        // again, but its conversation is still updated.
        if (msgDao().queryBuilder().where(FCMessageDao.Properties.Msg_id.eq(msg.getMsg_id())).count() == 0) {
            msgDao().insert(new FCMessage(null, msg.getMsg_id(), msg.getFrom_username(), msg.getTo_username(), msg.getContent(), msg.getCreate_time(), false));
        }
        // The conversation is keyed by the other party's user name, so a sent message and a
        // received one from the same person share one row.
        String target = msg.getTarget().getUser_name();
        FCConversation c = getConversation(target);
        int unread = c == null ? 0 : c.getUnread_count();
        // Only incoming messages, with do-not-disturb off, add to the count: 2 unread plus an
        // incoming message gives 3, while the user's own message leaves 2.
        if (!me.equals(msg.getFrom_username()) && !SpTools.getBoolean(NO_DISTURB_KEY, false)) {
            unread++;
        }
        // Reusing the existing row id makes insertOrReplace overwrite that conversation, while a
        // null id creates a new row. The VIP flag is stored as 1 or 0.
        convDao().insertOrReplace(new FCConversation(c == null ? null : c.getId(), target, msg.getTarget().getUser_nick_name(),
                msg.getTarget().getUser_head(), msg.getTarget().isIs_vip() ? 1 : 0, msg.getContent(), msg.getCreate_time(), unread, me));
        EventBusUtils.post(new ConversationChangeEvent());
    }

    private static FCConversation getConversation(String target) {
        return myConversations().where(FCConversationDao.Properties.Target_username.eq(target)).unique();
    }

    public static List<FCMessage> getMsgList(String target) {
        // Each name must be the sender or the receiver, which matches both directions of the chat.
        // The local row id breaks ties between messages with equal create times.
        return msgDao().queryRaw("WHERE ? IN (FROM_USERNAME, TO_USERNAME) AND ? IN (FROM_USERNAME, TO_USERNAME) ORDER BY CREATE_TIME, _id",
                NewLoginUtils.getUserName(), target);
    }

    public static void deleteConversation(FCConversation conversation) {
        // The conversation's messages are removed in one transaction before the conversation row
        // itself.
        msgDao().deleteInTx(getMsgList(conversation.getTarget_username()));
        convDao().delete(conversation);
    }

    public static void clearUnreadCount(String target) {
        FCConversation c = getConversation(target);
        // Writing and posting only when the count is above zero keeps the chat screen's refresh,
        // which calls this, from triggering itself again.
        if (c != null && c.getUnread_count() > 0) {
            c.setUnread_count(0);
            convDao().update(c);
            EventBusUtils.post(new ConversationChangeEvent());
        }
    }

    public static void clearAllUnreadCount() {
        List<FCConversation> list = myConversations().list();
        for (FCConversation c : list) {
            c.setUnread_count(0);
        }
        // All rows are written in one transaction, and the event is posted even when the user has
        // no conversations.
        convDao().updateInTx(list);
        EventBusUtils.post(new ConversationChangeEvent());
    }
}
