/*
 * Base binding for a web page layout that exposes a FrameLayout container, a WebView and the
 * binding of an included loading layout. The constructor stores all three and registers the
 * loading binding as a child, so rebinds and pending checks can reach it.
 */
package app.ui.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final app.databinding2.AnimatedImageBinding loadingInclude;
    @NonNull
    public final WebView webView;

    public WebViewBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , FrameLayout container
        , app.databinding2.AnimatedImageBinding loadingInclude
        , WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.loadingInclude = loadingInclude;
        setContainedBinding(this.loadingInclude);
        this.webView = webView;
    }
}
