/*
 * Shows a dialog with a circular seek bar for choosing the hour a restaurant filter's
 * opening-until value should reach, and reports the result when the dialog is dismissed. The
 * filters model comes in through the arguments bundle and is read in setupViews. It is normalised
 * in onActivityCreated and then handed to the presenter, which posts either an update or a cancel
 * event depending on filtersApplied. Bar position and clock hour are linked by hour = (position +
 * 20) mod 24, so position 0 is hour 20.
 */
package app.restaurants.filters;

import androidx.databinding.DataBindingUtil;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.databinding2.CircularSeekBarBinding;
import app.network.callback.BasePresenterActivity;
import app.network.callback.Presenter;
import app.social.facebook.FacebookHelper;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.UserFiltersModel;

public class FilterSliderDialogFragment extends BasePresenterActivity implements FiltersListView {

    /**
     * Key under which newInstance stores the filters and setupViews reads them back.
     */
    private static final String KEY_BUNDLE_FILTERS = "SliderDialogFragment:FILTERS";

    public CircularSeekBarBinding binding;

    public UserFiltersModel filters;

    public FilterSliderPresenter presenter;

    /**
     * Starts false; onDismiss posts an update only when it is true, otherwise a cancellation.
     */
    public boolean filtersApplied;

    /**
     * The filters travel in the arguments bundle, which the framework keeps when the fragment is
     * re-created.
     */
    public static FilterSliderDialogFragment newInstance(UserFiltersModel filters) {

        Bundle args = new Bundle();
        args.putParcelable(FilterSliderDialogFragment.KEY_BUNDLE_FILTERS, filters);

        FilterSliderDialogFragment fragment = new FilterSliderDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void start() {
        // Do nothing
    }

    @Override
    public void setupViews() {
        Bundle arguments = getArguments();
        // Fails fast when the bundle is missing or lacks the filters, since onActivityCreated
        // dereferences filters straight away.
        if (arguments == null || arguments.isEmpty()) {
            throw new IllegalArgumentException("Bundle must not be empty!");
        } else if (!arguments.containsKey(KEY_BUNDLE_FILTERS)) {
            throw new IllegalArgumentException("Bundle must have the filters to be showed.");
        }

        filters = arguments.getParcelable(KEY_BUNDLE_FILTERS);

    }

    @Override
    public void setupData() {
        // onDismiss calls this presenter, so it must exist before the dialog can be dismissed.
        presenter = new FilterSliderPresenter(getContext());
        presenter.attachView(this);
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void stop() {
        // Do nothing
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        filters.setOpeningUntilSelected();

        // Set onClickCallbacks
        binding.dialogControlButtons.saveButton.setOnClickListener(new DialogConfirmClickListener(this));
        binding.dialogControlButtons.cancelButton.setOnClickListener(new DialogDismissClickListener(this));

        // Circular SeekBar Listeners
        binding.circularSeekBar.setOnSeekBarChangeListener(new OpeningUntilSeekBarListener(this));

        // Set initial value
        int previousValue = (filters.getOpeningUntil() < 0 || filters.getOpeningUntil() < 0) ? 0 :
                filters.getOpeningUntil() < 20 ? filters.getOpeningUntil() + 4 : filters.getOpeningUntil() - 20;
        // previousValue is the bar position: a negative stored hour maps to 0, hours below 20
        // shift up by 4, and hours of 20 or more shift down by 20. For example, hour 22 gives
        // position 2 and hour 3 gives 7. toHourOffset turns the position back into a clock hour,
        // so 2 gives 22 and 7 gives 3, and a negative hour ends up stored as 20.
        int hour = this.toHourOffset(previousValue);
        // Writes the normalised hour back so the model matches what the bar and label show.
        filters.setOpeningUntil(hour);
        binding.circularSeekBar.setProgress(previousValue);
        updateTimeLabel(hour);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the dialog's title bar; this must happen before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with data binding without attaching to the container; the binding is kept for
        // onActivityCreated and updateTimeLabel.
        this.binding = (CircularSeekBarBinding) DataBindingUtil.inflate(inflater, R.layout.filter_slider, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Post the filter update or its cancellation
        if (this.filtersApplied) {
            presenter.postFiltersUpdate(this.filters);
        } else {
            presenter.postFiltersCancel();
        }
    }

    /**
     * Adds 20 and wraps once at 24, and the int cast drops any fraction, so 3.7 gives 23 and 5.0
     * gives 1.
     */
    public final int toHourOffset(float sliderHour) {
        int sum = (int) (sliderHour + 20.0f);
        return sum >= 24 ? sum - 24 : sum;
    }

    /**
     * Fills a format resource with the hour and appends the localized unit string. The span runs
     * from the length minus the unit's length to the end, so only the unit is shrunk to 32.5
     * percent.
     */
    public final void updateTimeLabel(int hour) {

        SpannableStringBuilder textBuilder = new SpannableStringBuilder(String.format(getString(R.string.fragment_filter_slider_time_format),
                hour));

        // The label is only replaced when the formatted text is non-empty; otherwise the previous
        // text stays.
        if (!TextUtils.isEmpty(textBuilder)) {
            String ampm = FacebookHelper.getI18nManager(getContext())
                    .getLocalizedString(R.string.fragment_filter_slider_time_unit, R.string.i18n_fragment_filter_slider_time_unit);

            textBuilder.append(ampm);

            textBuilder.setSpan(new RelativeSizeSpan(0.325f), textBuilder.length() - ampm.length(),
                    textBuilder.length(), 0);
            binding.circularSeekBarTime.setText(textBuilder);
        }

    }
}
