/*
 * A row view for one log diameter in the calculator. The plus and minus buttons change the count;
 * each change redraws the count and the row volume, and a user change also vibrates, speaks and
 * notifies the listener. The volume is CaiJiUtil's per-log volume for the current length and
 * diameter times the count, and it is zero until a length is set. setCount is the silent path for
 * changes made in code, such as clearInput; only changeCount calls the listener. One TextToSpeech
 * engine is shared by every row.
 */
package com.bririvan.woodcalculator.view;

import android.content.Context;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.bean.ZhanBiConf;
import com.bririvan.woodcalculator.cache.SystemConfig;
import com.bririvan.woodcalculator.greendao.bean.Diameter;
import com.bririvan.woodcalculator.greendao.bean.Length;
import com.bririvan.woodcalculator.greendao.bean.TreeType;
import com.bririvan.woodcalculator.util.BigUtil;
import com.bririvan.woodcalculator.util.CaiJiUtil;

import java.math.BigDecimal;

/**
 * One diameter of the log calculator: its count (＋/－), and its volume under the current standard
 * for the selected length.
 */
public class CalculatorItem extends LinearLayout {
    /**
     * Static so every row reuses one engine, which is created with the application context on the
     * first spoken change.
     */
    private static TextToSpeech tts;

    private final TextView tv_diameter;
    private final TextView tv_count;
    private final TextView tv_volume;
    private int diameter;
    private int count;
    private Length length;
    private OnvalueChageListener listener;

    public CalculatorItem(Context context) {
        super(context);
        View.inflate(context, R.layout.view_calculator_item, this);
        tv_diameter = findViewById(R.id.tv_diameter);
        tv_count = findViewById(R.id.tv_count);
        tv_volume = findViewById(R.id.tv_volume);
        findViewById(R.id.tv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCount(count + 1);
            }
        });
        findViewById(R.id.tv_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus does nothing at zero, so the count never goes below zero.
                if (count > 0) {
                    changeCount(count - 1);
                }
            }
        });
    }

    /** A count the user changed: told to the listener, felt and heard when the assistant is on. */
    private void changeCount(int newCount) {
        setCount(newCount);
        if (SystemConfig.isAssistantVibrate()) {
            ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(30);
        }
        if (SystemConfig.isAssistantVoice()) {
            // For example, diameter 20 and a new count of 3 speaks "20径3根".
            speak(diameter + "径" + newCount + "根");
        }
        if (listener != null) {
            listener.onValueChage();
        }
    }

    private static void speak(final String text) {
        // The first call creates the engine and speaks from its init callback, because it cannot
        // speak until initialization succeeds. If init fails, that text is dropped.
        if (tts == null) {
            tts = new TextToSpeech(App.app, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        // QUEUE_FLUSH cuts off any phrase still playing, so quick taps voice only
                        // the latest count.
                        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                    }
                }
            });
        } else {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    public void setDiameter(Diameter d) {
        // Only the label changes here; the volume shown updates on the next setCount or setLength.
        diameter = d.getDiameter();
        tv_diameter.setText(diameter + "cm");
    }

    public int getDiameter() {
        return diameter;
    }

    public void setCount(int count) {
        this.count = count;
        tv_count.setText(String.valueOf(count));
        refreshVolume();
    }

    public int getTotalCount() {
        return count;
    }

    public void clearInput() {
        setCount(0);
    }

    public void setLength(Length length) {
        this.length = length;
        refreshVolume();
    }

    public void setTreeType(TreeType treeType) {
    }

    public void setZhanBiConf(ZhanBiConf conf) {
    }

    public BigDecimal getTotalVolume() {
        // Zero without a length or with count 0, and CaiJiUtil is not called.
        if (length == null || count == 0) {
            return BigDecimal.ZERO;
        }
        // For example, a per-log volume of 0.052 m³ with a count of 3 gives 0.156 m³.
        return BigUtil.mul(CaiJiUtil.getVolume(length.getLength(), diameter), count);
    }

    private void refreshVolume() {
        tv_volume.setText(CaiJiUtil.valueOf(getTotalVolume()) + "m³");
    }

    public void setOnvalueChageListener(OnvalueChageListener listener) {
        this.listener = listener;
    }

    public interface OnvalueChageListener {
        void onValueChage();
    }
}
