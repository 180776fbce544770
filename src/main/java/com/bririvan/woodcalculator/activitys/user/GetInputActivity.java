/*
 * Shows one text field set up from the caller's intent extras (title, length limit, hint, initial
 * text). When 保存 is tapped, it returns the trimmed text with RESULT_OK.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.base.BaseTitleActivity;

/** One text, at most MAX_INPUT_EXTRA characters, returned as RESULT_MAX_INPUT_EXTRA. */
public class GetInputActivity extends BaseTitleActivity {
    private EditText et_input;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_get_input;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("TITLE_EXTRA"));
        et_input = findViewById(R.id.et_input);
        // MAX_INPUT_EXTRA caps typing; without it the limit is 20 characters.
        et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(intent.getIntExtra("MAX_INPUT_EXTRA", 20))});
        et_input.setHint(intent.getStringExtra("INPUT_HINT_EXTRA"));
        et_input.setText(intent.getStringExtra("INPUT_INITDATA_EXTRA"));
        // Puts the cursor after any prefilled text.
        et_input.setSelection(et_input.length());
        addTextButtonRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = et_input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    // The hint doubles as the empty-input message, so callers are expected to pass
                    // INPUT_HINT_EXTRA; nothing is returned until the trimmed text is non-empty.
                    toastShort(et_input.getHint().toString());
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("RESULT_MAX_INPUT_EXTRA", text));
                finish();
            }
        });
    }
}
