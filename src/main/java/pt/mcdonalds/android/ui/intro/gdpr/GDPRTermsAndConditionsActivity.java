/*
 * Shows terms HTML that the user must scroll to the end of before accepting or rejecting, and
 * reports the outcome to the calling activity. setupViews reads the extras and setupData creates
 * TermsPresenter. onCreate disables both buttons, shows loading and asks the presenter to log out,
 * and presenter replies arrive through the TermsView callbacks. On the login page, accepting sends
 * the user's e-mail (asking for it first when none is stored) and rejecting deletes the account.
 * On any other page, both choices just return the user ID code with OK or CANCELED. Dialog answers
 * come back through showSharedWarningDialog, matched by tag and sender ID.
 */
package pt.mcdonalds.android.ui.intro.gdpr;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import app.network.callback.ErrorHandlerActivity;
import app.network.callback.Presenter;
import app.dao.UserDAO;
import app.databinding2.GdprTermsBinding;
import app.databinding2.VouchersToolbarBinding;
import app.ui.warning.SharedWarningDialogFragment;
import app.intro.terms.TermsPresenter;
import app.intro.terms.TermsView;
import app.social.facebook.AppUtils;

import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.HtmlModel;
import pt.mcdonalds.android.dao.model.SimpleMessageModel;
import pt.mcdonalds.android.dao.model.UserModel;
import pt.mcdonalds.android.widget.ScrollableWebView;

public class GDPRTermsAndConditionsActivity extends ErrorHandlerActivity implements TermsView
{
	/**
	 * Set in inflateContent. onCreate, showHtml and the click listener all use it, so the content
	 * must be inflated before any of them runs.
	 */
	public GdprTermsBinding contentBinding;
	/**
	 * Set in inflateToolbar. setupToolbar writes the step indicator text through it.
	 */
	public VouchersToolbarBinding toolbarBinding;

	public TermsPresenter presenter;

	/**
	 * Returned to the caller with sign-up results. setupViews requires it when the page type is
	 * PageSignUp.
	 */
	public String userIdCode;
	/**
	 * Compared with PageLogin, which selects the account flow (e-mail request, account deletion),
	 * and with PageSignUp, which selects the close icon.
	 */
	public String pageType;
	public String pageTitle = "";
	/**
	 * Distance from the end, in the same units as the scroll position, within which the content
	 * counts as read.
	 */
	public int scrollMargin = 30;
	/**
	 * When true, setupToolbar shows the registration step indicator.
	 */
	public boolean showProgress = false;

	@Override
	public Presenter getPresenter()
	{
		return presenter;
	}

	@Override
	public void setupViews()
	{
		Bundle b = getIntent().getExtras();

		// A missing or empty bundle fails immediately, because every later read depends on these
		// extras.
		if (b == null || b.isEmpty())
		{
			throw new IllegalArgumentException("Bundle must not be empty!");
		}

		// Sign-up needs the user ID code because every sign-up result returns it to the caller.
		if (b.containsKey("EXTRA_PAGE_TYPE") && b.getString("EXTRA_PAGE_TYPE").equals("PageSignUp") && !b.containsKey("EXTRA_USER_ID_CODE"))
		{
			throw new IllegalArgumentException("Bundle must have an object representing the id of the user for the Sign Up process.");
		}

		if (b.containsKey("EXTRA_SHOW_PROGRESS"))
		{
			showProgress = b.getBoolean("EXTRA_SHOW_PROGRESS");
		}

		if (b.containsKey("EXTRA_PAGE_TITLE"))
		{
			pageTitle = b.getString("EXTRA_PAGE_TITLE");
		}

		if (b.containsKey("EXTRA_USER_ID_CODE"))
		{
			userIdCode = b.getString("EXTRA_USER_ID_CODE");
		}

		if (b.containsKey("EXTRA_PAGE_TYPE"))
		{
			pageType = b.getString("EXTRA_PAGE_TYPE");
		}
	}

	@Override
	public void setupData()
	{
		// onCreate calls presenter.logout right after super.onCreate, so the presenter must exist
		// by then.
		presenter = new TermsPresenter(this);
		presenter.attachView(this);
	}

