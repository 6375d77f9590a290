/*
 * Opens the vouchers list on one of two tabs, either all vouchers or only exclusives, and sends
 * the user back to the menu when no tab applies. setupViews resolves onlyExclusives from a
 * deep-link VIEW intent or from the extras, and setupData creates the presenter. onCreate reads
 * both after super.onCreate and checks eligibility before adding a VouchersFragment that receives
 * the choice as an argument. onBackPressed maps the same choice to a menu tab and either rebuilds
 * the task stack or navigates up.
 */
package pt.mcdonalds.android.ui.menu.vouchers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;

import app.network.callback.BaseActivity;
import app.network.callback.Presenter;
import app.vouchers.ui.UserVouchersAccess;
import app.vouchers.ui.VouchersAccessible;
import app.vouchers.ui.VouchersFragment;
import app.vouchers.ui.VouchersSectionView;

import pt.mcdonalds.R;
import pt.mcdonalds.android.Globals;
import pt.mcdonalds.android.ui.menu.MenuActivity;

/**
 * The vouchers tab is chosen from either a deep-link VIEW link or the "bundle_only_exclusives"
 * extra. If no tab can be resolved, the screen backs out to the menu.
 */
public class VouchersActivity extends BaseActivity implements VouchersSectionView {

    public VouchersAccessible presenter;

    /**
     * This field has three states: null means no tab was resolved, which makes onCreate back out,
     * while true or false selects the exclusives tab or the full list.
     */
    public Boolean onlyExclusives = null;

    @Override
    public void setupViews() {
        Intent intent = getIntent();
        if (isInAppBrowsingIntent(intent)) {
            // An unrecognised host yields null, so the field stays null and back is triggered at
            // once; onBackPressed then targets menu tab 0.
            final Boolean onlyExclusive = tryHandleBrowsingIntent(intent.getAction(), intent.getData());
            if (onlyExclusive != null)
                onlyExclusives = onlyExclusive;
            else
                onBackPressed();
        } else {
            tryHandleOpenIntent(intent.getExtras());
        }
    }

    private boolean isInAppBrowsingIntent(@NonNull final Intent intent) {
        final String action = intent.getAction();
        final Uri data = intent.getData();
        // Only VIEW intents whose URI uses Globals.DEEP_LINKING_SCHEME take this path. Anything
        // else, including a launch with no data, falls through to the extras path.
        return "android.intent.action.VIEW".equals(action) && data != null && Globals.DEEP_LINKING_SCHEME.equals(data.getScheme());
    }

    // Obtains the vouchers tab to open upon the returned value
    private Boolean tryHandleBrowsingIntent(@NonNull final String action, final Uri intentData) {
        Boolean onlyExclusive = null;
        if ("android.intent.action.VIEW".equals(action)) {
            final Uri data = intentData;
            if (data != null && Globals.DEEP_LINKING_SCHEME.equals(data.getScheme())) {
                // Host mapping: "vouchers-lanmenex" gives true, "vouchers" gives false, and any
                // other host stays null.
                if ("vouchers-lanmenex".equals(data.getHost()))
                    onlyExclusive = true;
                else if ("vouchers".equals(data.getHost()))
                    onlyExclusive = false;
            }
        }
        return onlyExclusive;
    }

    private void tryHandleOpenIntent(final Bundle bundle) {
        if (bundle == null || bundle.isEmpty())
            throw new IllegalArgumentException("Bundle must not be empty!");

        // Either failure throws, so starting this screen without the "bundle_only_exclusives"
        // extra crashes it rather than falling back to a default tab.
        if (!bundle.containsKey("bundle_only_exclusives"))
            throw new IllegalArgumentException("Bundle must have an object representing the product model.");

        // The false default is never reached because the key was checked above; the value comes
        // from the same extras as the bundle.
        onlyExclusives = getIntent().getBooleanExtra("bundle_only_exclusives", false);
    }

    @Override
    public void setupData() {
        presenter = new UserVouchersAccess<>(this);
        presenter.attachView(this);
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showError(String errorMessage) {
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        Intent menuActivityIntent = new Intent(this, MenuActivity.class);
        // Only an explicit true selects tab 2; false and null both lead to tab 0.
        if (onlyExclusives != null && onlyExclusives) {
            menuActivityIntent.putExtra("menu:tab", 2);
        } else {
            menuActivityIntent.putExtra("menu:tab", 0);
        }

        // If NavUtils reports that going up needs a new task, or this screen is the root of its
        // task, a fresh stack ending in the menu is started. Otherwise the existing menu is
        // returned to with a slide transition.
        if (NavUtils.shouldUpRecreateTask(this, menuActivityIntent) || isTaskRoot()) {
            // Start the menu in a new task stack
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(menuActivityIntent);
            stackBuilder.startActivities();
        } else {
            NavUtils.navigateUpTo(this, menuActivityIntent);
            overridePendingTransition(R.anim.open_right_main_activity,
                    R.anim.close_right_next_activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both onlyExclusives and presenter must be set by this point, because they are assigned
        // only in setupViews and setupData. An exclusives request from a user the presenter
        // reports as ineligible is sent back as well.
        if (onlyExclusives == null || (onlyExclusives && !presenter.isEligible())) {
            onBackPressed();
            return;
        }

        setContentView(R.layout.fragment_common_simple_replace_layout);
        // The fragment is added only when none carries the tag, so a recreated activity does not
        // stack a second list.
        if (getSupportFragmentManager().findFragmentByTag("VouchersFragment") == null) {
            Fragment vouchersFragment = new VouchersFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("bundle_only_exclusives", onlyExclusives);
            vouchersFragment.setArguments(arguments);

            this.addFragment(R.id.fragment_holder, vouchersFragment, "VouchersFragment");
        }
    }
}
