package app.network.callback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import pt.mcdonalds.R;

/**
 * A fragment that handles errors first, then shows the content
 */
@SuppressWarnings("WeakerAccess")
public abstract class ToolbarErrorHandlerFragment extends ErrorHandlerFragment {

    /**
     * The fragment's toolbar
     */
    public Toolbar toolbar;

    /**
     * The stub inside the fragment's layout where the toolbar will be inflated
     */
    public ViewStub toolbarStub;

    /**
     * The toolbar's title
     */
    public View toolbarTitle;

    @SuppressWarnings("SameParameterValue")
    public View inflateToolbarStub(@LayoutRes int layoutRes) {
        // Returns null when the layout has no toolbar stub.
        if (toolbarStub == null) {
            return null;
        }
        toolbarStub.setLayoutResource(layoutRes);
        return toolbarStub.inflate();
    }

    /**
     * Set the given colorRes to the toolbar
     *
     * @param colorRes the color to be set
     */
    @SuppressWarnings("SameParameterValue")
    public void setToolbarBackgroundColor(@ColorRes int colorRes) {
        // Does nothing before onViewCreated has found the toolbar.
        if (toolbar == null) {
            return;
        }
        toolbar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Set the given text colorRes to the toolbar
     *
     * @param colorRes the color to be set
     */
    @SuppressWarnings("SameParameterValue")
    public void setToolbarTitleColor(@ColorRes int colorRes) {
        if (toolbarTitle instanceof TextView) {
            ((TextView) toolbarTitle).setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), colorRes));
        }
    }

    /**
     * Inflates the toolbar layout instead of calling super, which would inflate the base layout as
     * well. Use as a nested fragment is refused.
     */
    @SuppressWarnings("MissingSuperCall")
    @SuppressLint("MissingSuperCall")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getParentFragment() != null) {
            throw new IllegalStateException(getClass().getName() + " can't be used as nested Fragment. Maybe you should extend ErrorHandlerFragment to achieve what you need.");
        }
        return inflater.inflate(R.layout.fragment_common_error_handler_toolbar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super.onViewCreated has already inflated the content, so inflateContent runs before any
        // toolbar field is set and cannot use them.
        super.onViewCreated(view, savedInstanceState);
        toolbarStub = (ViewStub) view.findViewById(R.id.toolbar_stub);
        inflateToolbarStub(getToolbarLayoutId());

        // Looked up in the whole view after the stub is inflated, so R.id.toolbar may come from
        // either layout. Without it, creation stops.
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new IllegalArgumentException(
                    "The toolbar's layout must declare a toolbar view (Toolbar) with the " +
                            "mandatory toolbar id.");
        }
        toolbarTitle = view.findViewById(R.id.toolbar_title);
        setupToolbar(toolbar);
    }

    /**
     * Set the given title to the toolbar
     *
     * @param title the title
     */
    public void setToolbarTitle(String title) {
        if (toolbarTitle instanceof TextView) {
            ((TextView) toolbarTitle).setText(title);
        }
    }

    /**
     * Get the toolbar layout's res id, inflated into the toolbar stub.
     *
     * @return the toolbar's layout id
     */

    @LayoutRes
    public int getToolbarLayoutId() {
        return R.layout.common_toolbar;
    }

    /**
     * Set up the toolbar once it has been found in the layout
     */

    public abstract void setupToolbar(Toolbar toolbar);
}
