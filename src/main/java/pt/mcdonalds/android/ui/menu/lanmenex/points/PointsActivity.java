/*
 * Points screen: the presenter loads a model, and showLanmeNexInfo fills four adapters and hides
 * or shows each section depending on whether its list has items. updateSummary draws the header
 * bar, badge and expiry label from the points part of that model, and it is also reached through
 * showPoints. Live updates come from three Firebase Realtime Database listeners on user and
 * experience paths, attached by hideLoading once signed in and detached by showLoading and
 * onDestroy. When not signed in, hideLoading asks the presenter for a token, which comes back
 * through showMessage and is used to sign in with dataListener.
 */
package pt.mcdonalds.android.ui.menu.lanmenex.points;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import app.network.callback.ErrorHandlerActivity;
import app.network.callback.Presenter;
import app.databinding2.PointsLayoutBinding;
import app.lanmenex.points.ui.CodeRedeemClickListener;
import app.lanmenex.points.ui.DataProtectionClickListener;
import app.lanmenex.points.ui.EarnPointsAdapter;
import app.lanmenex.points.ui.ExclusiveTradeAdapter;
import app.lanmenex.points.ui.ExclusiveTradeClickListener;
import app.lanmenex.points.ui.ExperienceClickListener;
import app.lanmenex.points.ui.ExperienceEventListener;
import app.lanmenex.points.ui.ExperiencesAdapter;
import app.lanmenex.points.ui.InviteFriendsClickListener;
import app.lanmenex.points.ui.LanmeNexPointsPresenter;
import app.lanmenex.points.ui.PointsEventListener;
import app.lanmenex.points.ui.PointsHeaderListener;
import app.lanmenex.points.ui.PointsMenuItemListener;
import app.lanmenex.points.ui.PointsTransactionsClickListener;
import app.lanmenex.points.ui.PointsView;
import app.lanmenex.points.ui.PointsViewInitializer;
import app.lanmenex.points.ui.PrizesHistoryClickListener;
import app.lanmenex.points.ui.RefreshPointsClickListener;
import app.lanmenex.points.ui.TradePointsPagerAdapter;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.ui.decoration.BackgroundItemDecoration;
import app.auth.firebase.AuthCallback;
import app.auth.firebase.FirebaseAuthManager;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.List;

import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.lanmenex.EarnPointsModel;
import pt.mcdonalds.android.dao.model.lanmenex.ExclusiveTradeModel;
import pt.mcdonalds.android.dao.model.lanmenex.ExperiencesModel;
import pt.mcdonalds.android.dao.model.lanmenex.ExpiringPointsModel;
import pt.mcdonalds.android.dao.model.lanmenex.LanmeNexModel;
import pt.mcdonalds.android.dao.model.lanmenex.PointsModel;
import pt.mcdonalds.android.dao.model.lanmenex.TradePointsModel;
import pt.mcdonalds.android.ui.menu.lanmenex.points.experiences.ExperiencesActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.info.PointsInfoActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.trades.ExclusiveTradesActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.transfer.PointsTransferActivity;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.util.layoutmanager.WrappedLinearLayoutManager;

public class PointsActivity extends ErrorHandlerActivity implements PointsView {

    public TradePointsPagerAdapter tradePointsAdapter;
    public ExperiencesAdapter experiencesAdapter;
    public EarnPointsAdapter earnPointsAdapter;
    public ExclusiveTradeAdapter tradesAdapter;

    public LanmeNexPointsPresenter presenter;

    public PointsLayoutBinding binding;
    /**
     * The four drawables give the list cards their rounded shapes. It is removed from the list and
     * set to null in onDestroy.
     */
    public BackgroundItemDecoration cardBackgrounds = new BackgroundItemDecoration(
            R.drawable.shape_all_rounded_white_rectangle,
            R.drawable.shape_text_background_top_rounded_white_rectangle,
            R.drawable.shape_bottom_rounded_white_rectangle,
            R.drawable.shape_text_background_white_rectangle_faded);

    /**
     * Created only on the access-granted path of onCreate, so it is null if the screen exits
     * early.
     */
    public FirebaseAuthManager firebaseManager;

    /**
     * Passed as the callback to signInWithToken in showMessage.
     */
    public AuthCallback dataListener;

