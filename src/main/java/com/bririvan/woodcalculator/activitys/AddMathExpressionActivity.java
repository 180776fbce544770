/*
 * Lets the user type a custom volume formula in L for length and D for diameter, then checks it
 * with mXparser before returning it. Each text change echoes the trimmed formula into
 * tv_v_expression and colours it red when a trial evaluation gives NaN. The right-hand button
 * repeats that check. If the check passes, the activity finishes with RESULT_OK and puts the text
 * in the extra "value".
 */
package com.bririvan.woodcalculator.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.base.BaseTitleActivity;

import org.mariuszgromada.math.mxparser.Expression;

public class AddMathExpressionActivity extends BaseTitleActivity {
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_v_expression)
    TextView tv_v_expression;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_math_expression;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("自定义计算公式");
        tv_hint.setText("1、请在上面的输入框输入自定义的材积计算公式\n" +
                "2、使用英文大写字母L代表长度，使用大写字母D代表直径\n" +
                "3、L长度的单位是米，D直径的单位是厘米\n" +
                "4、公式所有内容都使用英文输入法输入\n" +
                "5、运算符加:+，减:-，乘:*，除:/，平方:^2，立方：^3，n次方：^n，平方根：sqrt()\n" +
                "6、例如：sqrt((1+2*D)/2*5+(2*L)^2)\n" +
                "7、如您不会输入您的公式请联系客服\n" +
                "8、公式中不要出现空格和换行");
        addTextButtonRight("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed only for the checks below, and an empty result stops here
                // with a toast.
                String input = et_input.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    toastShort("请输入计算公式");
                    return;
                }
                // D is replaced by 20 and L by 1.4 before evaluation. For example,
                // sqrt((1+2*D)/2*5+(2*L)^2) becomes sqrt(102.5+7.84), which is about 10.50, is not
                // NaN and so passes.
                input = input.replaceAll("D", String.valueOf(20)).replaceAll("L", String.valueOf(1.4));
                Expression e = new Expression(input);
                double result = e.calculate();
                // NaN is the only failure checked, so any finite or infinite result is accepted.
                if (!Double.isNaN(result)) {
                    // The returned value is the field's text as typed: untrimmed, with L and D
                    // still in it, not the substituted string.
                    String value = et_input.getText().toString();
                    // The result travels back on the same Intent that started this activity.
                    Intent intent = getIntent();
                    intent.putExtra("value", value);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    toastShort("材积计算公式有误");
                }
            }
        });
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = et_input.getText().toString().trim();
                tv_v_expression.setText(input);
                // This uses the same substitution as the button, so the red colour shows whether
                // the button will accept the formula.
                input = input.replaceAll("D", String.valueOf(20)).replaceAll("L", String.valueOf(1.4));
                Expression e = new Expression(input);
                double result = e.calculate();
                if (Double.isNaN(result)) {
                    tv_v_expression.setTextColor(Color.RED);
                } else {
                    tv_v_expression.setTextColor(ContextCompat.getColor(AddMathExpressionActivity.this, R.color.text_color_black));
                }
            }
        });
    }
}
