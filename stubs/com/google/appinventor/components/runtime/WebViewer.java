// Stand-in for App Inventor's WebViewer.
package com.google.appinventor.components.runtime;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class WebViewer implements Component {
	public final WebView view;

	public WebViewer(ComponentContainer container) {
		view = new WebView(container.$form());
		view.getSettings().setJavaScriptEnabled(true);
		view.addJavascriptInterface(this, "AppInventor");
		container.$add(view);
	}

	public Form $form() { return (Form) view.getContext(); }
	public void HomeUrl(String url) { view.loadUrl(url); }

	@JavascriptInterface
	public void setWebViewString(String value) {
		// Unlike App Inventor, the value is not kept for WebViewString.
		view.post(() -> EventDispatcher.dispatchEvent(this, "WebViewStringChange", value));
	}
}
