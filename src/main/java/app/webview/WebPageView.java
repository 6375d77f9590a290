/*
 * Marker view contract that WebViewFragment implements and PageEventHandler is typed by.
 */
package app.webview;

import app.ui.base.PresenterBase;

public interface WebPageView extends PresenterBase {}
