// Stand-in for the QQ SDK (not served by any registry): QQ is never installed here.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object o);

    void onError(UiError uiError);

    void onCancel();
}
