/*
 * Drives the message list: adapter position 0 is a fixed header row with four entry buttons, and
 * each later position shows one conversation from the caller's list. Clicks are routed through
 * three listener interfaces that the owning screen sets. Conversation clicks report indexes into
 * that list, not adapter positions. The header's unread notice count is fetched asynchronously and
 * stored in a field, which the next bind of row 0 reads. The caller owns the conversation list and
 * must notify the adapter when it changes, because the adapter reads it directly on every count
 * and bind.
 */
package com.bririvan.woodcalculator.imcustomer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.adapter.recyclerview.CommViewHolder;
import com.bririvan.woodcalculator.greendao.bean.FCConversation;
import com.bririvan.woodcalculator.util.COSUtils;
import com.bririvan.woodcalculator.util.MsgCountUtils;

import java.util.List;

/** Row 0: the entries (system notices, admin, group, blacklist); then a row a conversation. */
public class MessageAdapter extends RecyclerView.Adapter<CommViewHolder> {
    private final Context context;
    private final List<FCConversation> datas;
    /**
     * Feeds only the header row's system-notice label; it stays 0 until refreshUreadCount gets an
     * answer.
     */
    private int system_msg_count;
    /**
     * Set by onDestroy and checked by the unread-count callback, so a late answer does not touch
     * an adapter whose screen is gone.
     */
    private boolean destroyed;
    private OnHeadClickClickListener onHeadClickClickListener;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public MessageAdapter(Context context, List<FCConversation> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnHeadClickClickListener(OnHeadClickClickListener listener) {
        this.onHeadClickClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void refreshUreadCount() {
        // Of the three counts returned, only the system notice count is used. Rebinding just row 0
        // leaves the conversation rows untouched.
        MsgCountUtils.checkUnreadMsgCount(new MsgCountUtils.UnreadMsgCallBack() {
            @Override
            public void onResult(int system_msg_count, int wood_circle_count, int wood_circle_msg_count) {
                if (!destroyed) {
                    MessageAdapter.this.system_msg_count = system_msg_count;
                    notifyItemChanged(0);
                }
            }
        });
    }

    /** Replies that arrive after the screen closed are dropped. */
    public void onDestroy() {
        destroyed = true;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so onCreateViewHolder can inflate
        // viewType directly.
        return position == 0 ? R.layout.item_msg_head : R.layout.item_conversation;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, so an empty conversation list still shows the entry buttons.
        return datas.size() + 1;
    }

    @Override
    public CommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final CommViewHolder holder = new CommViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
        // One listener per holder dispatches by view id. The header buttons go to the header
        // listener, and any other view (the whole conversation row) goes to the item listener.
        // None of the listeners is null-checked, so each one must be set before its row can be
        // clicked.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_system) {
                    onHeadClickClickListener.onSystemMsgClick();
                } else if (id == R.id.tv_admin) {
                    onHeadClickClickListener.onAdminMsgClick();
                } else if (id == R.id.tv_group) {
                    onHeadClickClickListener.onGroupClick();
                } else if (id == R.id.tv_black) {
                    onHeadClickClickListener.onBlackListClick();
                } else {
                    // The position is read at click time and the header is subtracted: adapter
                    // position 3 becomes data index 2.
                    onItemClickListener.onItemClick(holder.getAdapterPosition() - 1);
                }
            }
        };
        if (viewType == R.layout.item_msg_head) {
            for (int id : new int[]{R.id.tv_system, R.id.tv_admin, R.id.tv_group, R.id.tv_black}) {
                holder.setOnClickListener(id, click);
            }
            return holder;
        }
        holder.itemView.setOnClickListener(click);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongClickListener.onItemLongClick(holder.getAdapterPosition() - 1);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(CommViewHolder holder, int position) {
        if (position == 0) {
            // The count appears in the label only when it is above zero; otherwise the plain label
            // is shown.
            holder.setText(R.id.tv_system, system_msg_count > 0 ? "系统公告（" + system_msg_count + "条未读）" : "系统公告");
            return;
        }
        // Bound positions start at 1 for conversations, so subtracting 1 maps position 1 to the
        // first conversation.
        FCConversation c = datas.get(position - 1);
        holder.setText(R.id.tv_name, c.getTarget_user_nick_name());
        holder.setText(R.id.tv_msg, c.getLast_msg());
        holder.setText(R.id.tv_count, "" + c.getUnread_count());
        // The unread badge is hidden entirely at zero rather than showing "0".
        holder.getView(R.id.tv_count).setVisibility(c.getUnread_count() > 0 ? View.VISIBLE : View.GONE);
        COSUtils.loadSignAvatar(context, c.getTarget_user_head(), (ImageView) holder.getView(R.id.iv_head));
    }

    public interface OnHeadClickClickListener {
        void onSystemMsgClick();

        void onAdminMsgClick();

        void onGroupClick();

        void onBlackListClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
