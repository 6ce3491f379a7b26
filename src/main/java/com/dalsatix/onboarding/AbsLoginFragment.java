/*
 * Shared base for the email/password login and registration screens. A subclass supplies the data
 * binding and progress text, then calls setupView with its AbsViewModel and its input widgets.
 * setupView ties the view model's LiveData to the field errors, the activity's progress dialog and
 * screen changes, and it hooks up the Facebook button. The view model validates input, starts
 * logins through SubscriptionController and, as a login observer, turns loginDone and loginFailed
 * back into LiveData updates. Facebook results only arrive if the host passes onActivityResult to
 * this fragment.
 */
package com.dalsatix.onboarding;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;
import android.support.transition.TransitionManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.activities.CustomFragment;
import com.dalsatix.activities.OnboardingActivity;
import com.dalsatix.subscription.LoginCodes;
import com.dalsatix.subscription.LoginObserver;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.ResourcesUtils;
import com.dalsatix.util.SingleLiveEvent;

import org.slf4j.Logger;

public abstract class AbsLoginFragment<B extends ViewDataBinding> extends CustomFragment {
    private final Logger log = LogUtil.getLogger(getClass());
    /**
     * Created once per fragment instance; the same manager must be passed to registerCallback and
     * fed in onActivityResult, or Facebook results are lost.
     */
    private CallbackManager fbCallbackManager = CallbackManager.Factory.create();
    protected B binding;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept because the observers below use its root as the transition scene; it
        // is released in onDestroyView.
        binding = createDataBinding(inflater, container);
        return binding.getRoot();
    }

    protected abstract B createDataBinding(LayoutInflater inflater, @Nullable ViewGroup container);

    @StringRes
    protected abstract int getProgressDialogMessage();

    protected abstract boolean isRegistration();

    protected void setupView(final AbsViewModel viewModel, final TextInputLayout emailView, final TextInputLayout passwordView, LoginButton facebookButton) {
        // The old observer is removed first, so a second call to setupView does not stack a second
        // observer on the same field.
        viewModel.emailFieldErrorRes.removeObservers(this);
        viewModel.emailFieldErrorRes.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorRes) {
                // Animates the error text as it appears or disappears; a null resource id gives a
                // null error, and errorEnabled follows whether any text is shown, so the layout
                // collapses the error space once it is cleared.
                TransitionManager.beginDelayedTransition((ViewGroup)binding.getRoot());
                emailView.setError(ResourcesUtils.getStringOrNull(getContext(), errorRes));
                emailView.setErrorEnabled(!TextUtils.isEmpty(emailView.getError()));
            }
        });

        viewModel.passwordFieldErrorRes.removeObservers(this);
        viewModel.passwordFieldErrorRes.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorRes) {
                TransitionManager.beginDelayedTransition((ViewGroup)binding.getRoot());
                passwordView.setError(ResourcesUtils.getStringOrNull(getContext(), errorRes));
                passwordView.setErrorEnabled(!TextUtils.isEmpty(passwordView.getError()));
            }
        });

        viewModel.showProgressDialog.removeObservers(this);
        // The dialog text comes from the subclass, so login and registration can show different
        // messages.
        viewModel.showProgressDialog.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean show) {
                ((OnboardingActivity) getActivity()).showProgressDialog(show, getProgressDialogMessage());
            }
        });

        // Navigation events go through the hosting OnboardingActivity; each observer casts
        // getActivity() to it.
        viewModel.showWalkthroughScreen.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                ((OnboardingActivity) getActivity()).showWalkthroughScreen();
            }
        });

        facebookButton.setFragment(this);
        // Only the email permission is requested from Facebook.
        facebookButton.setReadPermissions(
                FacebookPermission.EMAIL);
        facebookButton.registerCallback(fbCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                log.info("FACEBOOK logging in with token");
                // Only the access token string goes to the view model, which shows progress and
                // hands the token to SubscriptionController; a cancel is ignored and errors are
                // only logged.
                viewModel.loginWithFacebook(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                log.error(error.toString());
            }
        });

        // Raised by loginDone when the signed-in account has no password, which sends the user to
        // CreatePasswordFragment instead of the walkthrough.
        viewModel.showCreatePasswordScreen.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                ((OnboardingActivity) getActivity()).showNewScreen(new CreatePasswordFragment(), false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the view references; binding stays null until the next onCreateView.
        binding.unbind();
        binding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log.debug("RegisterFragment.onActivityResult()");
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on is what completes the Facebook LoginButton flow; without it
        // onSuccess above never fires.
        fbCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private class FacebookPermission {
        public static final String EMAIL = "email";
    }

    /**
     * Base for the login and registration view models; it listens for login events from
     * construction until onCleared.
     */
    public static abstract class AbsViewModel extends ViewModel implements LoginObserver {
        public final MutableLiveData<Integer> emailFieldErrorRes = new MutableLiveData<>();
        public final MutableLiveData<Integer> passwordFieldErrorRes = new MutableLiveData<>();
        public final MutableLiveData<Boolean> showProgressDialog = new MutableLiveData<>();
        public final SingleLiveEvent<Void> showWalkthroughScreen = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> showCreatePasswordScreen = new SingleLiveEvent<>();

        protected final SubscriptionController subscriptionController;

        public AbsViewModel() {
            subscriptionController = MapApplication.getInstance().getSubscriptionController();
            subscriptionController.addLoginObserver(this);
        }

        /**
         * Package-private hook; with 8, a 7-character password is rejected as too short.
         */
        int minimumPasswordLength() {
            return 8;
        }

        /**
         * Performs common login/registration validation.
         * @return <tt>true</tt> if register or login can proceed
         */
        protected boolean doOnRegisterOrLogin(String email, String password) {
            // Both errors are cleared first so an old message does not linger. After that, only
            // the first failing check sets an error, in the order empty email, empty password,
            // short password.
            emailFieldErrorRes.setValue(null);
            passwordFieldErrorRes.setValue(null);

            if (TextUtils.isEmpty(email)) {
                emailFieldErrorRes.setValue(R.string.register_email_error_empty);
            } else if (TextUtils.isEmpty(password)) {
                passwordFieldErrorRes.setValue(R.string.register_password_error_empty);
            } else if (password.length() < minimumPasswordLength()) {
                passwordFieldErrorRes.setValue(R.string.register_password_error_too_short);
            } else {
                // On valid input this only shows progress; the caller still has to start the
                // actual request.
                showProgressDialog.setValue(true);
                return true;
            }

            return false;
        }

        public void loginWithFacebook(String token) {
            showProgressDialog.setValue(true);
            subscriptionController.loginWithFacebookToken(token);
        }


        @Override
        public void loginDone(String token) {
            showProgressDialog.setValue(false);
            emailFieldErrorRes.setValue(null);
            passwordFieldErrorRes.setValue(null);

            // hasPassword picks the next screen: an account with a password goes to the
            // walkthrough, and one without is asked to create a password.
            if (subscriptionController.hasPassword()) {
                showWalkthroughScreen.call();
            } else {
                showCreatePasswordScreen.call();
            }
        }

        @Override
        public void loginFailed(int failureType) {
            showProgressDialog.setValue(false);
            // Each mapper returns a message id or 0; if both are 0, as for an unknown failure
            // type, the default message goes under the password field.
            int emailError = LoginCodes.getEmailErrorMessage(failureType);
            int passwordError = LoginCodes.getPasswordErrorMessage(failureType);
            if (emailError == 0 && passwordError == 0) {
                passwordError = LoginCodes.getDefaultErrorMessage();
            }
            emailFieldErrorRes.setValue(emailError);
            passwordFieldErrorRes.setValue(passwordError);
        }

        @Override
        protected void onCleared() {
            super.onCleared();
            // Paired with addLoginObserver in the constructor; without it the controller would
            // keep holding and calling a cleared view model.
            subscriptionController.removeLoginObserver(this);
        }
    }

}
