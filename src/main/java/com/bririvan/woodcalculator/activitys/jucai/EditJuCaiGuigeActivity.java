/*
 * Edits a whole DAO table as plain text. initView turns every stored row into a line with toLine
 * and shows all lines in one EditText. save parses every line with fromLine and, only when all of
 * them parse, replaces the table's contents. Subclasses change the table and the line format by
 * overriding getKind, getFormat, getDao, toLine and fromLine.
 */
package com.bririvan.woodcalculator.activitys.jucai;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.greendao.bean.JucaiGuige;
import com.bririvan.woodcalculator.util.BigUtil;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Sawn-timber specs (grades in EditJuCaiDengjiActivity) one a line: name, length, width,
 * thickness (cm), usual count; 保存 stores the lines.
 */
public class EditJuCaiGuigeActivity extends BaseTitleActivity {
    private EditText et_datas;

    protected String getKind() {
        return "规格";
    }

    protected String getFormat() {
        return "名称 长 宽 厚(cm) 常用数量，如：规格1 50 10 2.5 30";
    }

    protected AbstractDao<?, ?> getDao() {
        return App.getDaoSession().getJucaiGuigeDao();
    }

    protected String toLine(Object data) {
        JucaiGuige g = (JucaiGuige) data;
        // Fields are joined with spaces in the same order that fromLine reads them back, so saving
        // unchanged text round-trips.
        return g.getName() + " " + BigUtil.valueOf(g.getChang()) + " " + BigUtil.valueOf(g.getKuan()) + " " + BigUtil.valueOf(g.getHou()) + " " + g.getCount();
    }

    /** null when the words do not fit. */
    protected Object fromLine(String[] v) {
        // The words are rejoined and matched as one string. It must hold exactly a name, three
        // unsigned decimals and a count of 1 to 9 digits, for example "规格1 50 10 2.5 30". The
        // 9-digit cap keeps Integer.parseInt within int range.
        return TextUtils.join(" ", v).matches("\\S+( \\d+(\\.\\d+)?){3} \\d{1,9}")
                ? new JucaiGuige(null, v[0], Double.parseDouble(v[1]), Double.parseDouble(v[2]), Double.parseDouble(v[3]), Integer.parseInt(v[4])) : null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jucai_calculator;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("锯材" + getKind());
        List<String> lines = new ArrayList<>();
        for (Object data : getDao().loadAll()) {
            lines.add(toLine(data));
        }
        et_datas = new EditText(this);
        et_datas.setHint("每行一项：" + getFormat());
        et_datas.setText(TextUtils.join("\n", lines));
        ((LinearLayout) findViewById(R.id.ll_list)).addView(et_datas);
        TextView btn_save = findViewById(R.id.btn_generate);
        btn_save.setText("保存");
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        List<Object> datas = new ArrayList<>();
        // Trimming and then splitting on a newline with its surrounding whitespace drops blank
        // lines at the edges and between entries. An all-blank box yields one empty string.
        String[] lines = et_datas.getText().toString().trim().split("\\s*\n\\s*");
        // The empty-first-line check ends the loop at once for an empty box, so saving nothing
        // leaves datas empty and clears the table.
        for (int i = 0; i < lines.length && !lines[0].isEmpty(); i++) {
            Object data = fromLine(lines[i].split("\\s+"));
            if (data == null) {
                // One bad line aborts before anything is deleted. i + 1 gives the 1-based line
                // number.
                toastShort("第" + (i + 1) + "行应为：" + getFormat());
                return;
            }
            datas.add(data);
        }
        // Old rows are removed only after every line has parsed.
        getDao().deleteAll();
        for (Object data : datas) {
            // Inserting through the session lets one loop handle whichever entity type fromLine
            // built.
            App.getDaoSession().insert(data);
        }
        toastShort("已保存");
    }
}
