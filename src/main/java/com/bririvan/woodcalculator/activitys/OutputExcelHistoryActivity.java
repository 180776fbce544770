/*
 * Shows the exported spreadsheet files found in the excel cache directory and lets the user open,
 * delete or share them. initView builds a hidden title menu and the list, then initData fills the
 * shared file list and resets the adapter. The adapter holds the same ArrayList, so refilling it
 * and notifying is all a reload needs. A long press switches the adapter into select mode, which
 * shows checkboxes and the delete/send menu, and the checked files drive the delete and share
 * dialogs. Leaving select mode by back, a row tap, a send or a reload clears the selection.
 */
package com.bririvan.woodcalculator.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.base.menu.TitleMenu;
import com.bririvan.woodcalculator.base.menu.TitleMenuItem;
import com.bririvan.woodcalculator.util.DateUtil;
import com.bririvan.woodcalculator.util.FileUtil;
import com.bririvan.woodcalculator.util.ShareUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OutputExcelHistoryActivity extends BaseTitleActivity {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Backing list for the adapter; the same instance is handed to it, so it must be changed in
     * place and never reassigned.
     */
    private ArrayList<File> datas = new ArrayList<>();
    private OutputExcelHistoryAdapter adapter;
    /**
     * Kept as a field so the adapter can show it only in select mode.
     */
    private TitleMenu mMenuButtonRight;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_output_excel_history;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("历史导出");


        mMenuButtonRight = new TitleMenu(this);
        mMenuButtonRight.setImageResource(R.drawable.abc_ic_menu_moreoverflow_mtrl_alpha);
        List<TitleMenuItem> menus = new ArrayList<>();
        menus.add(new TitleMenuItem(R.id.menu_delete, R.drawable.icon_del_w, "删除"));
        menus.add(new TitleMenuItem(R.id.menu_share_excel, R.drawable.ic_share, "发送"));
        mMenuButtonRight.setMenus(menus);
        // Both menu actions work on adapter.getSelect(), the files checked in select mode.
        this.addMenuButtonRight(mMenuButtonRight, new TitleMenu.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(TitleMenuItem titleMenuItem) {
                switch (titleMenuItem.menu_id) {
                    case R.id.menu_delete:
                        new AlertDialog.Builder(OutputExcelHistoryActivity.this)
                                .setTitle("提示")
                                .setMessage("是否要删除选中的文件？")
                                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        List<File> files = adapter.getSelect();
                                        if (files != null && files.size() != 0) {
                                            for (File file : files) {
                                                try {
                                                    file.delete();
                                                } catch (Exception e) {
                                                }
                                            }
                                        }
                                        // initData rescans the directory, so the list shows what
                                        // is still on disk, and its setMode call ends select mode
                                        // and empties the selection.
                                        initData();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();


                        break;
                    case R.id.menu_share_excel:
                        new AlertDialog.Builder(OutputExcelHistoryActivity.this)
                                .setTitle("发送到好友")
                                .setCancelable(false)
                                .setMessage("发送收料单到微信或QQ")
                                .setNegativeButton("发送到QQ", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // QQ takes several files: the absolute path of every
                                        // selected file is collected and all are sent in one call.
                                        List<File> files = adapter.getSelect();
                                        if (files == null || files.size() == 0) {
                                            toastShort("请选择要发送的文件");
                                        } else {
                                            List<String> list = new ArrayList<>();
                                            for (File file : files) {
                                                try {
                                                    list.add(file.getAbsolutePath());
                                                } catch (Exception e) {
                                                    continue;
                                                }
                                            }

                                            // If no path was collected, a failure toast is shown
                                            // and select mode stays on.
                                            if (list.size() != 0) {
                                                ShareUtil.sendExcelsToQQ(OutputExcelHistoryActivity.this, list);
                                                // Returning to normal mode clears the selection and
                                                // hides the menu.
                                                adapter.setMode(OutputExcelHistoryAdapter.MODE_NORMAL);
                                            } else {
                                                toastShort("发送失败");
                                            }

                                        }
                                    }
                                }).setPositiveButton("发送到微信", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                List<File> files = adapter.getSelect();
                                if (files == null || files.size() == 0) {
                                    toastShort("请选择要发送的文件");
                                } else {
                                    // Only one file may be sent here; with two selected, for
                                    // example, a toast is shown, nothing is sent and the selection
                                    // is kept so the user can reduce it.
                                    if (files.size() > 1) {
                                        toastShort("由于微信的限制，一次只能选择发送一个文件");
                                    } else {
                                        ShareUtil.sendExcelToWeiXinFriend(OutputExcelHistoryActivity.this, files.get(0));
                                        adapter.setMode(OutputExcelHistoryAdapter.MODE_NORMAL);
                                    }
                                }
                            }
                        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                        break;
                }


            }
        });
        // Hidden until select mode; resetTitleButtonRight toggles it.
        mMenuButtonRight.setVisibility(View.GONE);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        // The adapter is created here with the shared list; initData and onBackPressed use it, so
        // this must run before them.
        adapter = new OutputExcelHistoryAdapter(datas);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves select mode and drops the selection; only a back press in normal mode
        // closes the screen.
        if (adapter.getCurrentMode() == OutputExcelHistoryAdapter.MODE_SELECT) {
            adapter.setMode(OutputExcelHistoryAdapter.MODE_NORMAL);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Cleared first so a reload does not duplicate entries already in the shared list.
        datas.clear();

        File file = new File(FileUtil.getExcelCachePath());
        // Only direct children of the cache directory are listed, in listFiles order; if the
        // directory is missing the list stays empty.
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File children : files) {
                if (children != null && children.exists()) {
                    datas.add(children);
                }
            }
        }
        // setMode resets the title and hides the menu after each load, besides redrawing the rows.
        adapter.setMode(OutputExcelHistoryAdapter.MODE_NORMAL);
        adapter.notifyDataSetChanged();
    }


    /**
     * Renders each file as a row and keeps the mode and the selected files. One instance is the
     * click and long-click listener for every row and finds the row's file through the view tag
     * set in onBindViewHolder.
     */
    public class OutputExcelHistoryAdapter extends RecyclerView.Adapter<OutputExcelHistoryAdapter.OutputExcelHistoryHolder> implements View.OnLongClickListener, View.OnClickListener {

        private final ArrayList<File> mDatas;
        /**
         * Modes are compared by value; in onBindViewHolder any mode other than MODE_NORMAL shows
         * checkboxes.
         */
        public static final int MODE_NORMAL = 0x0001;
        public static final int MODE_SELECT = 0x0002;
        private int current_mode = MODE_NORMAL;
        /**
         * Selected files in check order; getSelect hands out this live list, not a copy.
         */
        private final List<File> select = new ArrayList<>();

        public OutputExcelHistoryAdapter(ArrayList<File> mDatas) {
            this.mDatas = mDatas;
        }

        /**
         * Every mode change, even to the current mode, empties the selection, updates the title
         * and menu, and redraws all rows so checkboxes appear or disappear.
         */
        public void setMode(int mode) {
            this.current_mode = mode;
            select.clear();
            resetTitleButtonRight();
            notifyDataSetChanged();
        }

        public int getCurrentMode() {
            return this.current_mode;
        }

        private void resetTitleButtonRight() {
            if (getCurrentMode() == MODE_SELECT) {
                // The title shows the running count, for example 3 after checking three files.
                setTitle(String.format("历史导出（选中%d）", select.size()));
                mMenuButtonRight.setVisibility(View.VISIBLE);
            } else {
                mMenuButtonRight.setVisibility(View.GONE);
                setTitle("历史导出");

            }
        }

        @Override
        public OutputExcelHistoryHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(OutputExcelHistoryActivity.this).inflate(R.layout.item_output_excel_history, viewGroup, false);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            OutputExcelHistoryHolder holder = new OutputExcelHistoryHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(OutputExcelHistoryHolder viewHolder, int position) {
            File file = mDatas.get(position);
            viewHolder.iv_head.setImageResource(R.drawable.icon_excel);
            viewHolder.tv_name.setText(file.getName());
            viewHolder.tv_time.setText(DateUtil.getDateStr(file.lastModified(), "yyyy-MM-dd HH:mm:ss"));
            viewHolder.itemView.setTag(file);

            // The listener is removed before setChecked, so restoring a recycled row's state does
            // not fire the previous file's listener and change the selection.
            viewHolder.checkbox.setOnCheckedChangeListener(null);
            viewHolder.checkbox.setChecked(hasChecked(file));

            if (getCurrentMode() == MODE_NORMAL) {
                viewHolder.checkbox.setVisibility(View.GONE);
            } else {
                viewHolder.checkbox.setVisibility(View.VISIBLE);
                // The listener captures this row's file. Checking adds it once, with hasChecked
                // guarding against duplicates, and unchecking removes it; then the rows and the
                // title count are refreshed.
                viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (!hasChecked(file)) {
                                select.add(file);
                            }
                        } else {
                            select.remove(file);
                        }
                        notifyDataSetChanged();
                        resetTitleButtonRight();
                    }
                });
            }


        }

        /**
         * Membership uses File.equals, which compares abstract path names.
         */
        private boolean hasChecked(File file) {
            return select.contains(file);
        }

        @Override
        public int getItemCount() {
            return mDatas != null ? mDatas.size() : 0;
        }

        /**
         * A long press in normal mode enters select mode with an empty selection and consumes the
         * event; in select mode it returns false and leaves the event unconsumed.
         */
        @Override
        public boolean onLongClick(View v) {
            if (getCurrentMode() == MODE_NORMAL) {
                setMode(MODE_SELECT);
                return true;
            } else {
                return false;
            }


        }

        @Override
        public void onClick(View v) {
            // In select mode a tap on a row leaves select mode and drops the selection; in normal
            // mode it opens the tapped file by its absolute path.
            if (getCurrentMode() == MODE_SELECT) {
                setMode(MODE_NORMAL);
            } else {
                Object tag = v.getTag();
                if (tag != null) {
                    File file = (File) tag;
                    FileUtil.openExcelFile(OutputExcelHistoryActivity.this, file.getAbsolutePath());
                }
            }
        }

        public List<File> getSelect() {
            return this.select;
        }

        public class OutputExcelHistoryHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_name)
            TextView tv_name;
            @BindView(R.id.tv_time)
            TextView tv_time;
            @BindView(R.id.iv_head)
            ImageView iv_head;
            @BindView(R.id.checkbox)
            CheckBox checkbox;

            /**
             * ButterKnife fills the four view fields from the row view; they stay null until this
             * call.
             */
            public OutputExcelHistoryHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
