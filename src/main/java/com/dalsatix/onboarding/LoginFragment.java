/*
 * Login screen built on AbsLoginFragment, which gets the binding, the progress text and a
 * registration flag of false through the overridden hooks. After the base class sets up the view,
 * the fragment wires the toolbar back arrow, submits email and password on the password field's
 * send action, and opens ForgotPasswordFragment from its button.
 */
package com.dalsatix.onboarding;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalsatix.R;
import com.dalsatix.activities.OnboardingActivity;
import com.dalsatix.databinding.LoginFragmentBinding;

public class LoginFragment extends AbsLoginFragment<LoginFragmentBinding> {

	@Override
	protected LoginFragmentBinding createDataBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
		return LoginFragmentBinding.inflate(inflater, container, false);
	}

	@Override
	protected int getProgressDialogMessage() {
		return R.string.login_progress_text;
	}

	@Override
	protected boolean isRegistration() {
		return false;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		final ViewModel viewModel = ViewModelProviders.of(this).get(ViewModel.class);
		// Hands the email, password and Facebook views to the base class before the ViewModel is
		// bound into the layout.
		setupView(viewModel, binding.emailView, binding.passwordView, binding.facebookButton);
		binding.setViewModel(viewModel);
		binding.passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					// Reads both fields at the moment of submission, so the latest typed text is
					// sent.
					viewModel.login(binding.emailEditText.getText().toString(), binding.passwordEditText.getText().toString());
					return true;
				}
				return false;
			}
		});
		binding.forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((OnboardingActivity) getActivity()).showNewScreen(new ForgotPasswordFragment());
			}
		});
	}

	public static class ViewModel extends AbsViewModel {
		@Override
		int minimumPasswordLength() {
			return 1;
		}

		public void login(final String email, final String password) {
			// doOnRegisterOrLogin is the gate: the controller login runs only when it returns
			// true, and nothing is sent when it returns false.
			if (doOnRegisterOrLogin(email, password))
				subscriptionController.login(email, password);
		}
	}
}
