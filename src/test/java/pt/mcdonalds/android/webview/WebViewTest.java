/*
 * Opens the web screen with an address and a title in its intent, and checks which of its loading,
 * error and web views are shown. Robolectric's WebView records the address it is asked to load but
 * renders nothing and runs no page callbacks, so the online test calls the registered client's
 * onPageFinished itself. The offline test removes the active network before the screen opens, and
 * the screen then loads no page at all.
 */
package pt.mcdonalds.android.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.webview.WebViewFragment;
import cr.legend.base.framework.activity.WebViewActivity;
import pt.mcdonalds.android.BackendTest;
import pt.mcdonalds.android.Screen;

/** Job 35: the web screen loads its page behind a loading view, or shows the error view when offline. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest extends BackendTest {

    private static WebViewFragment open(String url) {
        // Only the url extra is checked in these tests; the title just fills its slot.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("bundle_data_url", url).putExtra("bundle_data_title", "Página");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebViewFragment fragment = (WebViewFragment) activity.getSupportFragmentManager().findFragmentByTag("WebViewFragment");
        assertNotNull(fragment);
        return fragment;
    }

    @Test
    public void pageLoadsBehindTheLoadingView() throws Exception {
        String url = backend.baseUrl() + "conteudos/termos";
        WebViewFragment f = open(url);
        Screen.print(f.getActivity(), "webview");
        assertEquals(url, shadowOf(f.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, f.loadingView.getVisibility());
        assertEquals(View.GONE, f.errorView.getVisibility()); // the page, not the offline view, is on its way
        // INVISIBLE, not GONE, keeps the web view in the layout while the page loads under the
        // loading view.
        assertEquals(View.INVISIBLE, f.webView.getVisibility());
        // Robolectric never finishes a page load by itself, so this call stands for the end of the
        // page, after which the two views should swap.
        shadowOf(f.webView).getWebViewClient().onPageFinished(f.webView, url);
        assertEquals(View.GONE, f.loadingView.getVisibility());
        assertEquals(View.VISIBLE, f.webView.getVisibility());
    }

    @Test
    public void offlineShowsTheErrorView() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what ConnectivityManager reports when there is no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        WebViewFragment f = open("http://127.0.0.1/");
        assertEquals(View.GONE, f.loadingView.getVisibility());
        assertEquals(View.VISIBLE, f.errorView.getVisibility());
        // No address was ever loaded, so the screen decided to show the error view before making
        // any page request.
        assertEquals(null, shadowOf(f.webView).getLastLoadedUrl());
    }
}
