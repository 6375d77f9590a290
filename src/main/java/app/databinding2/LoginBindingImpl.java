/*
 * Concrete binding for the login layout. mapBindings fills a twelve-slot array: slot 0 is the root
 * RelativeLayout, and slots 1 to 11 are the views with ids in viewIdsMap. The private constructor
 * passes those slots to LoginBinding by position, registers the binding on the root, and schedules
 * a first rebind, which only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.CustomTextInputLayout;
import pt.mcdonalds.android.widget.LoadingTextView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class LoginBindingImpl extends LoginBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id gets a fixed slot. For example, login_username_edit_text maps to 6, so bindings[6]
     * is cast to CustomTextInputLayout and stored as usernameLayout.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.login_back_image, 1);
        viewIdsMap.put(R.id.toolbar_container, 2);
        viewIdsMap.put(R.id.toolbar, 3);
        viewIdsMap.put(R.id.login_top_image, 4);
        viewIdsMap.put(R.id.login_facebook_button, 5);
        viewIdsMap.put(R.id.login_username_edit_text, 6);
        viewIdsMap.put(R.id.login_password_edit_text, 7);
        viewIdsMap.put(R.id.login_enter_button, 8);
        viewIdsMap.put(R.id.login_create_account_button, 9);
        viewIdsMap.put(R.id.login_recover_password_button, 10);
        viewIdsMap.put(R.id.login_terms_button, 11);
    }

    public final RelativeLayout rootLayout;

    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdsMap));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are ordered by LoginBinding's parameters, not by index. bindings[9]
        // (login_create_account_button) comes second because createAccountButton is the second
        // parameter, and bindings[2] (toolbar_container) comes last as the FrameLayout argument.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TPFontableTextView) bindings[9]
            , (LoadingTextView) bindings[8]
            , (LoadingTextView) bindings[5]
            , (CustomTextInputLayout) bindings[7]
            , (TPFontableTextView) bindings[10]
            , (TPFontableTextView) bindings[11]
            , (ImageView) bindings[4]
            , (CustomTextInputLayout) bindings[6]
            , (Toolbar) bindings[3]
            , (FrameLayout) bindings[2]
            );
        // The root in slot 0 must be a RelativeLayout for this cast to succeed.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Its tag was only needed by mapBindings and is reset to null.
        this.rootLayout.setTag(null);
        // Registers this binding on the root so DataBindingUtil returns this instance for that
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
