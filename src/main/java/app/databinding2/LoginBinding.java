/*
 * Abstract binding for the login layout. It holds the header image, the toolbar, two
 * CustomTextInputLayout fields for username and password, and five button views: two
 * LoadingTextView and three text views. A concrete subclass supplies the mapped views through the
 * constructor, and callers read them through the public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.android.widget.CustomTextInputLayout;
import pt.mcdonalds.android.widget.LoadingTextView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class LoginBinding extends ViewDataBinding {
    public final ImageView barImage;
    public final TPFontableTextView createAccountButton;
    public final LoadingTextView enterButton;
    public final LoadingTextView facebookButton;
    public final CustomTextInputLayout passwordLayout;
    public final TPFontableTextView recoverPasswordButton;
    public final TPFontableTextView termsButton;
    public final Toolbar toolbar;
    public final CustomTextInputLayout usernameLayout;

    /**
     * The concrete subclass passes its bindings slots by position in this parameter order, so
     * reordering these parameters without changing it attaches views to the wrong fields or fails
     * a cast. Two views of the same type, such as the two CustomTextInputLayout arguments, would
     * be swapped with no error at all.
     */
    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView barImage, TPFontableTextView createAccountButton, LoadingTextView enterButton, LoadingTextView facebookButton, CustomTextInputLayout passwordLayout, TPFontableTextView recoverPasswordButton, TPFontableTextView termsButton, ImageView topImage, CustomTextInputLayout usernameLayout, Toolbar toolbar, FrameLayout toolbarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barImage = barImage;
        this.createAccountButton = createAccountButton;
        this.enterButton = enterButton;
        this.facebookButton = facebookButton;
        this.passwordLayout = passwordLayout;
        this.recoverPasswordButton = recoverPasswordButton;
        this.termsButton = termsButton;
        this.toolbar = toolbar;
        this.usernameLayout = usernameLayout;
    }
}
