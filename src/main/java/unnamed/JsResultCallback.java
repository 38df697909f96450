/*
 * Receives the result of a WebView JavaScript evaluation and passes it, with the session, WebView
 * and options held by its WebViewHost, to that host's result handler.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class JsResultCallback implements ValueCallback {

  public final WebViewHost holder;

  public JsResultCallback(WebViewHost holder) {
    this.holder = holder;
  }

  @Override
  public final void onReceiveValue(Object value) {
    // A value that is not a String would throw ClassCastException here.
    String result = (String) value;
    this.holder.resultHandler.handleResult(this.holder.session, this.holder.webView, result, this.holder.options);
  }
}
