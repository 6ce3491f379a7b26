/*
 * Screen that asks a signed-in user to set a password, or to skip it, before going on to the
 * walkthrough. The fragment gets a ViewModel scoped to itself, binds it to the layout and wires
 * the keyboard send action to save. save validates the input and calls
 * SubscriptionController.changePassword. The ViewModel is a login observer, so the controller's
 * loginDone and loginFailed report whether the change worked. The fragment reacts through
 * LiveData: the field error, the progress dialog and the switch to the walkthrough.
 */
package com.dalsatix.onboarding;

import android.app.ProgressDialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.transition.TransitionManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.activities.CustomFragment;
import com.dalsatix.activities.OnboardingActivity;
import com.dalsatix.databinding.CreatePasswordFragmentBinding;
import com.dalsatix.subscription.LoginCodes;
import com.dalsatix.subscription.LoginObserver;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.ResourcesUtils;
import com.dalsatix.util.SingleLiveEvent;

    public class CreatePasswordFragment extends CustomFragment {

        private CreatePasswordFragmentBinding binding;

        private ProgressDialog progressDialog;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater,
                @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Scoped to this fragment, so the same ViewModel outlives configuration changes and a
            // running password change still reports to it.
            final CreatePasswordFragment.ViewModel viewModel = ViewModelProviders.of(this).get(CreatePasswordFragment.ViewModel.class);

            binding = CreatePasswordFragmentBinding.inflate(inflater, container, false);
            binding.setViewModel(viewModel);

            // Toolbar navigation behaves like the system back button.
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
            binding.passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard send action saves; other actions return false, so the
                    // system handles them as usual.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        viewModel.save(binding.passwordEditText.getText().toString());
                        return true;
                    }
                    return false;
                }
            });

            // Removing observers before adding them keeps one observer per field even if
            // onCreateView runs again for the same fragment.
            viewModel.passwordFieldErrorRes.removeObservers(this);
            viewModel.passwordFieldErrorRes.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer errorRes) {
                    TransitionManager.beginDelayedTransition((ViewGroup)binding.getRoot());
                    binding.passwordView.setError(ResourcesUtils.getStringOrNull(getContext(), errorRes));
                    binding.passwordView.setErrorEnabled(!TextUtils.isEmpty(binding.passwordView.getError()));
                }
            });

            viewModel.showProgressDialog.removeObservers(this);
            // The progress dialog belongs to the hosting OnboardingActivity and always shows the
            // create-password text.
            viewModel.showProgressDialog.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean show) {
                    ((OnboardingActivity) getActivity()).showProgressDialog(show, R.string.create_password_progress_text);
                }
            });

            viewModel.showWalkthroughScreen.removeObservers(this);
            viewModel.showWalkthroughScreen.observe(this, new Observer<Void>() {
                @Override
                public void onChanged(@Nullable Void aVoid) {
                    ((OnboardingActivity) getActivity()).showWalkthroughScreen();
                }
            });
            return binding.getRoot();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            // From here the binding is null until onCreateView runs again.
            binding.unbind();
            binding = null;
        }

    /**
     * Uses the same error strings as the login screens but holds only the password field; it stays
     * registered with SubscriptionController from construction until onCleared.
     */
    public static class ViewModel extends android.arch.lifecycle.ViewModel implements LoginObserver {

        public final MutableLiveData<Integer> passwordFieldErrorRes = new MutableLiveData<>();
        public final MutableLiveData<Boolean> showProgressDialog = new MutableLiveData<>();
        public final SingleLiveEvent<Void> showWalkthroughScreen = new SingleLiveEvent<>();

        private final SubscriptionController subscriptionController;

        public ViewModel() {
            subscriptionController = MapApplication.getInstance().getSubscriptionController();
            subscriptionController.addLoginObserver(this);
        }

        /**
         * Checks run in order: empty first, then shorter than 8, so "abc1234" (7 characters) is
         * too short. Only a valid password shows progress and starts changePassword, and the
         * outcome comes back through loginDone or loginFailed.
         */
        public void save(String password) {
            if (TextUtils.isEmpty(password)) {
                passwordFieldErrorRes.setValue(R.string.register_password_error_empty);
            } else if (password.length() < 8) {
                passwordFieldErrorRes.setValue(R.string.register_password_error_too_short);
            } else {
                showProgressDialog.setValue(true);
                subscriptionController.changePassword(password);
            }
        }

        /**
         * Skipping takes the same exit as a successful save and leaves the password unchanged.
         */
        public void skip() {
            onPasswordSavedOrSkipped();
        }

        // this is called as a callback when save was successful
        @Override
        public void loginDone(String token) {
            onPasswordSavedOrSkipped();
        }

        // this is called as a callback when save failed
        @Override
        public void loginFailed(int failureType) {
            showProgressDialog.setValue(false);
            // If the failure type has no password message and maps to 0, the default error is
            // shown, so the field is never left empty after a failure.
            int passwordError = LoginCodes.getPasswordErrorMessage(failureType);
            if (passwordError == 0) {
                passwordError = LoginCodes.getDefaultErrorMessage();
            }
            passwordFieldErrorRes.setValue(passwordError);
        }

        private void onPasswordSavedOrSkipped() {
            // Clears the error and hides progress before the one-shot navigation event, so the
            // screen does not keep stale state behind the walkthrough.
            passwordFieldErrorRes.setValue(null);
            showProgressDialog.setValue(false);

            showWalkthroughScreen.call();
        }

        @Override
        protected void onCleared() {
            super.onCleared();
            // Without this the controller would keep the cleared ViewModel as an observer and go
            // on sending it login callbacks.
            subscriptionController.removeLoginObserver(this);
        }
    }


}
