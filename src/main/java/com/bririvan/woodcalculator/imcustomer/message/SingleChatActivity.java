/*
 * Shows one conversation with the user whose id arrives in the intent, reading stored messages
 * through MsgUtils and sending new ones through it. Each refresh reloads the whole list from
 * storage, clears the conversation's unread count and asks the server for new messages. When new
 * messages are saved, the ConversationChangeEvent that MsgUtils posts brings this screen back to
 * refreshMsgList. The loop ends because clearing an already-cleared count, or finding no new
 * message ids, posts nothing more.
 */
package com.bririvan.woodcalculator.imcustomer.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.adapter.listview.ListCommAdapter;
import com.bririvan.woodcalculator.adapter.listview.ListViewHolder;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.event.ConversationChangeEvent;
import com.bririvan.woodcalculator.greendao.bean.FCMessage;
import com.bririvan.woodcalculator.imuikit.util.MsgUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/** A chat, oldest message first (the other user's on the left); each refresh also asks for new ones. */
public class SingleChatActivity extends BaseTitleActivity {
    private String target_id;
    private EditText et_content;
    private final List<FCMessage> datas = new ArrayList<>();
    private ListCommAdapter<FCMessage> adapter;

    @Subscribe
    public void onEvent(ConversationChangeEvent e) {
        // Called for every ConversationChangeEvent, including ones for other conversations, and
        // each one rebuilds this list in full.
        refreshMsgList();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_single_chat;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        target_id = getIntent().getStringExtra("chat_target_id_extra");
        if (TextUtils.isEmpty(target_id)) {
            toastShort("请传入聊天对象");
            // The id is replaced with an empty string so that code still running during setup,
            // such as equals and the queries, never meets null.
            target_id = "";
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(getIntent().getStringExtra("chat_target_nick_name_extra"));
        et_content = findViewById(R.id.et_content);
        adapter = new ListCommAdapter<FCMessage>(this, datas, R.layout.item_chat_msg) {
            @Override
            public void convert(ListViewHolder holder, FCMessage msg) {
                TextView tv_content = holder.getView(R.id.tv_content);
                tv_content.setText(msg.getContent());
                // Messages from the other party align to the start and the user's own messages
                // align to the end.
                tv_content.setGravity(target_id.equals(msg.getFrom_username()) ? Gravity.START : Gravity.END);
            }
        };
        ((ListView) findViewById(R.id.lv_msg)).setAdapter(adapter);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before sending. The box is cleared only in the success
                // callback, so a failed send keeps what was typed.
                MsgUtils.sendMsg(SingleChatActivity.this, target_id, et_content.getText().toString().trim(), new Runnable() {
                    @Override
                    public void run() {
                        et_content.setText("");
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up anything stored while the screen was hidden.
        refreshMsgList();
    }

    /** Shown messages no longer count as unread. */
    private void refreshMsgList() {
        // The adapter holds this same list object, so its contents are replaced in place instead
        // of the list being reassigned.
        datas.clear();
        datas.addAll(MsgUtils.getMsgList(target_id));
        adapter.notifyDataSetChanged();
        // Clearing comes after the messages are displayed, and it posts an event only if something
        // was unread.
        MsgUtils.clearUnreadCount(target_id);
        MsgUtils.loadNewMsgs();
    }
}
