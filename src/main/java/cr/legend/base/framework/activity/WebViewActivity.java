/*
 * Shows a web page inside this activity. The launching intent's extras supply a URL, an optional
 * toolbar title and optional request headers, which initViews copies into fields. onCreate
 * inflates the layout through data binding. setupFragment then titles the toolbar, makes its
 * navigation icon finish the activity, and passes the same URL and headers to a WebViewFragment
 * placed in the content frame. setupFragment reads the fields initViews fills, so initViews must
 * run first.
 */
package cr.legend.base.framework.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.base.core.R;
import app.ui.base.ViewLifecycle;
import app.ui.base2.BaseActivity;
import app.ui.databinding.AbstractToolbarHolderBinding;
import app.webview.WebViewFragment;

import java.util.HashMap;

public class WebViewActivity extends BaseActivity {

    public String url;
    public String title;
    public HashMap<String, String> requestHeaders;
    public AbstractToolbarHolderBinding binding;


    @Override
    public void initViews() {
        final Bundle data = getIntent().getExtras();
        // Missing or empty extras fail at once, as does a bundle without the URL key; title and
        // headers may be absent, and then they stay null.
        if (data == null || data.isEmpty()) throw new IllegalArgumentException("Bundle must not be empty!");
        if (!data.containsKey("bundle_data_url"))
            throw new IllegalArgumentException("Bundle must have the data URL to be loaded.");
        url = data.getString("bundle_data_url");
        title = data.getString("bundle_data_title");
        requestHeaders = (HashMap<String, String>) data.getSerializable("bundle_request_headers");
    }

    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
    }

    @Override
    public void setupViews() {

    }

    public void setupFragment() {
        setToolbarTitle(title);
        setupToolbar(binding.toolbarLayout.toolbar);
        // The tag lookup keeps a recreated activity from stacking a second fragment on top of the
        // one the fragment manager restored.
        if (getSupportFragmentManager().findFragmentByTag("WebViewFragment") == null) {
            Fragment fragment = new WebViewFragment();
            Bundle arguments = new Bundle();
            arguments.putString("bundle_data_url", url);
            arguments.putString("bundle_data_html_fallback", null);
            arguments.putSerializable("bundle_request_headers", requestHeaders);
            fragment.setArguments(arguments);
            addFragment(R.id.content_frame, fragment, "WebViewFragment");
        }
    }

    public void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupFragment, which reads the toolbar views from it.
        initBinding();
        setupFragment();
    }

    public void setToolbarTitle(CharSequence title) {
        binding.toolbarLayout.toolbarTitle.setText(title);
    }

    @Override
    public ViewLifecycle getLifecycleDelegate() {
        return null;
    }
}
