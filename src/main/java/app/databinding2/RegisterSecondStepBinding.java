/*
 * Abstract binding for the second registration step: a form inside a scroll view. The form has
 * name, email, guardian email, password and redeem-code inputs, three birthdate spinners, a
 * consent text, a register button and a stub for a warning layout. bind connects it to an already
 * inflated activity_register_second_step view.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.CustomTextInputLayout;
import pt.mcdonalds.android.widget.HintSpinner;
import pt.mcdonalds.android.widget.LoadingTextView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class RegisterSecondStepBinding extends ViewDataBinding {

    /**
     * This is a plain View, not a widget subclass. The subclass fills it from slot 18.
     */
    @NonNull
    public final View focusHolder;
    @NonNull
    public final TPFontableTextView allowUseOfInfo;
    @NonNull
    public final HintSpinner birthdateDay;
    @NonNull
    public final TPFontableTextView birthdateLabel;
    @NonNull
    public final HintSpinner birthdateMonth;
    @NonNull
    public final HintSpinner birthdateYear;
    @NonNull
    public final LoadingTextView registerButton;
    @NonNull
    public final CustomTextInputLayout emailInput;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final CustomTextInputLayout guardianEmailInput;
    @NonNull
    public final CustomTextInputLayout nameInput;
    @NonNull
    public final CustomTextInputLayout passwordInput;
    @NonNull
    public final CustomTextInputLayout redeemCodeInput;
    /**
     * Wraps the ViewStub, so the warning layout exists only after the stub is inflated. Until then
     * the proxy's binding is null.
     */
    @NonNull
    public final ViewStubProxy warningStub;

    /**
     * The subclass call fixes the parameter order. Several parameter names end in Layout or Proxy
     * while the matching fields drop that suffix; for example, nameInputLayout becomes nameInput.
     */
    public RegisterSecondStepBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull View focusHolder, @NonNull RelativeLayout allowSendButtonGroup, @NonNull TPFontableTextView allowUseOfInfo
            , @NonNull RelativeLayout birthdate, @NonNull HintSpinner birthdateDay, @NonNull TPFontableTextView birthdateLabel, @NonNull HintSpinner birthdateMonth, @NonNull HintSpinner birthdateYear, @NonNull Space bottomSpace, @NonNull LoadingTextView registerButton
            , @NonNull CustomTextInputLayout emailInput, @NonNull NestedScrollView scrollView, @NonNull CustomTextInputLayout guardianEmailInput, @NonNull LinearLayout registerInputsContainer, @NonNull CustomTextInputLayout nameInputLayout, @NonNull CustomTextInputLayout passwordInputLayout, @NonNull TPFontableTextView passwordComplexityRequirements, @NonNull CustomTextInputLayout redeemCodeInputLayout
            , @NonNull ViewStubProxy warningStubProxy
    ) {
        super(bindingComponent, root, localFieldCount);
        this.focusHolder = focusHolder;
        this.allowUseOfInfo = allowUseOfInfo;
        this.birthdateDay = birthdateDay;
        this.birthdateLabel = birthdateLabel;
        this.birthdateMonth = birthdateMonth;
        this.birthdateYear = birthdateYear;
        this.registerButton = registerButton;
        this.emailInput = emailInput;
        this.scrollView = scrollView;
        this.guardianEmailInput = guardianEmailInput;
        this.nameInput = nameInputLayout;
        this.passwordInput = passwordInputLayout;
        this.redeemCodeInput = redeemCodeInputLayout;
        this.warningStub = warningStubProxy;
    }

    /**
     * Looks up the binding for an existing view tree through the default component and the
     * activity_register_second_step layout id. The cast requires that layout's generated binding
     * to extend this class.
     */
    @NonNull
    public static RegisterSecondStepBinding bind(@NonNull View root) {
        return (RegisterSecondStepBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root, R.layout.activity_register_second_step);
    }
}
