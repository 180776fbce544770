/*
 * Shows a modal dialog that captures speech with the platform SpeechRecognizer. The constructor
 * creates the recognizer once and attaches SampleRecognitionListener. show() starts the microphone
 * animation and begins listening in Chinese. dismiss() cancels recognition and stops the
 * animation, so each show starts a new session on the same recognizer. Most listener callbacks
 * only log. onError writes a message for the error code into tv_result, and onResults writes the
 * first candidate there.
 */
package com.bririvan.woodcalculator.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;

import java.util.ArrayList;
import java.util.Locale;

public class VoiceInputDialog extends Dialog {

    private Context context;

    /**
     * Used by every log call in the inner listener.
     */
    private String TAG = "SampleRecognition";
    /**
     * One recognizer per dialog, reused across every show and dismiss.
     */
    private final SpeechRecognizer speechRecognizer;
    /**
     * Null when iv_voice has no background, which is why show and dismiss check it.
     */
    private AnimationDrawable animationDrawable;
    private TextView tv_result;

    public VoiceInputDialog(Context context){
        super(context, R.style.dialog_center_full);
        this.context = context;
        // The content view must be set before the findViewById calls below, or those lookups would
        // find nothing.
        setContentView(R.layout.dialog_voice_input);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Swallow the back key; the dialog is closed with its close button
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        });
        ImageView ivVoice = findViewById(R.id.iv_voice);
        tv_result = findViewById(R.id.tv_result);
        findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Requires the background of iv_voice to be an AnimationDrawable, or this cast throws.
        animationDrawable = (AnimationDrawable)ivVoice.getBackground();

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        speechRecognizer.setRecognitionListener(new SampleRecognitionListener());
    }

    @Override
    public void show() {
        // The dialog is shown first, then the animation and listening start.
        super.show();
        if(animationDrawable != null) {
            animationDrawable.start();
        }
        Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, App.app.getPackageName());
        // Locale.CHINESE.toString() gives "zh", which is passed as the recognition language.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.CHINESE.toString());
        speechRecognizer.startListening(recognizerIntent);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // show() starts listening again.
        speechRecognizer.cancel();
        if(animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    /**
     * Replaces the whole text, so each error or result overwrites the last one.
     */
    private void resetText(String text) {
        tv_result.setText(text);
    }

/**
 * An inner, non-static class, so its callbacks can reach resetText, tv_result and TAG of the
 * enclosing dialog.
 */
class SampleRecognitionListener implements RecognitionListener {

    public void onReadyForSpeech(Bundle params) {
        Log.d(TAG, "onReadyForSpeech Start");
        Log.d(TAG, "onReadyForSpeech End");
    }

    public void onBeginningOfSpeech() {
        Log.d(TAG, "onBeginningOfSpeech Start");
        Log.d(TAG, "onBeginningOfSpeech End");
    }

    public void onRmsChanged(float rmsdB) {
        Log.d(TAG, "onRmsChanged Start");
        Log.d(TAG, "onRmsChanged End");
    }

    public void onBufferReceived(byte[] buffer) {
        Log.d(TAG, "onBufferReceived Start");
        Log.d(TAG, "onBufferReceived End");
    }

    public void onEndOfSpeech() {
        Log.d(TAG, "onEndOfSpeech Start");
        Log.d(TAG, "onEndOfSpeech End");
    }

    public void onError(int error) {
        Log.d(TAG, "onError Start");
        // Codes without a case here leave tv_result as it was.
        switch (error) {
            case SpeechRecognizer.ERROR_AUDIO:
            resetText("音频发生错误");
                break;
            case SpeechRecognizer.ERROR_CLIENT:
            resetText("连接出错");
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
            resetText("请赋予APP权限,另请（Android6.0以上）确认动态申请权限");
                break;
            case SpeechRecognizer.ERROR_NETWORK:
            resetText("网络错误或者没有权限");
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
            resetText("RecognitionService已经启动,请稍后");
                break;
            case SpeechRecognizer.ERROR_SERVER:
            resetText("服务器出错");
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
            resetText("什么也没有听到");
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
            resetText("网络链接超时");
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
            resetText("没有匹配到合适的结果");
                break;
        }
        Log.d(TAG, "onError End");
    }

    public void onResults(Bundle results) {
        Log.d(TAG, "onResults Start");
        // The list may be null. Then matches stays empty and nothing is written.
        ArrayList<String> resultlist = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

        String[] matches = new String[0];
        if (resultlist != null) {
            // Sized to the list so toArray fills this array in place. Example: ["abc", "abd"]
            // gives length 2, and tv_result shows "abc".
            matches = new String[resultlist.size()];
        }

        if (resultlist != null) {
            resultlist.toArray(matches);
        }

        Log.d(TAG, "Recognize Result:" + matches);
        // Only the first candidate is shown, and the rest are dropped.
        if (matches.length > 0) {
            resetText(matches[0]);
        }
        Log.d(TAG, "onResults End");
    }

    public void onPartialResults(Bundle partialResults) {
        Log.d(TAG, "onPartialResults Start");
        Log.d(TAG, "onPartialResults End");
    }

    public void onEvent(int eventType, Bundle params) {
        Log.d(TAG, "onEvent Start");
        Log.d(TAG, "onEvent End");
    }
}

}