	/************************************************
	 * EVENT CALLBACKS
	 ************************************************/
	@Override
	public void showHtml(HtmlModel model)
	{
		hideContent();

		// One listener serves both panels and tells them apart by view ID.
		contentBinding.cancelButtonPanel.setOnClickListener(createButtonClickListener());
		contentBinding.acceptButtonPanel.setOnClickListener(createButtonClickListener());

		contentBinding.webView.loadDataWithBaseURL(null, model.getText(), "text/html", "UTF-8", null);
		contentBinding.webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// http, https and mailto links open outside the app with ACTION_VIEW, and tel
				// links open the dialer. Returning true keeps the WebView on the terms, while any
				// other URL returns false and loads inside the WebView.
				if (url != null && (url.startsWith("http://") || url.startsWith("https://")))
				{
					// Code to handle web links
					view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					return true;
				}
				else if (url != null && url.startsWith("tel:"))
				{
					// Code to handle calls
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
					startActivity(intent);
					return true;
				}
				else if (url != null && url.startsWith("mailto:"))
				{
					// Code to handle emails
					view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					return true;
				}

				return false;
			}
		});

		contentBinding.webView.setListener(new ScrollableWebView.OnScrollChangedListener()
		{
			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt)
			{
				// The buttons are only ever enabled here, never disabled again, so once the end is
				// reached they stay usable.
				if (isScrolledToBottom(t, contentBinding.webView))
				{
					contentBinding.cancelButton.setEnabled(true);
					contentBinding.acceptButton.setEnabled(true);
				}
			}
		});

		hideContent();
	}

	@Override
	public void showAcceptTermsResult(SimpleMessageModel model)
	{
		// Acceptance reports OK with no extras.
		setResult(RESULT_OK, new Intent());

		finish();
	}

	@Override
	public void showDeleteAccountResult(SimpleMessageModel model)
	{
		// Account deletion reports CANCELED and passes the presenter's message to the caller under
		// EXTRA_MESSAGE.
		Intent intent = new Intent();
		intent.putExtra("EXTRA_MESSAGE", model);

		setResult(RESULT_CANCELED, intent);

		finish();
	}

	@Override
	public void closeScreen()
	{
		// Makes the content visible again before the error dialog. The dialog's GenericError tag
		// is not one that showSharedWarningDialog acts on, so its OK only dismisses it.
		setContentVisible(true);

		//Inflate dialog layout.
		SharedWarningDialogFragment dialog = SharedWarningDialogFragment.newInstanceSimple(
				I18nManager.getInstance(this).getLocalizedString(R.string.gdpr_generic_error, R.string.i18n_gdpr_generic_error),
				false,
				this.getString(R.string.ok),
				"GenericError",
				"GDPRTermsAndConditionsActivity");
		dialog.show(getSupportFragmentManager(), "GenericError");
	}

	@Override
	public void showSharedWarningDialog(SharedWarningDialogButtonPressedEvent.Button button, String dialogTag, String senderId, Object data)
	{
		// Only OK presses from dialogs created by this screen are handled. The sender ID string
		// matches the one passed when each dialog here is created.
		if (button == SharedWarningDialogButtonPressedEvent.Button.OK_BUTTON && TextUtils.equals("GDPRTermsAndConditionsActivity", senderId))
		{
			if (dialogTag.equals("TermsNotAccepted"))
			{
				// On the login page, confirming the rejection deletes the account, and the result
				// arrives in showDeleteAccountResult.
				if (pageType.equals("PageLogin"))
				{
					showLoading();
					presenter.deleteAccount();
				}
				else
				{
					// Other pages return CANCELED with the user ID code.
					Intent intent = new Intent();
					intent.putExtra("EXTRA_USER_ID_CODE", userIdCode);

					setResult(RESULT_CANCELED, intent);

					finish();
				}
			}
			else if (dialogTag.equals("RequestUserEmail"))
			{
				// data holds the value entered in the e-mail request dialog and is sent the same
				// way as a stored e-mail. A null value leaves the screen as it is.
				if (data != null)
				{
					showLoading();
					presenter.acceptTerms(data.toString());
				}
			}
		}
	}

	/************************************************
	 * SECONDARY METHODS
	 ************************************************/

	@Override
	public View inflateToolbar(int toolbarLayoutRes)
	{
		View view = super.inflateToolbar(toolbarLayoutRes);

		// Keeps the binding so setupToolbar can reach the indicator text.
		toolbarBinding = VouchersToolbarBinding.bindView(view);

		return view;
	}

	@Override
	public int getToolbarLayoutId()
	{
		return R.layout.fragment_vouchers_toolbar;
	}

	@Override
	public View inflateContent(int contentLayoutRes)
	{
		// Inflates the layout into the base class's stub and binds it, so contentBinding is
		// non-null after this call.
		contentStub.setLayoutResource(contentLayoutRes);

		View view = contentStub.inflate();

		contentBinding = GdprTermsBinding.bind(view);

		return view;
	}

	@Override
	public int getContentLayoutId()
	{
		return R.layout.activity_gdpr_terms_and_conditions;
	}

	@Override
	public void onBackPressed()
	{
		// Back never closes the screen directly: super is not called, and the rejection dialog is
		// shown instead.
		showTermsNotAcceptedDialog();
	}

	public final void showTermsNotAcceptedDialog()
	{
		String tcText = I18nManager.getInstance(this).getLocalizedString(R.string.gdpr_terms_and_conditions_not_accepted_text, R.string.i18n_gdpr_terms_and_conditions_not_accepted_text);
		String okButtonText = I18nManager.getInstance(this).getLocalizedString(R.string.gdpr_terms_and_conditions_continue_button_text, R.string.i18n_gdpr_terms_and_conditions_continue_button_text);
		String cancelButtonText = I18nManager.getInstance(this).getLocalizedString(R.string.gdpr_terms_and_conditions_cancel_button_text, R.string.i18n_gdpr_terms_and_conditions_cancel_button_text);
		// The title stays empty unless the login variant replaces it.
		String dialogTitle = "";

		if (pageType.equals("PageLogin"))
		{
			//Update the appropriate terms and conditions warning message.
			tcText = I18nManager.getInstance(this).getLocalizedString(R.string.gdpr_login_terms_and_conditions_not_accepted, R.string.i18n_gdpr_login_terms_and_conditions_not_accepted);
			//Update the appropriate ok button text.
			okButtonText = I18nManager.getInstance(this).getLocalizedString(R.string.gdpr_terms_and_conditions_disable_button_text, R.string.i18n_gdpr_terms_and_conditions_disable_button_text);
			//Update the appropriate dialog title.
			dialogTitle = I18nManager.getInstance(this).getLocalizedString(R.string.gdpr_login_terms_and_conditions_forget_popup_title, R.string.i18n_gdpr_login_terms_and_conditions_forget_popup_title);
		}

		//Inflate dialog layout.
		SharedWarningDialogFragment dialog = SharedWarningDialogFragment.newInstanceWithoutImage(
				dialogTitle,
				R.color.red,
				tcText,
				true,
				okButtonText,
				cancelButtonText,
				"TermsNotAccepted",
				"GDPRTermsAndConditionsActivity");
		// showSharedWarningDialog matches the tag TermsNotAccepted to act on the OK button.
		dialog.show(getSupportFragmentManager(), "TermsNotAccepted");
	}

	/************************************************
	 * CLICK LISTENERS
	 ************************************************/

	/**
	 * Creates a click listener for the tap action of a button.
	 *
	 * @return a listener for the on click event of a button.
	 */
	public final View.OnClickListener createButtonClickListener()
	{
		return new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				switch (view.getId())
				{
					case R.id.acceptButtonPanel:
					{
						// The accept button's enabled state serves as the read flag set by the
						// scroll listener. The tap lands on the panel, which stays clickable
						// either way.
						if (contentBinding.acceptButton.isEnabled())
						{
							if (pageType.equals("PageLogin"))
							{
								// If no user is stored, the screen ends with CANCELED and no
								// extras.
								UserModel userModel = UserDAO.loadUser(GDPRTermsAndConditionsActivity.this);

								if (userModel != null)
								{
									// Without a stored e-mail, the screen asks for one, and the
									// answer returns through showSharedWarningDialog under
									// RequestUserEmail.
									if (TextUtils.isEmpty(userModel.getEmail()))
									{
										SharedWarningDialogFragment.newInstanceWithEmail(I18nManager.getInstance(GDPRTermsAndConditionsActivity.this).getLocalizedString(R.string.gdpr_login_request_email_popup_message, R.string.i18n_gdpr_login_request_email_popup_message),
												false,
												I18nManager.getInstance(GDPRTermsAndConditionsActivity.this).getLocalizedString(R.string.gdpr_login_request_email_popup_button_text, R.string.i18n_gdpr_login_request_email_popup_button_text),
												true,
												"RequestUserEmail",
												"GDPRTermsAndConditionsActivity").show(getSupportFragmentManager(), "RequestUserEmail");
									}
									else
									{
										showLoading();
										presenter.acceptTerms(userModel.getEmail());
									}
								}
								else
								{
									setResult(RESULT_CANCELED, new Intent());

									finish();
								}
							}
							else
							{
								// Outside the login page, acceptance needs no presenter call: it
								// returns OK with the user ID code.
								Intent intent = new Intent();
								intent.putExtra("EXTRA_USER_ID_CODE", userIdCode);

								setResult(RESULT_OK, intent);

								finish();
							}
						}
						else
						{
							// The panel was tapped before the end was reached, so the dialog
							// explains that the terms must be read first.
							String tcText = I18nManager.getInstance(GDPRTermsAndConditionsActivity.this).getLocalizedString(R.string.gdpr_terms_and_conditions_not_read_text, R.string.i18n_gdpr_terms_and_conditions_not_read_text);

							//Inflate dialog layout.
							SharedWarningDialogFragment.newInstanceSimple(
									tcText,
									false,
									GDPRTermsAndConditionsActivity.this.getString(R.string.ok),
									"TermsNotRead",
									"GDPRTermsAndConditionsActivity").show(getSupportFragmentManager(), "TermsNotRead");
						}

						break;
					}
					case R.id.cancelButtonPanel:
					{
						showTermsNotAcceptedDialog();

						break;
					}
				}
			}
		};
	}

	/************************************************
	 * APP LOGIC
	 ************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// super.onCreate must have created the presenter and inflated the content, since both are
		// used right below.
		super.onCreate(savedInstanceState);

		setBackgroundColorRes(R.color.gray);

		setToolbarTitle(pageTitle);

		setToolbarTitleColor(R.color.white);

		//Disable the reject and accept buttons
		contentBinding.cancelButton.setEnabled(false);
		contentBinding.acceptButton.setEnabled(false);

		showLoading();
		presenter.logout();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Blanking the page and clearing the history drops the loaded terms before the view goes
		// away.
		contentBinding.webView.loadUrl("about:blank");
		contentBinding.webView.clearHistory();
	}

	@Override
	public void setupToolbar(Toolbar toolbar)
	{
		toolbar.setNavigationIcon(R.drawable.ic_action_back);

		// Only sign-up swaps in the close icon; every other page keeps the back arrow.
		if (pageType.equals("PageSignUp"))
		{
			//During the sign up process the toolbar button is an X (close).
			toolbar.setNavigationIcon(R.drawable.ic_action_close);
		}

		toolbar.setNavigationOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				//Handle the Back button click
				AppUtils.hideKeyboard(GDPRTermsAndConditionsActivity.this);
				// Routes through onBackPressed, so the toolbar button also shows the rejection
				// dialog.
				onBackPressed();
			}
		});

		if (showProgress)
		{
			String registerSecondPageIndicatorFullBold = getString(R.string.register_second_page_indicator_full_bold);
			// Builds the step indicator text, with the bold substring styled by
			// AppUtils.buildRobotoSpan.
			SpannableStringBuilder span = AppUtils.buildRobotoSpan(this, R.string.fontRobotoSlabBold, getString(R.string.register_second_page_indicator_full), registerSecondPageIndicatorFullBold);
			toolbarBinding.toolbarIndicator.setText(span);
		}
	}

	/**
	 * Returns true if the scroll position of a web view is at the bottom of its content.
	 * A scroll margin is specified in scrollMargin.
	 *
	 * @param scrollPosition the scroll position to check.
	 * @param webView        the webView to check the scroll position against.
	 * @return true if the scroll position is at the bottom, otherwise false.
	 */
	public final boolean isScrolledToBottom(int scrollPosition, ScrollableWebView webView)
	{
		// The maximum scroll offset is the content height minus the visible height. For example,
		// content of 2000 in a view of 800 gives 1200, so with scrollMargin 30 any position from
		// 1170 up counts as the bottom.
		int contentHeight = (int) Math.floor(webView.getScrollableContentHeight() - webView.getHeight());

		if (contentHeight - scrollMargin <= scrollPosition)
		{
			return true;
		}

		return false;
	}

	@Override
	public void start()
	{
		// Opens the menu tab only while the activity is resumed; otherwise the call does nothing.
		if (isResumed())
		{
			openMenuTab();
		}
	}
}
