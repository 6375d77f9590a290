/*
 * Shows a voucher carousel whose loading is driven by the nested VouchersLoader. setupViews reads
 * the exclusive flag from the arguments, and setupData then builds the loader with it.
 * onActivityCreated starts the load. The loader either enqueues the exclusive-vouchers call or
 * runs a timestamp refresh in the background. A VouchersEvent is then handled off the main thread:
 * it is cached to or read from a file and reposted as an OfflineVouchersEvent. The main thread
 * turns that event into showVouchers or handleError. Both handlers filter on the flag, so a
 * regular screen and an exclusive screen can listen at the same time.
 */
package app.vouchers.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.dao.ExclusiveVouchersCallback;
import app.dao.SessionDAO;
import app.dao.VoucherTimestampRefresher;
import app.dao.VouchersDAO;
import app.databinding2.VouchersBinding;
import app.network.callback.Presenter;
import app.network.callback.ToolbarErrorHandlerFragment;
import app.social.facebook.AppUtils;
import app.social.facebook.FileStorage;
import app.vouchers.carousel.CarouselPageListener;
import app.vouchers.carousel.VoucherCarouselAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.OfflineVouchersEvent;
import pt.mcdonalds.android.dao.event.VouchersEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.VoucherListModel;
import pt.mcdonalds.android.dao.model.VoucherModel;
import pt.mcdonalds.android.ui.menu.vouchers.details.VouchersDetailsActivity;

import retrofit2.Call;

/**
 * The vouchers carousel: all vouchers, or with "bundle_only_exclusives" only the club-exclusive
 * ones. A tap on a card opens its details.
 */
public class VouchersFragment extends ToolbarErrorHandlerFragment implements VouchersSectionView,
        VoucherDetailsOpener, VoucherCarouselAdapter.VoucherClickListener {

    public VouchersBinding binding;
    public VouchersLoader presenter;
    public boolean onlyExclusives;

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupViews() {
        Bundle arguments = getArguments();
        // Missing arguments or a missing key both mean the full list.
        onlyExclusives = arguments != null && arguments.getBoolean("bundle_only_exclusives", false);
    }

    @Override
    public void setupData() {
        // This must run after setupViews, because the flag is fixed at construction and chooses
        // both the request and the cache file.
        presenter = new VouchersLoader(getContext(), onlyExclusives);
        presenter.attachView(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_vouchers;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.fragment_vouchers_toolbar;
    }

    @Override
    public View inflateContent(int layoutId) {
        // binding stays null until this inflation, and showVouchers checks for that.
        contentStub.setLayoutResource(layoutId);
        View view = contentStub.inflate();
        binding = VouchersBinding.bind(view);
        return view;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setBackgroundColorRes(R.color.gray);
        // Results reach showVouchers later, through the loader's main-thread handler.
        presenter.loadVouchers();
    }

    /**
     * Every load replaces the carousel; an empty list shows the empty state.
     */
    public void showVouchers(List<VoucherModel> vouchers) {
        // A result that arrives while no content is bound is dropped.
        if (binding == null) {
            return;
        }
        if (vouchers == null || vouchers.isEmpty()) {
            // The empty state is shown without building an adapter for zero pages.
            updateEmptyError(false);
            return;
        }
        final ViewPager pager = binding.viewPager;
        VoucherCarouselAdapter adapter = new VoucherCarouselAdapter(getContext(), vouchers, this);
        int pagePeek = getResources().getDimensionPixelSize(R.dimen.vouchers_pager_peek);
        // The side padding lets neighbouring cards peek into view.
        pager.setPadding(pagePeek, 0, pagePeek, 0);
        // With clipToPadding off, the pager draws the neighbouring pages into its padding instead
        // of leaving the padding blank.
        pager.setClipToPadding(false);
        pager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.vouchers_horizontal_divider_margin));
        pager.setPageTransformer(false, new CarouselPageListener(pager, adapter));
        pager.setAdapter(adapter);
        setContentState(false);
    }

    @Override
    public void openVoucherDetails(VoucherModel voucher) {
        Bundle bundle = new Bundle();
        // The details screen receives the voucher as a Parcelable under bundle_voucher.
        bundle.putParcelable("bundle_voucher", voucher);
        AppUtils.startActivity(getActivity(), VouchersDetailsActivity.class, bundle);
    }

    /**
     * Fetches the vouchers and keeps the last list in a file, which is shown again when the server
     * reports no change.
     */
    public static class VouchersLoader extends UserVouchersAccess<VouchersFragment> {

        public final boolean onlyExclusives;
        public VouchersDAO vouchersDao;

        public VouchersLoader(Context context, boolean onlyExclusives) {
            super(context);
            this.onlyExclusives = onlyExclusives;
            vouchersDao = new VouchersDAO(context);
        }

        public final String fileName() {
            // Separate files keep the two caches apart. A not-modified reply for one list
            // therefore never brings back the other list.
            return onlyExclusives ? "vouchers_exclusive_list" : "vouchers_list";
        }

        /**
         * The regular list is asked with its stored Last-Modified time; the exclusive list always
         * in full.
         */
        public void loadVouchers() {
            String token = SessionDAO.getAccessToken(getContext());
            if (onlyExclusives) {
                Call<BaseResponse<VoucherListModel>> call = vouchersDao.getApi().getExclusiveVouchers(null, token);
                call.enqueue(new ExclusiveVouchersCallback(vouchersDao, call));
                // The call is kept in the DAO's list so that destroy can cancel it through
                // cancelCalls.
                vouchersDao.calls.add(call);
            } else {
                // AsyncTask.execute runs the refresher on AsyncTask's serial background executor,
                // which keeps its work off the main thread.
                AsyncTask.execute(new VoucherTimestampRefresher(vouchersDao, token));
            }
        }

        /**
         * Off the main thread: the list is saved, or on "not modified" read back from the file, and
         * handed on as an OfflineVouchersEvent.
         */
        @Subscribe(threadMode = ThreadMode.ASYNC)
        public void onEvent(VouchersEvent event) {
            // Answers for the other list belong to another screen.
            if (event.isOnlyExclusives() != onlyExclusives) {
                return;
            }
            Context context = getContext();
            // A failure is passed on before the context check, so the screen still hears about it
            // when the context is gone.
            if (!event.isSuccess()) {
                EventBus.getDefault().post(new OfflineVouchersEvent(event.getError(), onlyExclusives));
                return;
            }
            // Without a context the file can be neither written nor read, so a successful answer
            // is dropped and nothing is posted.
            if (context == null) {
                return;
            }
            List<VoucherModel> vouchers = event.getVouchers();
            if (vouchers != null) {
                // Wrapping the list in a new ArrayList means the object written is always an
                // ArrayList, whatever list type the event holds.
                FileStorage.saveObject(context, fileName(), new ArrayList<>(vouchers));
            } else {
                // Not modified: the list saved last time is shown again.
                vouchers = FileStorage.loadObject(context, fileName());
            }
            // If the list is null at this point, showVouchers shows the empty state.
            EventBus.getDefault().post(new OfflineVouchersEvent(vouchers, onlyExclusives));
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(OfflineVouchersEvent event) {
            // Same filter as in the handler above: only the list this screen asked for is handled.
            if (event.isOnlyExclusives() != onlyExclusives) {
                return;
            }
            if (!event.isSuccess()) {
                handleError(event.getError());
                return;
            }
            view.showVouchers(event.getVouchers());
        }

        @Override
        public void destroy() {
            super.destroy();
            // Requests still pending from loadVouchers are cancelled once the presenter is
            // destroyed.
            vouchersDao.cancelCalls();
        }
    }
}