    /**
     * A null listener field means "not attached". hideLoading relies on this to attach only
     * missing listeners, and showLoading resets the fields to null after detaching them.
     */
    public ValueEventListener userListener;
    public ChildEventListener experiencesListener;
    public ChildEventListener userExperiencesListener;

    /**
     * The reference each listener was attached to, kept so that removal targets the same database
     * path it was added on.
     */
    private DatabaseReference userListenerRef;
    private DatabaseReference experiencesListenerRef;
    private DatabaseReference userExperiencesListenerRef;

    /**
     * The tab title's original left, top, right and bottom padding, captured in onCreate.
     * showLanmeNexInfo restores it when trades reappear after being hidden.
     */
    private int[] tabTitlePadding;

    public static void openInfoFrom(PointsActivity view) {
        view.openInfoScreen();
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupData() {
        presenter = new LanmeNexPointsPresenter(this);
        presenter.attachView(this);
    }

    /**
     * Screen-name logging here also triggers a data load, so the model is loaded again whenever
     * the base class calls this.
     */
    @Override
    public void logScreenName() {
        presenter.loadLanmeNex();
    }

    @Override
    public void showPointsDetail(PointsModel pointsModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_CODE_POINTS_TRANSFER_INFO", pointsModel);
        // Request code 3003 is one of the two codes onActivityResult turns into a snackbar.
        AppUtils.navigateForResult(this, PointsTransferActivity.class, bundle, 3003);
    }

    public final void updateSummary(final PointsModel pointsModel) {
        // A null model is replaced by an empty one, so the header still renders its initial state.
        PointsModel Points = pointsModel != null ? pointsModel : new PointsModel();

        // In case the popint's expiring point are null we will provide a simulated empty one, in
        // order to initialize all the views involved with it and display the initial state of it.
        if (Points.getExpiring() == null) {
            Points.setExpiring(new ExpiringPointsModel());
        }

        // The total is a string parsed with Integer.valueOf. A null or empty total shows 0.
        if (!TextUtils.isEmpty(Points.getTotal())) {
            binding.pointsBar.setPoints(Integer.valueOf(Points.getTotal()));
        } else {
            binding.pointsBar.setPoints(0);
        }

        final String heading = I18nManager.getInstance(this)
                .getLocalizedString(R.string.points_toolbar_left_label_text,
                        R.string.i18n_points_toolbar_left_label_text).toUpperCase();
        binding.heading.setText(heading);

        final ExpiringPointsModel expires = Points.getExpiring();
        binding.pointsBadge.setPoints(expires.getTotal());
        String date = expires.getDate();

        // Converts a "yyyy-MM-dd'Z'" date into "dd.MM.yyyy" and wraps it as " (date)" with a
        // leading space. Without a date, the label gets an empty string and no parentheses.
        if (!TextUtils.isEmpty(date)) {
            date = String.format(" (%s)", AppUtils.formatDate(AppUtils.parseDate(date,
                    "yyyy-MM-dd'Z'"), "dd.MM.yyyy"));
        } else {
            date = "";
        }

        final String expiringPoints = I18nManager.getInstance(this)
                .getLocalizedFormat(R.string.points_toolbar_right_label_text,
                        R.string.i18n_points_toolbar_right_label_text, date).toUpperCase();

        // Colors the occurrence of the date text inside the uppercased label yellow.
        final SpannableStringBuilder value = AppUtils.highlightSpans(expiringPoints, date,
                new ForegroundColorSpan(ContextCompat
                        .getColor(this, R.color.yellow)));
        binding.pointsValue.setText(value);
    }

    @Override
    public View inflateContent(int layoutId) {
        contentStub.setLayoutResource(layoutId);
        // binding is assigned only here. Any use of binding, including in onCreate, depends on
        // this having run first.
        binding = PointsLayoutBinding.bind(contentStub.inflate());
        return binding.getRoot();
    }

    public final DatabaseReference experiencesRef() {
        // Returns null when no user is signed in. The same holds for usersRef and
        // userExperiencesRef.
        return !firebaseManager.isLoggedIn() ? null : firebaseManager.getDatabase()
                .child("experiences");
    }

    /**
     * Detaches all three listeners and clears their fields, so that hideLoading attaches fresh
     * ones. Each listener is removed from the reference it was attached to.
     */
    @Override
    public void showLoading() {
        if (userListener != null) {
            firebaseManager.removeListener(userListenerRef, userListener);
            userListener = null;
        }

        if (experiencesListener != null) {
            firebaseManager.removeEntry(experiencesListenerRef, experiencesListener);
            experiencesListener = null;
        }

        if (userExperiencesListener != null) {
            firebaseManager.removeEntry(userExperiencesListenerRef, userExperiencesListener);
            userExperiencesListener = null;
        }
    }

    public final DatabaseReference usersRef() {
        return !firebaseManager.isLoggedIn() ? null : firebaseManager.getDatabase()
                .child("users").child(firebaseManager.getCurrentUserId());
    }

    /**
     * Attaches only the listeners whose field is null, so repeated calls do not register
     * duplicates. If not signed in, it requests a token instead; the token is delivered to
     * showMessage, which signs in using dataListener.
     */
    @Override
    public void hideLoading() {
        if (firebaseManager.isLoggedIn()) {
            if (userListener == null) {
                addUserListener();
            }

            if (experiencesListener == null) {
                addExperiencesListener();
            }

            if (userExperiencesListener == null) {
                addUserExperiencesListener();
            }
        } else {
            presenter.requestToken();
        }
    }

    public final DatabaseReference userExperiencesRef() {
        return !firebaseManager.isLoggedIn() ? null : firebaseManager.getDatabase()
                .child("users").child(firebaseManager.getCurrentUserId())
                .child("experiences");
    }

    public final void openInfoScreen() {
        AppUtils.startActivity(this, PointsInfoActivity.class, null);
    }

    /**
     * Each add method stores both the listener and its reference before attaching, so showLoading
     * can later detach from the same path. If the user is not signed in, the reference is null.
     */
    public final void addExperiencesListener() {
        experiencesListener = new ExperienceEventListener(this);
        experiencesListenerRef = experiencesRef();
        firebaseManager.addEntry(experiencesListenerRef, experiencesListener);
    }

    public final void addUserListener() {
        userListener = new PointsEventListener(this);
        userListenerRef = usersRef();
        // The user node takes a value listener, which receives the whole node. The two experience
        // paths take child listeners, which receive per-entry events.
        firebaseManager.addListener(userListenerRef, userListener);
    }

    public final void addUserExperiencesListener() {
        userExperiencesListener = new PointsHeaderListener(this);
        userExperiencesListenerRef = userExperiencesRef();
        firebaseManager.addEntry(userExperiencesListenerRef, userExperiencesListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results from request codes 3002 or 3003 show the returned
        // "RESULT_MESSAGE" text.
        if (resultCode == RESULT_OK && ((requestCode == 3002) ||
                (requestCode == 3003))) {
            AppUtils.showActivitySnackbar(this, data.getStringExtra("RESULT_MESSAGE"));
        }
    }

    @Override
    public void onBackPressed() {
        Intent upIntent = NavUtils.getParentActivityIntent(this);

        // If up-navigation must rebuild the task, or nothing sits below this screen, the parent
        // stack is recreated with "menu:tab" set to 2. Otherwise it navigates up to the existing
        // parent with a slide animation.
        if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
            upIntent.putExtra("menu:tab", 2);
            TaskStackBuilder builder  = TaskStackBuilder.create(this);
            builder.addNextIntentWithParentStack(upIntent);
            builder.startActivities();
        } else {
            NavUtils.navigateUpTo(this, upIntent);
            overridePendingTransition(R.anim.open_right_main_activity, R.anim.close_right_next_activity);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without access, the user is sent back and all setup is skipped, so adapters,
        // firebaseManager and dataListener stay null.
        if (!presenter.hasAccess()) {
            onBackPressed();
        } else {
            // Calls the base class version, not this class's override, so the loading UI is shown
            // without touching any database listeners.
            super.showLoading();
            setBackgroundColorRes(R.color.gray);

            AnalyticsHelper.getInstance(getApplication()).sendScreenName(getString(R.string
                    .analytics_view_lanmenex_points));

            experiencesAdapter = new ExperiencesAdapter(this);
            experiencesAdapter.setOnItemClickListener(new ExperienceClickListener(this));
            binding.experiencesView.setAdapter(experiencesAdapter);

            tradesAdapter = new ExclusiveTradeAdapter(this);
            tradesAdapter.setOnItemClickListener(new ExclusiveTradeClickListener(this));
            binding.pager.setAdapter(tradesAdapter);
            binding.pager.setClipToPadding(false);

            // Both pagers use the same half-padding page margin. clipToPadding(false) lets
            // neighboring pages show within the padding.
            int margin = getResources().getDimensionPixelSize(R.dimen.default_half_padding);
            binding.pager.setPageMargin(margin);

            tradePointsAdapter = new TradePointsPagerAdapter(this);
            binding.tabPager.setAdapter(tradePointsAdapter);
            binding.tabPager.setClipToPadding(false);

            margin = getResources().getDimensionPixelSize(R.dimen.default_half_padding);
            binding.tabPager.setPageMargin(margin);

            tabTitlePadding = new int[]{binding.tabTitle.getPaddingLeft(),
                    binding.tabTitle.getPaddingTop(), binding.tabTitle.getPaddingRight(),
                    binding.tabTitle.getPaddingBottom()};

            // LIST
            earnPointsAdapter = new EarnPointsAdapter(this);
            // Nested scrolling is disabled and the size is fixed, so the list lays out inside the
            // outer scroll view instead of scrolling itself.
            binding.recyclerView.setLayoutManager(new WrappedLinearLayoutManager(this));
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.addItemDecoration(cardBackgrounds);
            binding.recyclerView.setAdapter(earnPointsAdapter);

            // LISTENERS
            binding.caption.setOnClickListener(new PrizesHistoryClickListener(this));
            binding.balance.setOnClickListener(new PointsTransactionsClickListener(this));
            binding.footer.setOnClickListener(new CodeRedeemClickListener(this));
            binding.hint.setOnClickListener(new RefreshPointsClickListener(this));
            binding.label.setOnClickListener(new InviteFriendsClickListener(this));
            binding.status.setOnClickListener(new DataProtectionClickListener(this));

            firebaseManager = new FirebaseAuthManager();
            // Built here but only used later, when showMessage signs in with a token.
            dataListener = new PointsViewInitializer(this);

            // Loads the model. The database listeners are attached later, when the base class
            // calls hideLoading.
            presenter.loadLanmeNex();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the database listeners.
        showLoading();

        // The decoration is removed before the field is nulled, so the list holds no reference to
        // it.
        binding.recyclerView.removeItemDecoration(cardBackgrounds);

        cardBackgrounds = null;
        dataListener = null;
    }

    @Override
    public void showResendConfirmation() {
        // Only redraws the experience cards; no data is reloaded.
        experiencesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        // Shows the localized "minimum points" title and message in an error dialog.
        final I18nManager i18n = FacebookHelper.getI18nManager(this);
        showErrorDialog(i18n.getLocalizedString(R.string.points_error_minimum_points_title,
                R.string.i18n_points_error_minimum_points_title),
                i18n.getLocalizedString(R.string.points_error_minimum_points_message,
                        R.string.i18n_points_error_minimum_points_message));
    }

    @Override
    public void setupToolbar(final Toolbar toolbar) {
        setToolbarTitle(I18nManager
                .getInstance(this)
                .getLocalizedString(R.string.points_title_message,
                        R.string.i18n_points_title_message));
        setToolbarTitleColor(R.color.white);

        toolbar.inflateMenu(R.menu.points);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(PointsActivity.this);
                onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(new PointsMenuItemListener(this));
    }

    /**
     * Ignores a null token and does not sign in again if already signed in. dataListener receives
     * the sign-in result.
     */
    @Override
    public void showMessage(final String token) {
        if (token != null) {
            if (!firebaseManager.isLoggedIn()) {
                firebaseManager.signInWithToken(token, this, dataListener);
            }
        }
    }

    @Override
    public void openExperience(ExperiencesModel content) {
        // Only the experience's id and title are passed to the next screen.
        AppUtils.startActivityWithSlide(this, ExperiencesActivity.createIntent(this, content.getId
                (), content.getTitle()));
    }

    @Override
    public void showLanmeNexInfo(LanmeNexModel model) {
        // Each section follows the same rule: it is shown only when its list is non-null and
        // non-empty, and otherwise it is hidden, with a fallback label shown where one exists. For
        // example, an empty trade-points list hides tabPager and shows tabLabel.
        final List<ExperiencesModel> experiences = model.getExperiences();

        if (experiences != null && !experiences.isEmpty()) {
            binding.background.setVisibility(View.VISIBLE);
            binding.experiencesView.setVisibility(View.VISIBLE);

            experiencesAdapter.setItems(experiences);
        } else {
            binding.background.setVisibility(View.GONE);
            binding.experiencesView.setVisibility(View.GONE);
        }

        updateSummary(model.getPoints());

        final List<TradePointsModel> tradePoints = model.getTradePoints();

        if (tradePoints != null && !tradePoints.isEmpty()) {
            setVisibilityAll(View.VISIBLE, binding.tabPager);
            setVisibilityAll(View.GONE, binding.tabLabel);

            tradePointsAdapter.items = tradePoints;
            tradePointsAdapter.notifyDataSetChanged();
        } else {
            setVisibilityAll(View.GONE, binding.tabPager);
            setVisibilityAll(View.VISIBLE, binding.tabLabel);
        }

        final List<ExclusiveTradeModel> trades = model.getTrades();

        if (trades != null && !trades.isEmpty()) {
            binding.pager.setVisibility(View.VISIBLE);
            binding.points.setVisibility(View.VISIBLE);
            binding.subtitle.setVisibility(View.VISIBLE);
            // Puts back the padding captured in onCreate, undoing the compact padding set when
            // there were no trades.
            binding.tabTitle.setPadding(tabTitlePadding[0], tabTitlePadding[1],
                    tabTitlePadding[2], tabTitlePadding[3]);
            tradesAdapter.setItems(trades);
        } else {
            binding.pager.setVisibility(View.GONE);
            binding.points.setVisibility(View.GONE);
            binding.subtitle.setVisibility(View.GONE);

            // With no trades, the title keeps only horizontal default padding and loses its
            // vertical padding.
            int margin = getResources().getDimensionPixelOffset(R.dimen.default_padding);
            binding.tabTitle.setPadding(margin, 0, margin, 0);
        }

        final List<EarnPointsModel> earnPoints = model.getEarnPoints();

        if (earnPoints != null && !earnPoints.isEmpty()) {
            setVisibilityAll(View.VISIBLE, binding.recyclerView);
            setVisibilityAll(View.GONE, binding.title);

            earnPointsAdapter.items = earnPoints;
            // A fresh WidthState is created with each new list, so width data from the previous
            // items is not reused.
            earnPointsAdapter.widthState = earnPointsAdapter.new WidthState();
            earnPointsAdapter.notifyDataSetChanged();
        } else {
            setVisibilityAll(View.GONE, binding.recyclerView);
            setVisibilityAll(View.VISIBLE, binding.title);
        }

        // Below the minimum, a lock icon goes in the hint's right slot. Otherwise only that right
        // slot is cleared, and the left, top and bottom drawables are kept.
        if (!model.hasMinimumPoints()) {
            binding.hint.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat
                    .getDrawable(this, R.drawable.ic_locker), null);
        } else {
            final Drawable[] drawables = binding.hint.getCompoundDrawables();
            binding.hint.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1],
                    null, drawables[3]);
        }

        // Called once all sections are filled, after every data update.
        hideContent();
    }

    @Override
    public void openExclusiveTrade(ExclusiveTradeModel content) {
        ExclusiveTradesActivity.start(this, content.getId(), content.getTitle());
    }

    @Override
    public void showPoints(final PointsModel pointsModel) {
        updateSummary(pointsModel);
    }

    /**
     * Applies one visibility value to any number of views. An empty argument list does nothing.
     */
    public final void setVisibilityAll(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void start() {
        // Acts only while the activity is resumed, and then returns to the menu tab.
        if (isResumed()) {
            // The message is built but not used.
            new StringBuilder().append("Session has expired! ").append(PointsActivity.class.getName()).toString();
            openMenuTab();
        }
    }

    /**
     * The layout that inflateContent loads into the content stub.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.points_layout;
    }
}
