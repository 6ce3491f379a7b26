/*
 * A dialog fragment for signing in, with panels for email/password login, creating an account (or
 * converting an anonymous account), Facebook login and an optional skip button, all inflated from
 * one layout. The mode field chooses the visible panel: showViewForMode hides every panel, shows
 * the chosen one and runs its validator so its submit button is enabled only for acceptable input.
 * Each submit shows a shared progress dialog and passes the request to the subscription
 * controller. Results come back through loginDone and loginFailed, registered in onCreateView and
 * unregistered in onDestroyView, dismiss and the skip handler. After a successful login, a user
 * without a password is moved to the set-password panel before the dialog closes.
 */
package com.dalsatix.subscription;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.dalsatix.R;
import com.dalsatix.subviews.NonCrashingDialogFragment;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.EmailValidator;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.slf4j.Logger;

/**
 * Fragment shown when login is required to proceed.
 * <p>
 * Shows options to
 * <ul>
 * <li> Login
 * <li> Make GaiaGPS account
 * <li> Login with Facebook
 * </ul>
 */
public class LoginOptionsFragment
        extends NonCrashingDialogFragment
        implements LoginObserver {

    final static Logger log = LogUtil.getLogger(LoginOptionsFragment.class);

	/**
	 * The login method the user chose
	 *
	 */
	private class Mode {
		/**
		 * Plain int codes; mode holds one of these four values, and showViewForMode switches on
		 * them. Any other value leaves every panel hidden and the toggle button gone.
		 */
		final static int OPTIONS = 0;
		final static int REGISTER = 1;
		final static int LOGIN = 2;
		final static int SET_PASSWORD = 3;
	}

	/***
	 * Facebook permissions we care about
	 */
	private class FacebookPermission {
		public static final String EMAIL = "email";
		public static final String FRIENDS = "user_friends";
	}
	
	/**
	 * Starts at OPTIONS, so the first showViewForMode call in onCreateView reveals the option
	 * buttons.
	 */
	int mode = Mode.OPTIONS;
	
	/**
	 * Drawable resource ids, not colors. onCreateView assigns them before the setup methods run,
	 * because setupLoginForm and setupRegisterForm apply editTextErrorBackground straight away.
	 */
	int defaultEditTextBackground;
	int editTextErrorBackground;
	
	/**
	 * These defaults are replaced in onCreate, which reads false from the arguments when a key is
	 * missing.
	 */
	protected boolean showSkip = true;
	protected boolean registerAnonymousOnSkip = true;
		
	/**
	 * Created lazily by showProgressDialog and reused. onPause sets it back to null, so the next
	 * show builds a dialog for the current activity, and loginDone skips its toast.
	 */
	ProgressDialog loginProgressDialog;
	protected View view;
	View loginForm;
	View registerForm;
	View optionButtonGroup;
	Button loginOrRegisterButton;
	Button registerRegisterButton;
	Button loginLoginButton;
	TextView topMessageLabel;
	
	EditText loginEmailField;
	EditText loginPasswordField;

	EditText registerFirstNameField;
	EditText registerLastNameField;
	EditText registerUsernameField;
	EditText registerEmailField;
	EditText registerPasswordField;
	EditText registerConfirmEmailField;
	
	/**
	 * Holds only the register fields the layout actually contains. It drives focus clearing on
	 * submit and the attachment of the shared text watcher.
	 */
	ArrayList<EditText> registerFormFields = new ArrayList<EditText>();
	
	LoginButton fbLoginButton;
	CallbackManager fbCallbackManager;
	private EmailValidator mEmailValidator;

	String topMessage;
	
	EditText setPasswordPasswordField;
	View setPasswordForm;
	Button setPasswordButton;

	CheckBox termsCheckbox;
	
	/**
	 * Shared by all three validators: a 3-character password is rejected and a 4-character one
	 * accepted.
	 */
	public static final int MINIMUM_PASSWORD_LENGTH = 4;

	/**
	 * @param topMessage message notifying the user of the benefit of logging in
	 */
	public static LoginOptionsFragment newInstance(String topMessage) {
		// Passes false for both flags, so the skip button is hidden and no anonymous account is
		// registered.
		return newInstance(topMessage, false, false);
	}
	
	/**
	 * @param topMessage message notifying the user of the benefit of logging in
	 */
	public static LoginOptionsFragment newInstance(String topMessage, boolean registerAnonymousOnSkip, boolean showSkip) {
		LoginOptionsFragment me = new LoginOptionsFragment();
		me.setCancelable(true);

		Bundle args = new Bundle();
		// A null message is not stored, so onCreate reads null and getTopMessageText falls back to
		// the default string.
		if (topMessage != null) {
			args.putString("topMessage", topMessage);
		}
		// These keys must match the ones onCreate reads back.
		args.putBoolean("registerAnonymousSkip", registerAnonymousOnSkip);
		args.putBoolean("showSkip", showSkip);
		me.setArguments(args);
		return me;
	}

	private SubscriptionController user() {
		return app().getSubscriptionController();
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);

		Bundle extras = this.getArguments();
		// Clears any existing Facebook session so the Facebook button starts from a logged-out
		// state.
		LoginManager.getInstance().logOut();

		// Assumes the fragment was built by newInstance; with no arguments, extras is null and
		// these reads throw.
		topMessage = extras.getString("topMessage", null);
		registerAnonymousOnSkip = extras.getBoolean("registerAnonymousSkip", false);
		showSkip = extras.getBoolean("showSkip", false);

		// Must exist before setupOptionsButtons registers the Facebook callback and before
		// onActivityResult forwards results to it.
		fbCallbackManager = CallbackManager.Factory.create();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {

		defaultEditTextBackground = R.drawable.textfield_default_holo_light;
		editTextErrorBackground = R.drawable.edit_text_error;
		
		// Removes the dialog's title bar; the window feature is requested here, before the content
		// view is inflated.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		view = inflater.inflate(R.layout.login_options, container, false);
		
		// The setup methods must run before showViewForMode, because it reads the panel and button
		// fields they assign.
		setupLoginOrRegisterButton();
		setupOptionsButtons();
		setupLoginForm();
		setupRegisterForm();
		setupSetPasswordForm();
		setupSkipButton();
		showViewForMode();
		
		topMessageLabel = (TextView)view.findViewById(R.id.message);
		topMessageLabel.setText(getTopMessageText());

		// Paired with removeLoginObserver() in onDestroyView(), dismiss() and the skip handler;
		// loginDone() and loginFailed() arrive through this registration.
		user().addLoginObserver(this);
		
		return view;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		log.debug("LoginOptionsFragment.onActivityResult()");
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding the result is what makes the registered FacebookCallback fire; without it
		// onSuccess never runs.
		fbCallbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPause() {
		super.onPause();
		
		// Only loginDone, loginFailed and this method dismiss the non-cancelable progress dialog,
		// so it is closed here when the fragment pauses.
		if (loginProgressDialog != null && loginProgressDialog.isShowing()) {
			loginProgressDialog.dismiss();
		}
		loginProgressDialog = null;
	}

	@Override
	public void onDestroyView() {
		// Unregistered before the view is torn down so later callbacks do not touch views that no
		// longer exist.
		user().removeLoginObserver(this);
		super.onDestroyView();
	}

	void setupLoginOrRegisterButton() {
		loginOrRegisterButton = (Button)view.findViewById(R.id.show_login_button);
		loginOrRegisterButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Toggle: OPTIONS or REGISTER goes to LOGIN, and LOGIN goes back to OPTIONS.
				// SET_PASSWORD is left as is; the button is hidden in that mode anyway.
				if (mode == Mode.OPTIONS || mode == Mode.REGISTER) {
					mode = Mode.LOGIN;
				} else if (mode == Mode.LOGIN) {
					mode = Mode.OPTIONS;
				}
				showViewForMode();
			}
		});
	}
	
	void setupOptionsButtons() {
		optionButtonGroup = view.findViewById(R.id.option_button_group);
		
		Button showRegisterButton = (Button)view.findViewById(R.id.show_register_button);
		showRegisterButton.setText(getRegisterButtonText());
		showRegisterButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				showViewForMode(Mode.REGISTER);
			}
		});
		
		fbLoginButton = (LoginButton)view.findViewById(R.id.facebook_button);
		// The layout may lack a Facebook button; in that case only a warning is logged and the
		// other options still work.
		if (fbLoginButton != null) {
			fbLoginButton.setFragment(this);
			fbLoginButton.setReadPermissions("email");
			fbLoginButton.registerCallback(fbCallbackManager, new FacebookCallback<LoginResult>() {
				@Override
				public void onSuccess(LoginResult loginResult) {
					// The token goes to the controller, and the outcome arrives later through
					// loginDone or loginFailed. Cancel and error show no progress dialog, so they
					// have nothing to dismiss.
					showProgressDialog();
					log.info("FACEBOOK logging in with token");
					user().loginWithFacebookToken(loginResult.getAccessToken().getToken());
				}

				@Override
				public void onCancel() {

				}

				@Override
				public void onError(FacebookException error) {
					log.error(error.toString());
				}
			});

		} else {
			log.warn("Failed to find Facebook login button");
		}
		
	}
	protected String getRegisterButtonText() {
		return getString(R.string.make_a_gaia_account);
	}
	
	void setupLoginForm() {
		loginForm = view.findViewById(R.id.login_form);
		loginEmailField = (EditText)view.findViewById(R.id.login_email);
		loginPasswordField = (EditText)view.findViewById(R.id.login_password);
		
		// One watcher serves both fields, so an edit to either re-runs the full login validation.
		TextWatcher w = UIUtils.afterTextChange(new Runnable() {
			@Override
			public void run() {
				validateLoginFields();
			}
		});
		
		loginEmailField.addTextChangedListener(w);
		loginPasswordField.addTextChangedListener(w);
		// Both fields start marked as errors until validateLoginFields runs, either on entering
		// LOGIN mode or on the first edit.
		loginEmailField.setBackgroundResource(editTextErrorBackground);
		loginPasswordField.setBackgroundResource(editTextErrorBackground);
		loginLoginButton = (Button)view.findViewById(R.id.login_login_button);
		loginLoginButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (loginEmailField.getText() != null && loginPasswordField.getText() != null) {
					loginEmailField.clearFocus();
					loginPasswordField.clearFocus();
					showProgressDialog();
					user().login(loginEmailField.getText().toString(), loginPasswordField.getText().toString());					
				}
			}
		});
	}
	
	void validateLoginFields() {
		Editable emailInput = loginEmailField.getText();
		boolean isValid = false;
		if (emailInput == null || !emailIsValid(emailInput.toString())) {
			loginEmailField.setBackgroundResource(editTextErrorBackground);
		} else {
			Editable passwordInput = loginPasswordField.getText();
			loginEmailField.setBackgroundResource(defaultEditTextBackground);
			if (passwordInput == null || passwordInput.length() < MINIMUM_PASSWORD_LENGTH) {
				loginPasswordField.setBackgroundResource(editTextErrorBackground);
			} else {
				isValid = true;
				loginPasswordField.setBackgroundResource(defaultEditTextBackground);
			}
		}
		loginLoginButton.setEnabled(isValid);
	}

	void setupRegisterForm() {
		registerForm = view.findViewById(R.id.register_form);
		
		registerRegisterButton = (Button)view.findViewById(R.id.register_register_button);
		registerRegisterButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// make sure all fields lose focus
				for (EditText editText : registerFormFields) {
					editText.clearFocus();
				}
				
				if (registerEmailField.getText() != null && registerPasswordField.getText() != null) {
	
					String email = registerEmailField.getText().toString();
					String password = registerPasswordField.getText().toString();
					
					// Only optional fields found in the layout add a key; absent ones are left out
					// of the map.
					HashMap<String, String> extraFields = new HashMap<String, String>();
					
					addIfNotNull(extraFields, "first_name", registerFirstNameField);
					addIfNotNull(extraFields, "last_name", registerLastNameField);
					addIfNotNull(extraFields, "username", registerUsernameField);
					
					showProgressDialog();
					// A logged-in anonymous user has that account converted with the new
					// credentials; anyone else gets a new registration.
					if (user().isLoggedIn() && user().isLoggedInAnonymous()) {
						user().convertFromAnonymous(email, password, extraFields);
					} else {
						user().register(email, password, extraFields);
					}
				}
			}
		});

		// addIfNotNull returns null rather than throwing when an id is absent, so missing optional
		// fields stay null and are skipped when extraFields is built.
		try {
			registerFirstNameField = addIfNotNull(registerFormFields, R.id.register_first_name);
			registerLastNameField = addIfNotNull(registerFormFields, R.id.register_last_name);
			registerUsernameField = addIfNotNull(registerFormFields, R.id.register_username);
		} catch (Exception e) {
			// allow the realWorldFields to not be present in the layout
		}
		// Email, confirmation and password fields must exist in the layout: their backgrounds are
		// set right below with no null check.
		registerEmailField = addIfNotNull(registerFormFields, R.id.register_email);
		registerConfirmEmailField = addIfNotNull(registerFormFields, R.id.register_email2);

		registerPasswordField = addIfNotNull(registerFormFields, R.id.register_password);
		
		registerEmailField.setBackgroundResource(editTextErrorBackground);
		registerConfirmEmailField.setBackgroundResource(editTextErrorBackground);
		registerPasswordField.setBackgroundResource(editTextErrorBackground);
		
		TextWatcher w = UIUtils.afterTextChange(new Runnable() {
			@Override
			public void run() {
				validateRegisterFields();
			}
		});
		// Every collected field, optional ones included, gets the watcher, so any edit re-runs
		// validateRegisterFields.
		for (EditText registerFormField : registerFormFields) {
			registerFormField.addTextChangedListener(w);
		}

		try {
        // errors while setting up the terms views are ignored
        final TextView termsText = (TextView) view.findViewById(R.id.terms_text);
        if (termsText != null) {
            // The anchor's href is only a placeholder; a tap anywhere on the text is handled by
            // the click listener, which opens the terms URL in a browser through the main
            // activity.
            termsText.setText(Html.fromHtml(String.format("I agree to the <a href=\"#\">%s terms</a>", app().getString(R.string.sync_service_name))));
            termsText.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_of_service_url)));
                    app().getMainActivity().startActivity(browserIntent);
                }
            });
		}

		// Toggling the box revalidates the form. Without a checkbox in the layout,
		// validateRegisterFields skips the terms check.
		termsCheckbox = (CheckBox) view.findViewById(R.id.terms_checkbox);
		if (termsCheckbox != null) {
			termsCheckbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
					validateRegisterFields();
				}
			});
		}
		} catch (Exception e) {}
	}

	void validateRegisterFields() {
		Editable emailInput = registerEmailField.getText();
		boolean isValid = false;
		if (emailInput == null || !emailIsValid(emailInput.toString())) {
			registerEmailField.setBackgroundResource(editTextErrorBackground);
		} else {
			registerEmailField.setBackgroundResource(defaultEditTextBackground);
			Editable emailInput2 = registerConfirmEmailField.getText();
			if (emailInput2 == null || !emailInput2.toString().equals(emailInput.toString())) {
				registerConfirmEmailField.setBackgroundResource(editTextErrorBackground);
			} else {
				registerConfirmEmailField.setBackgroundResource(defaultEditTextBackground);
				Editable passwordInput = registerPasswordField.getText();
				if (passwordInput == null || passwordInput.length() < MINIMUM_PASSWORD_LENGTH) {
					registerPasswordField.setBackgroundResource(editTextErrorBackground);
				} else {
					isValid = true;
					registerPasswordField.setBackgroundResource(defaultEditTextBackground);
					if (termsCheckbox != null && !termsCheckbox.isChecked()) {
						isValid = false;
					}
				}
			}
		}
		registerRegisterButton.setEnabled(isValid);
	}

	void setupSetPasswordForm() {
		setPasswordForm = view.findViewById(R.id.set_password_form);
		setPasswordPasswordField = (EditText)view.findViewById(R.id.setpassword_password);
		
		setPasswordPasswordField.addTextChangedListener(
			UIUtils.afterTextChange(new Runnable() {
				@Override
				public void run() {
					validatePasswordChangeForm();
				}
			})
		);
		setPasswordButton = (Button)view.findViewById(R.id.setpassword_button);
		
		setPasswordButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog closes as soon as the change request is issued; no result of
				// changePassword is awaited here.
				if (setPasswordPasswordField.getText() != null) {
					setPasswordPasswordField.clearFocus();
					user().changePassword(setPasswordPasswordField.getText().toString());
					loginCompleteAction();
				}
			}
		});
	}
	
	void validatePasswordChangeForm() {
		Editable passwordInput = setPasswordPasswordField.getText();
		// Example: an empty field has length 0, which is below 4, so the button stays disabled.
		boolean isValid = (passwordInput != null && passwordInput.length() >= MINIMUM_PASSWORD_LENGTH);
		setPasswordButton.setEnabled(isValid);
	}


    /**
     * Stores the field's text under key only when the field exists, and returns that text or null.
     */
    private Editable addIfNotNull(HashMap<String, String> hash, String key, EditText field) {
		Editable text;
		if (field != null && field.getText() != null) {
			text = field.getText();
			hash.put(key, text.toString());
		} else {
			text = null;
		}
		return text;
	}

	/**
	 * Looks up the view by id and adds it to list only when found, returning the lookup result,
	 * which may be null.
	 */
	private EditText addIfNotNull(ArrayList<EditText> list, int resid) {
		EditText field = (EditText) view.findViewById(resid);
		if (field != null) {
			list.add(field);
		}
		return field;
	}

	protected void setupSkipButton() {
		// Captured because inside the anonymous listener "this" would refer to the listener, not
		// the fragment.
		LoginOptionsFragment fragment = this;

		Button skipButton = (Button)view.findViewById(R.id.skip_button);
		if (showSkip) {
			skipButton.setVisibility(View.VISIBLE);
			skipButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// The observer is removed before the anonymous registration so this fragment
					// is not notified of what follows. The chained call relies on
					// removeLoginObserver returning the controller.
					if (!user().isLoggedIn() && registerAnonymousOnSkip) {
						user().removeLoginObserver(fragment).registerAnonymousUser();
					}
					fragment.dismiss();
				}
			});
		} else {
			skipButton.setVisibility(View.GONE);
		}
	}

	String getTopMessageText() {
		// Used when newInstance received a null message.
		return topMessage != null ? topMessage : getString(R.string.sync_backup_and_share_trips_with_gaiagps);
	}

	void showViewForMode() {
		View v = null;
		String loginLinkText = null;
		
		// Hiding all four panels first means only the one chosen below is visible, whatever the
		// previous mode was.
		UIUtils.hide(optionButtonGroup, registerForm, loginForm, setPasswordForm);
		switch (mode) {
		case Mode.OPTIONS:
			v = optionButtonGroup;
			loginLinkText = getString(R.string.already_have_account);
			break;
		case Mode.REGISTER:
			v = registerForm;
			validateRegisterFields();
			loginLinkText = getString(R.string.already_have_account);
			break;
		case Mode.LOGIN:
			v = loginForm;
			validateLoginFields();
			loginLinkText = getString(R.string.dont_have_account);
			break;
		// No link text is set here, so the login/register toggle is hidden and the top label
		// switches to the choose-password prompt.
		case Mode.SET_PASSWORD:
			v = setPasswordForm;
			validatePasswordChangeForm();
			topMessageLabel.setText(R.string.choose_password_message);
			break;
		default:
			break;
		}
		
		if (v != null) {
			v.setVisibility(View.VISIBLE);
		}
		
		if (loginLinkText == null) {
			loginOrRegisterButton.setVisibility(View.GONE);
		} else {
			loginOrRegisterButton.setVisibility(View.VISIBLE);
			loginOrRegisterButton.setText(loginLinkText);
		}
	}
	
	void showViewForMode(int newMode) {
		mode = newMode;
		showViewForMode();
	}

	protected void showProgressDialog() {
		// The dialog is reused, and its settings are applied on every show. Because it is not
		// cancelable, the user cannot close it while a request is pending.
		if (loginProgressDialog == null) {
			loginProgressDialog = new ProgressDialog(getActivity());
		}
		loginProgressDialog.setMessage(getString(R.string.login_in_progress));
		loginProgressDialog.setIndeterminate(true);
		loginProgressDialog.setCancelable(false);
		loginProgressDialog.show();
	}

	protected boolean emailIsValid(String email) {
		// The validator is created on first use and kept.
		if(mEmailValidator == null) {
			mEmailValidator = new EmailValidator();
		}

		return mEmailValidator.validate(email);
	}

	/**
	 * Protected hook; the set-password submit and loginDone both end here.
	 */
	protected void loginCompleteAction() {
		dismiss();
	}

	@Override
	public void dismiss() {
		// Unregistered before the dialog closes so no further login callbacks reach a dismissed
		// fragment.
		user().removeLoginObserver(this);
		super.dismiss();
	}

	// LoginObserver interface ----------------------------------------------------
	
	@Override
	public void loginDone(String email) {
		// The success toast appears only when this fragment started the request and the progress
		// dialog survived since then. The dismiss is guarded in case the dialog's window is
		// already gone.
		if (loginProgressDialog != null) {
			UIUtils.showDefaultToast(R.string.login_successful);
			try {
				loginProgressDialog.dismiss();
			} catch (Exception e) {
				log.error("Failed to dismiss login options", e);
			}
		}

		// Records in settings that the session is no longer anonymous.
		app().getSettingsController().putBoolean("subscription.anonymous", false);

		// A user without a password stays in the dialog on the set-password panel instead of
		// closing it.
		if (user().hasPassword()) {
			loginCompleteAction();
		} else {
			showViewForMode(Mode.SET_PASSWORD);
		}
	}

	@Override
	public void loginFailed(int errorCode) {
		// The error code is mapped to a string resource, and the message is shown in a separate
		// alert while this dialog stays open for another attempt.
		if (loginProgressDialog != null) {
			loginProgressDialog.dismiss();
		}
		new AlertDialog.Builder(getActivity()).
		setTitle(R.string.error)
		.setMessage(LoginCodes.getStringResourceForSubscriptionError(errorCode))
		.create().show();
	}
}
