/*
 * Handles one HTTP request's string reply end to end. onBefore keeps the request and may show a
 * progress dialog. onResponse parses the reply envelope into Result and branches on its status. On
 * success, convert turns the data into T, with dataType supplying the type, and the subclass's
 * onResponse receives it. A session-expired status triggers a token refresh through SessionUtils
 * and one resend of the saved request, whose reply comes back into onResponse. Every failure path
 * goes through fail, which closes the dialog, optionally shows a toast and calls the subclass's
 * onError.
 */
package com.bririvan.woodcalculator.http.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.bririvan.chen.okhttputils.callback.StringCallback;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.Result;
import com.bririvan.woodcalculator.http.SessionUtils;
import com.bririvan.woodcalculator.util.JsonUtil;
import com.google.gson.JsonElement;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Parses the backend's reply into T; a reply that says the session is gone renews the session and
 * resends the request once.
 */
public abstract class BaseCallBack<T> extends StringCallback {
    private final Context context;
    private final boolean showLoading;
    private final boolean showErrorMsg;
    private ProgressDialog loadingDialog;
    /**
     * Saved in onBefore so that a resend after a session refresh can repeat the same request.
     */
    private Request request;
    /**
     * Once set, a second session-expired reply is treated as an ordinary error, so a callback
     * retries at most once.
     */
    private boolean resent;

    public BaseCallBack(Context context, boolean showLoading, boolean showErrorMsg) {
        this.context = context;
        this.showLoading = showLoading;
        this.showErrorMsg = showErrorMsg;
    }

    public abstract void onResponse(T data, int code, String message);

    public abstract void onError(HttpError e);

    /** Turns the reply's data into T. */
    protected abstract T convert(JsonElement data, Type type);

    /** The type argument the subclass gives, Object when it gives none. */
    protected Type dataType() {
        // The type is read from the subclass's declared superclass. For new
        // ObjCallBack<FcUserInfo>(ctx){...} the superclass is ObjCallBack<FcUserInfo>, so
        // FcUserInfo is returned. For a ListCallBack<Foo> subclass it is Foo, which ListCallBack
        // then wraps into List<Foo>.
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        // If the subclass names no type argument, the raw superclass is not parameterized, so data
        // is converted as Object.
        return Object.class;
    }

    @Override
    public void onBefore(Request request, int id) {
        this.request = request;
        // The dialog is skipped when the context is not an Activity or the activity is already
        // finishing, since a window cannot be shown over a closing activity.
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setMessage("请稍候...");
            loadingDialog.show();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Network failures get status -1, the same code used for parse failures.
        fail(new HttpError(-1, "网络连接失败"));
    }

    @Override
    public void onResponse(String response, final int id) {
        Result result;
        try {
            // Any exception from JsonUtil is turned into null so that a malformed reply takes the
            // same failure branch as one that parsed to null.
            result = JsonUtil.toObj(response, Result.class);
        } catch (Exception e) {
            result = null;
        }
        if (result == null) {
            fail(new HttpError(-1, "数据解析失败"));
        } else if (result.getStatus() == Result.STATUS_SESSION_INVALID && !resent) {
            renewSessionAndResend(result, id);
        } else if (result.getStatus() != 0) {
            fail(new HttpError(result.getStatus(), result.getMsg()));
        } else {
            T data;
            try {
                // Conversion errors become a -1 failure, and the success callback is never
                // reached.
                data = convert(result.getData(), dataType());
            } catch (Exception e) {
                fail(new HttpError(-1, "数据解析失败"));
                return;
            }
            // The dialog is closed before the subclass receives the data, so a new dialog it opens
            // is not closed by this one.
            dismissLoading();
            onResponse(data, result.getStatus(), result.getMsg());
        }
    }

    private void renewSessionAndResend(final Result result, final int id) {
        // Set before the async refresh begins, so a resent reply that again says 1001 cannot start
        // a second refresh.
        resent = true;
        SessionUtils.refreshToken(new SessionUtils.RefreshTokenCallBack() {
            @Override
            public void onSuccess() {
                SessionUtils.resendRequest(request, id, new SessionUtils.ResendRequestCallBack() {
                    @Override
                    public void onSuccess(String response, int requestId) {
                        // The resent reply goes back through the full parsing and status checks
                        // with resent already true.
                        onResponse(response, requestId);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        fail(new HttpError(-1, errorMsg));
                    }
                });
            }

            @Override
            public void onRefreshTokenFail() {
                // If the refresh itself is refused, the original session-expired status and
                // message are reported.
                fail(new HttpError(result.getStatus(), result.getMsg()));
            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {
                fail(new HttpError(errorCode, errorMsg));
            }
        });
    }

    private void fail(HttpError e) {
        dismissLoading();
        // The toast needs a context. The subclass's onError is called whether or not a toast is
        // shown.
        if (showErrorMsg && context != null) {
            Toast.makeText(context, e.getMsg(), Toast.LENGTH_SHORT).show();
        }
        onError(e);
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
