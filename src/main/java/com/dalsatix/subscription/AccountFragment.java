/*
 * Shows the account's email and a password field and hands click handling for the logout,
 * change-email and password buttons to listener objects that receive this fragment. onAttach fills
 * the injected fields through the main activity's subcomponent before onCreateView runs, and
 * onCreateView depends on them through getAccountController. Both text fields share one watcher,
 * the change-email button is enabled only for an email the validator accepts, and login changes
 * are observed while the view lives. deleteAccount runs a fixed teardown that ends on the
 * onboarding screen.
 */
package com.dalsatix.subscription;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.activities.CustomFragment;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.onboarding.OnboardingActivity;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.EmailValidator;

import javax.inject.Inject;

import unnamed.LogoutClickListener;
import unnamed.PasswordClickListener;
import unnamed.ChangeEmailClickListener;
import unnamed.FieldTextWatcher;
import unnamed.LoginStateObserver;

public class AccountFragment extends CustomFragment {

  @Inject public MapApplication app;
  @Inject public AnalyticsController analyticsController;
  @Inject public MainActivity mainActivity;

  public static final int DEFAULT_STATE = 0;
  public TextView emailText;
  public EditText passwordText;
  public EmailValidator emailValidator;
  public ProgressDialog loadingDialog;
  public Button changeEmailButton;

  public ProgressDialog deleteProgressDialog;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Injection has to happen before onCreateView, because getAccountController reads the injected
    // app field and would throw on null.
    MapApplication.getInstance().getMainActivity().getMainActivitySubcomponent().inject(this);
  }

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.account_fragment, null);
    if (view == null) return null;

    emailText = view.findViewById(R.id.email);
    passwordText = view.findViewById(R.id.password);

    TextWatcher textWatcher = UIUtils.afterTextChange(new FieldTextWatcher(this));
    emailText.addTextChangedListener(textWatcher);
    passwordText.addTextChangedListener(textWatcher);

    // The logout and change-email buttons are used without a null check, so the layout must
    // contain both, while the password button is optional.
    Button logoutButton = view.findViewById(R.id.logout_button);
    logoutButton.setOnClickListener(new LogoutClickListener(this));
    changeEmailButton = view.findViewById(R.id.change_email_button);
    changeEmailButton.setOnClickListener(new ChangeEmailClickListener(this));
    Button passwordResetLink = view.findViewById(R.id.password_button);
    if (passwordResetLink != null) {
      passwordResetLink.setOnClickListener(new PasswordClickListener(this));
    }
    // The enabled state is computed before the email is filled in, and setText below then notifies
    // the watcher attached to emailText.
    updateChangeEmailButton();
    if (getAccountController().isLoggedIn()) {
      emailText.setText(getAccountController().getEmail());
    }

    // The observer is bound to the view's lifecycle owner, so it stops receiving updates once the
    // view is destroyed, even if the fragment lives on.
    getAccountController().getLoginLiveData().observe(getViewLifecycleOwner(), new LoginStateObserver(this));
    return view;
  }

  /**
   * Every step runs on the calling thread in this order: show a non-cancelable spinner, log out,
   * pop the back stack, reset sync state with null, and dismiss the spinner. It then opens
   * onboarding with the flags true and false, finishes the main activity and records a Logout
   * event.
   */
  public final void deleteAccount() {
    deleteProgressDialog = new ProgressDialog(mainActivity);
    deleteProgressDialog.setMessage("Deleting account data");
    deleteProgressDialog.setIndeterminate(true);
    deleteProgressDialog.setCancelable(false);
    deleteProgressDialog.show();
    getAccountController().logout();
    mainActivity.popBackStack();

    app.getGaiaCloudController().resetSyncState(null);
    UIUtils.safeDismiss(deleteProgressDialog);

    startActivity(OnboardingActivity.createStartIntent(mainActivity, true, false));
    mainActivity.finish();
    analyticsController.track("Logout");

  }

  /**
   * Needs emailText and changeEmailButton set by onCreateView. The validator is created once and
   * reused, and the button is enabled only when the text is non-null and the validator accepts it.
   */
  public final void updateChangeEmailButton() {
    if (emailValidator == null) {
      emailValidator = new EmailValidator();
    }
    boolean isEnabled = emailText.getText() != null
        && emailValidator.validate(emailText.getText().toString());
    changeEmailButton.setEnabled(isEnabled);
  }

  /**
   * Looked up through app on each call rather than cached, so it returns whatever controller the
   * application holds at that moment.
   */
  public final AccountController getAccountController() {
    return app.getAccountController();
  }
}
