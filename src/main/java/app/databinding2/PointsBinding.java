/*
 * Concrete binding for a profile-info layout with points, a QR code image, a user number and
 * vouchers. Twelve view ids map to slots 1 to 12, and the constructor casts all thirteen slots
 * into the base class fields. dirtyFlags records pending work: invalidateAll sets it and requests
 * a rebind, hasPendingBindings reads it, and executeBindings clears it without updating views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class PointsBinding extends LanmeNexProfileInfoBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.points, 1);
        VIEW_IDS.put(R.id.green_arrow, 2);
        VIEW_IDS.put(R.id.points_counter, 3);
        // Slot 4 takes its text id from another package's R class, while every other entry uses
        // the app's R.
        VIEW_IDS.put(com.facebook.R.id.text, 4);
        VIEW_IDS.put(R.id.lanmenex_qrcode, 5);
        VIEW_IDS.put(R.id.user_number, 6);
        VIEW_IDS.put(R.id.refresh_screen, 7);
        VIEW_IDS.put(R.id.bottom_divider, 8);
        VIEW_IDS.put(R.id.vouchers, 9);
        VIEW_IDS.put(R.id.exclusive_vouchers_label, 10);
        VIEW_IDS.put(R.id.yellow_arrow, 11);
        VIEW_IDS.put(R.id.exclusive_vouchers_counter, 12);
    }

    // The layout's views are mapped once and handed to the constructor below.
    public PointsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 13 slots: the root at 0 plus the twelve ids above; adding an id means raising this
        // count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, INCLUDES, VIEW_IDS));
    }

    private PointsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Arguments follow the base parameter order rather than slot order; for example, the
        // bottom divider (slot 8) is first and the root profile-info layout (slot 0) is seventh.
        super(bindingComponent, view, 0, (View) /* bottomDivider_0 */objects[8], (TPFontableTextView) /* exclusiveVouchersCounter_1 */objects[12], (TPFontableTextView) /* exclusiveVouchersLabel_2 */objects[10], (ImageView) /* greenArrow_3 */objects[2], (ImageView) /* lanmenexQrcode_4 */objects[5], (RelativeLayout) /* points_5 */objects[1], (RelativeLayout) /* profileInfoLayout_6 */objects[0], (TPFontableTextView) /* pointsCounter_7 */objects[3], (TPFontableTextView) /* refreshScreen_8 */objects[7], (TPFontableTextView) /* text_9 */objects[4], (TPFontableTextView) /* userNumber_10 */objects[6], (RelativeLayout) /* vouchers_11 */objects[9], (ImageView) /* yellowArrow_12 */objects[11]);
        // -1 marks every bit dirty until invalidateAll replaces it with 1.
        this.dirtyFlags = -1;
        // Clears the root's plain tag once mapping is done.
        this.profileInfoLayout.setTag(null);
        // Registers this binding on the root under the library's dataBinding tag so the library
        // can find it from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view value is set here.
            this.dirtyFlags = 0;
        }
    }
}
