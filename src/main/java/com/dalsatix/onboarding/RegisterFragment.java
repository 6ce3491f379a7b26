/*
 * Registration screen on AbsLoginFragment, mirroring LoginFragment: it supplies its own binding,
 * progress text and a registration flag of true, submits on the password field's send action and
 * offers a sign-in button that opens LoginFragment. Its ViewModel either converts an anonymous
 * session into a full account or registers a new one.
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
import com.dalsatix.databinding.RegisterFragmentBinding;

public class RegisterFragment extends AbsLoginFragment<RegisterFragmentBinding> {

	@Override
	protected RegisterFragmentBinding createDataBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
		return RegisterFragmentBinding.inflate(inflater, container, false);
	}

	@Override
	protected int getProgressDialogMessage() {
		return R.string.register_progress_text;
	}

	@Override
	protected boolean isRegistration() {
		return true;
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
		// The base view setup runs before the ViewModel is bound, in the same order LoginFragment
		// uses.
		setupView(viewModel, binding.emailView, binding.passwordView, binding.facebookButton);
		binding.setViewModel(viewModel);
		binding.passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					viewModel.register(binding.emailEditText.getText().toString(), binding.passwordEditText.getText().toString());
					return true;
				}
				return false;
			}
		});
		binding.signInButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((OnboardingActivity) getActivity()).showNewScreen(new LoginFragment());
			}
		});
	}

	public static class ViewModel extends AbsViewModel {
		/**
		 * Runs the shared check first and stops when it returns false. A user logged in
		 * anonymously, for example after LandingFragment's skip called registerAnonymousUser, has
		 * that account converted with the entered credentials; anyone else gets a new
		 * registration. Both calls pass null as the third argument.
		 */
		public void register(final String email, final String password) {
			if (doOnRegisterOrLogin(email, password)) {
				if (subscriptionController.isLoggedIn() && subscriptionController.isLoggedInAnonymous())
					subscriptionController.convertFromAnonymous(email, password, null);
				else
					subscriptionController.register(email, password, null);
			}
		}
	}
}
