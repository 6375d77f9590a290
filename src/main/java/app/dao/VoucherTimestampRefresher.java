/*
 * Copies the regular vouchers timestamp from the shared_vouchers_list preferences into the DAO's
 * lastModified field, then fetches vouchers with that timestamp and the given key as the voucher
 * id. When the context is gone, the timestamp sent is null.
 */
package app.dao;

import android.content.Context;

public class VoucherTimestampRefresher implements Runnable {

    public final VouchersDAO voucherDao;
    public final String voucherKey;

    public VoucherTimestampRefresher(VouchersDAO voucherDao, String voucherKey) {
        this.voucherDao = voucherDao;
        this.voucherKey = voucherKey;
    }

    @Override
    public void run() {
        Context context = voucherDao.contextRef.get();

        String ifModifiedSince = null;
        if (context != null) {
            ifModifiedSince = context.getSharedPreferences("shared_vouchers_list", Context.MODE_PRIVATE)
                    .getString("LAST_MODIFIED_TIMESTAMP_REGULAR", null);

        }
        voucherDao.lastModified = ifModifiedSince;
        voucherDao.fetchVouchers(voucherDao.lastModified, voucherKey);
    }
}
