/*
 * Wraps a custom edit text in a material text input layout. The inner field expands (bottom
 * gravity, extra top padding, full height) while focused or filled, and collapses back when empty
 * and unfocused. Errors are drawn on the edit text with an icon, and the floating label turns red
 * or green through reflection. The password toggle shows only while a password field is focused,
 * non-empty and error-free. The listeners are added in onAttachedToWindow and removed in
 * onDetachedFromWindow, and the error and text are kept across state saves by SavedState.
 */
package pt.mcdonalds.android.widget;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import base.core.ui.Styleables;

import app.i18n.I18nManager;

import app.social.facebook.AppUtils;

import pt.mcdonalds.R;

public class CustomTextInputLayout extends TextInputLayout {
    /**
     * Clears any shown error as soon as the user types; it is registered on attach and removed on
     * detach.
     */
    public TextWatcher mOnTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // hasError reads the error from the edit text, so the clearing path only runs when an
            // error is actually shown, not on every keystroke.
            if (hasError()) {
                setError(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Non-null only while a password-type field is attached; the same instance is kept so detach
     * can remove exactly what attach added.
     */
    public TextWatcher mOnPasswordTextChangedListener;

    /**
     * Caller's listener, captured by the overridden setOnFocusChangeListener; it is always invoked
     * last, after the layout changes below.
     */
    public OnFocusChangeListener mOutsideFocusChangeListener;

    /**
     * Installed on both the edit text and the layout. Losing focus while the field holds text
     * keeps it expanded, so a filled field never collapses over its content.
     */
    public OnFocusChangeListener mOnFocusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            EditText editText = getEditText();
            if (editText == null) {
                return;
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editText.getLayoutParams();
            if (hasFocus) {
                AppUtils.showKeyboard(editText);
                editText.setGravity(Gravity.BOTTOM);
                editText.setPadding(editText.getPaddingLeft(), mFloatingHintPaddingBottom, editText.getPaddingRight(), editText.getPaddingBottom());
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (TextUtils.isEmpty(editText.getText())) {
                editText.setGravity(Gravity.TOP);
                editText.setPadding(editText.getPaddingLeft(), 0, editText.getPaddingRight(), editText.getPaddingBottom());
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // mWasErrorEnabled is snapshotted by setError; when the error-enabled state has
            // changed since then, the flag is flipped and the label is recoloured red (error) or
            // green (no error).
            if (mWasErrorEnabled != isErrorEnabled()) {
                mWasErrorEnabled = !mWasErrorEnabled;
                setUpperHintColor(ContextCompat.getColor(getContext(), isErrorEnabled() ? R.color.red : R.color.green));
            }
            editText.setLayoutParams(params);
            // The toggle needs all three: focus, some text and no error.
            setPasswordToggleVisibility(hasFocus && !TextUtils.isEmpty(editText.getText()) && !hasError());
            if (mOutsideFocusChangeListener != null) {
                mOutsideFocusChangeListener.onFocusChange(view, hasFocus);
            }
        }
    };

    public int mainHintTextFontResId;
    public float mainHintTextSize;

    /**
     * isErrorEnabled() as it was when setError last ran; the focus listener compares against it.
     */
    public boolean mWasErrorEnabled;

    /**
     * From styled attribute 0, defaulting to true; false blocks focus for the children and makes
     * the layout swallow touches.
     */
    public boolean mIsEditable = true;
    /**
     * Top padding, in pixels, given to the edit text while the hint floats above it.
     */
    public int mFloatingHintPaddingBottom;

    /**
     * The edit text's own size in pixels, kept so addView can restore it after a temporary swap.
     */
    public float editTextSize;

    public CustomTextInputLayout(Context context) {
        this(context, null);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mFloatingHintPaddingBottom = getResources().getDimensionPixelSize(R.dimen.text_view_input_floating_hint_padding_bottom);
        // Attribute indexes used below: 0 is editable, 1 is the i18n hint key, 2 is the hint font
        // string resource and 3 is the hint text size.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CustomTextInputLayout);
        if (a != null) {
            mIsEditable = a.getBoolean(0, true);
            mainHintTextFontResId = a.getResourceId(2, 0);
            // Stored in pixels; 0 means unset, and addView then skips the size swap.
            mainHintTextSize = a.getDimensionPixelSize(3, 0);
            String hintKey = a.getString(1);
            if (!TextUtils.isEmpty(hintKey)) {
                setI18nHint(hintKey);
            }
            a.recycle();
        }
        // Clickable in every case, but a non-editable layout blocks descendant focus, so the edit
        // text cannot take focus or show the keyboard.
        setClickable(true);
        setFocusable(mIsEditable);
        setFocusableInTouchMode(mIsEditable);
        setDescendantFocusability(mIsEditable ? FOCUS_AFTER_DESCENDANTS : FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Masks against the visible-password variation bits (0x90), so a plain password type also
     * matches: 0x81 & 0x90 = 0x80, which is above zero.
     */
    private boolean isPasswordInputType(EditText editText) {
        return editText != null
                && (editText.getInputType() & InputType.TYPE_CLASS_TEXT) > 0
                && (editText.getInputType() & InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) > 0;
    }

    private void addPasswordTextChangedListener() {
        EditText editText = getEditText();
        if (isPasswordInputType(editText)) {
            mOnPasswordTextChangedListener = getOnPasswordTextChangedListener();
            editText.addTextChangedListener(mOnPasswordTextChangedListener);
        }
    }

    private void removePasswordTextChangedListener() {
        EditText editText = getEditText();
        if (editText != null) {
            editText.removeTextChangedListener(mOnPasswordTextChangedListener);
            mOnPasswordTextChangedListener = null;
        }
    }

    /**
     * Creates a new watcher on each call. It updates the toggle only while the field is focused,
     * and unlike the focus listener it ignores the error state.
     */
    private TextWatcher getOnPasswordTextChangedListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditText editText = getEditText();
                if (editText != null && editText.hasFocus()) {
                    setPasswordToggleVisibility(!TextUtils.isEmpty(s));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * Applies the expanded or collapsed layout for the incoming text before setting it, so a
     * programmatically filled field looks the same as one the user typed into.
     */
    public void setText(CharSequence text) {
        EditText editText = getEditText();
        if (editText == null) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editText.getLayoutParams();
        if (!TextUtils.isEmpty(text)) {
            editText.setGravity(Gravity.BOTTOM);
            editText.setPadding(editText.getPaddingLeft(), mFloatingHintPaddingBottom, editText.getPaddingRight(), editText.getPaddingBottom());
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        } else {
            editText.setGravity(Gravity.TOP);
            editText.setPadding(editText.getPaddingLeft(), 0, editText.getPaddingRight(), editText.getPaddingBottom());
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        }
        editText.setLayoutParams(params);
        editText.setText(text);
    }

    /**
     * The error is read from the edit text, not the layout, so it matches what the private
     * setError placed there.
     */
    @Override
    public CharSequence getError() {
        CleanableEditText editText = getEditText();
        if (editText == null) {
            return null;
        }
        return editText.getError();
    }

    public Editable getText() {
        EditText editText = getEditText();
        if (editText == null) {
            return null;
        }
        return editText.getText();
    }

    public float getMainHintTextSize() {
        return mainHintTextSize;
    }

    /**
     * Every edit text placed in this layout must be a CleanableEditText, or this cast throws
     * ClassCastException.
     */
    @Override
    public CleanableEditText getEditText() {
        return (CleanableEditText) super.getEditText();
    }

    /**
     * Does not register with View. The view-level listener stays mOnFocusChangeListener, which
     * forwards to this one.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        mOutsideFocusChangeListener = l;
    }

    /**
     * A password field with an error gets default_padding on the right; every other case gets the
     * minimum padding.
     */
    private int getEditTextPaddingRight(EditText editText) {
        int padding;
        if (isPasswordInputType(editText) && hasError()) {
            padding = getResources().getDimensionPixelSize(R.dimen.default_padding);
        } else {
            padding = getResources().getDimensionPixelSize(R.dimen.text_view_input_min_padding_right);
        }
        return padding;
    }

    /**
     * Records the previous error-enabled state before changing it. Null or empty text disables the
     * error area and clears the icon.
     */
    @Override
    public void setError(CharSequence error) {
        mWasErrorEnabled = isErrorEnabled();
        if (!TextUtils.isEmpty(error)) {
            setErrorEnabled(true);
            setError(error, R.drawable.ic_text_input_error);
        } else {
            setErrorEnabled(false);
            setError(null, 0);
        }
    }

    private void setPasswordToggleVisibility(boolean visible) {
        EditText editText = getEditText();
        if (isPasswordInputType(editText)) {
            setPasswordVisibilityToggleEnabled(visible);
        }
    }

    /**
     * Only non-empty text with a positive drawable id takes the error path; anything else restores
     * the normal hint style and the green label.
     */
    private void setError(CharSequence error, int errorDrawableResId) {
        CleanableEditText editText = getEditText();
        if (editText == null) {
            return;
        }
        if (!TextUtils.isEmpty(error) && errorDrawableResId > 0) {
            Drawable errorDrawable = ContextCompat.getDrawable(getContext(), errorDrawableResId);
            // TextView.setError with a drawable needs the drawable's bounds already set, so they
            // are sized to its intrinsic width and height.
            errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
            setHintTextAppearance(R.style.ThemeTextInputLayout_TextAppearance_Hint_Error);
            editText.setError(error, errorDrawable);
            setUpperHintColor(ContextCompat.getColor(getContext(), R.color.red));
        } else {
            setHintTextAppearance(R.style.ThemeTextInputLayout_TextAppearance_Hint);
            editText.setError(null, null);
            setUpperHintColor(ContextCompat.getColor(getContext(), R.color.green));
        }
        // Runs after the error is set, because the right padding depends on hasError.
        editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), getEditTextPaddingRight(editText), editText.getPaddingBottom());
        // Reapplied after the hint appearance change on both paths.
        setTypeface(createTypeface(mainHintTextFontResId));
    }

    private boolean hasError() {
        return !TextUtils.isEmpty(getError());
    }

    public void setOnErrorClickListener(CleanableEditText.OnErrorClickListener listener) {
        CleanableEditText editText = getEditText();
        if (editText == null) {
            return;
        }
        editText.setOnErrorClickListener(listener);
    }

    /**
     * Returns null for an id of 0 or less; otherwise the asset path is "fonts/" followed by the
     * string resource value.
     */
    private Typeface createTypeface(int fontResourceId) {
        if (fontResourceId <= 0) {
            return null;
        }
        return Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getContext().getString(fontResourceId));
    }

    private void setUpperHintColor(int color) {
        // Replaces the superclass's private hint colour via reflection and refreshes the label
        try {
            Field hintColorField = getClass().getSuperclass().getDeclaredField("mDefaultTextColor");
            hintColorField.setAccessible(true);
            // A single empty state set matches every view state, so the label shows this colour
            // whatever state the view is in.
            int[][] states = new int[][]{new int[]{}};
            int[] colors = new int[]{color};
            ColorStateList myList = new ColorStateList(states, colors);
            hintColorField.set(this, myList);
            Method updateLabelMethod = getClass().getSuperclass().getDeclaredMethod("updateLabelState", boolean.class);
            updateLabelMethod.setAccessible(true);
            // If the field or method is not found, the exception is ignored and the label keeps
            // its current colour.
            updateLabelMethod.invoke(this, true);
        } catch (Exception e) {
            // No implementation needed
        }
    }

    /**
     * Converts sp to pixels with the display metrics, so 14sp at a scale of 2 gives 28px. It
     * throws once an edit text exists because addView only reads the size while the child is being
     * added.
     */
    public void setMainHintTextSize(float mainHintTextSize) {
        if (getEditText() != null) {
            throw new IllegalStateException("Hint text size must be set before EditText is added");
        }
        this.mainHintTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mainHintTextSize, getResources().getDisplayMetrics());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without an edit text nothing is registered, and detach returns the same way.
        CleanableEditText editText = getEditText();
        if (editText == null) {
            return;
        }
        editText.setOnFocusChangeListener(mOnFocusChangeListener);
        editText.addTextChangedListener(mOnTextChangedListener);
        // The super call is needed because this class's override only stores an outside listener.
        super.setOnFocusChangeListener(mOnFocusChangeListener);
        addPasswordTextChangedListener();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CleanableEditText editText = getEditText();
        if (editText == null) {
            return;
        }
        editText.setOnFocusChangeListener(null);
        editText.removeTextChangedListener(mOnTextChangedListener);
        super.setOnFocusChangeListener(null);
        removePasswordTextChangedListener();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When not editable, every touch is intercepted so the child never receives it.
        return !mIsEditable || super.onInterceptTouchEvent(ev);
    }

    /**
     * The hint is set only when the key is present in the i18n map with a non-empty value;
     * otherwise the hint from the layout stays.
     */
    private void setI18nHint(String hintKey) {
        String i18nHint = null;
        if (!TextUtils.isEmpty(hintKey)) {
            HashMap<String, String> i18Strings = I18nManager.getInstance(getContext()).strings;
            if (i18Strings != null && i18Strings.containsKey(hintKey)) {
                i18nHint = i18Strings.get(hintKey);
            }
        }
        if (!TextUtils.isEmpty(i18nHint)) {
            setHint(i18nHint);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Both the size swap and the font apply only to EditText children whose matching attribute
        // was set.
        boolean hasHintTextSize = child instanceof EditText && mainHintTextSize > 0;
        boolean setFont = child instanceof EditText && mainHintTextFontResId > 0;
        if (hasHintTextSize) {
            // The child's own text size is swapped for mainHintTextSize during super.addView, so
            // the superclass sees that size while attaching it. For a 48px field with a 36px hint,
            // 36 is in place during the call and 48 is restored afterwards.
            editTextSize = ((EditText) child).getTextSize();
            ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, mainHintTextSize);
        }
        super.addView(child, index, params);
        if (hasHintTextSize && getEditText() != null) {
            // Restored through getEditText, which is null if the superclass did not take the child
            // as its edit text.
            getEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        }
        if (setFont) {
            setTypeface(createTypeface(mainHintTextFontResId));
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // Error and text travel alongside the superclass state.
        ss.errorState = getError();
        ss.textState = getText();
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State of another kind goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The error is restored first, then the text, which passes through the text watchers.
        setError(ss.errorState);
        setText(ss.textState);
    }

    public static class SavedState implements Parcelable {
        /**
         * Sentinel for a missing super state: the parcel constructor maps null to it, and the
         * public constructor maps it back to null.
         */
        public static final SavedState EMPTY_STATE = new SavedState() {
        };

        public Parcelable superState;
        public CharSequence errorState;
        public CharSequence textState;

        public SavedState() {
            superState = null;
        }

        public SavedState(Parcelable superState) {
            this.superState = superState != EMPTY_STATE ? superState : null;
        }

        private SavedState(Parcel in) {
            // Uses TextInputLayout's class loader to rebuild the superclass state.
            Parcelable superState = in.readParcelable(TextInputLayout.class.getClassLoader());
            this.superState = superState != null ? superState : EMPTY_STATE;
            errorState = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            // Values are read in the same order writeToParcel writes them: super state, then
            // error, then text.
            textState = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        }

        public Parcelable getSuperState() {
            return superState;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // This order must match the parcel constructor; changing either one breaks restore.
            out.writeParcelable(superState, flags);
            TextUtils.writeToParcel(errorState, out, flags);
            TextUtils.writeToParcel(textState, out, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SavedState> CREATOR
                = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
