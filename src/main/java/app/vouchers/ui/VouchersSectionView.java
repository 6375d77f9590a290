package app.vouchers.ui;

import app.network.callback.BaseView;

/**
 * View of a screen that shows a vouchers section; adds nothing beyond BaseView.
 */
public interface VouchersSectionView extends BaseView {

}
