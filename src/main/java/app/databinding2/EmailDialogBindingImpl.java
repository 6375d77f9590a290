/*
 * Concrete binding for the email dialog. A 10-slot mapBindings pass puts the root and footer in
 * slots 0 and 1, the included button-row binding in slot 2 and the views found by id in slots 3 to
 * 9. Every rebind request fans out to the included buttons, and executeBindings also runs the
 * content stub's binding once that stub has been inflated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.CustomTextInputLayout;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class EmailDialogBindingImpl extends EmailDialogBinding  {

  public static final IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  static {
    includes = new IncludedLayouts(10);
    // The include sits inside the view in slot 1 (the footer), and its dialog_control_buttons
    // binding is created into slot 2, which the constructor casts to CodeLayoutBinding.
    includes.setIncludes(1, new String[]{"dialog_control_buttons"},
        new int[]{2}, new int[]{R.layout.dialog_control_buttons});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.shared_warning_dialog_top_image, 3);
    viewsWithIds.put(R.id.shared_warning_dialog_top_title_text, 4);
    viewsWithIds.put(R.id.shared_warning_dialog_top_text, 5);
    viewsWithIds.put(R.id.dialog_input_email_top_divider, 6);
    viewsWithIds.put(R.id.dialog_input_email, 7);
    viewsWithIds.put(R.id.dialog_input_email_bottom_divider, 8);
    viewsWithIds.put(R.id.shared_warning_dialog_bottom_stub, 9);
  }

  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final RelativeLayout root;
  @NonNull
  public final LinearLayout footer;

  public EmailDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }

  private EmailDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 9 holds the raw ViewStub, which is wrapped here in a ViewStubProxy so its later
    // inflation can be tracked.
    super(bindingComponent, root, 1, (CustomTextInputLayout) bindings[7], (View) bindings[8],
        (View) bindings[6], new ViewStubProxy((ViewStub) bindings[9]), (CodeLayoutBinding) bindings[2],
        (ImageView) bindings[3], (TPFontableTextView) bindings[5], (TPFontableTextView) bindings[4]);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.footer = (LinearLayout) bindings[1];
    this.footer.setTag(null);

    // Linking the proxy to this binding means the stub's binding is created with this binding's
    // component when the stub inflates, and getBinding in executeBindings can then return it.
    contentStub.setContainingBinding(this);
    // root here is the constructor parameter, which shadows the field assigned above.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // A full invalidation sets only bit 0x2 here; the included buttons keep their own flags,
          // which buttons.invalidateAll resets next.
          dirtyFlags = 0x2L;
    }
    buttons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending rebind in the included buttons counts as pending for the whole dialog.
    if (buttons.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(buttons);
    // the stub only has a binding once it has been inflated
    ViewDataBinding stubBinding = contentStub.getBinding();
    if (stubBinding != null) {
      ViewDataBinding.executeBindingsOn(stubBinding);
    }
  }
}
