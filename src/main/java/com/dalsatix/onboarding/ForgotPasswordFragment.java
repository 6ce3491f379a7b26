/*
 * Lets a logged-out user request a password reset email for an address typed into the form. The
 * keyboard send action is forwarded to the nested ViewModel, which drives three LiveData fields:
 * an error string resource for the email field, a progress-dialog flag and a flag for the
 * check-your-email message. The fragment observes each field and reflects it in the bound views or
 * in the OnboardingActivity progress dialog, so every visible change follows from ViewModel state.
 */
package com.dalsatix.onboarding;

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
import com.dalsatix.databinding.ForgotPasswordFragmentBinding;
import com.dalsatix.util.ResourcesUtils;

public class ForgotPasswordFragment extends CustomFragment {

	private ForgotPasswordFragmentBinding binding;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Scoped to this fragment, so the same ViewModel and its LiveData values outlive view
		// recreation and configuration changes.
		final ViewModel viewModel = ViewModelProviders.of(this).get(ViewModel.class);
		binding = ForgotPasswordFragmentBinding.inflate(inflater, container, false);
		binding.setViewModel(viewModel);
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		binding.emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the send action submits; returning false for any other action leaves it to
				// the default keyboard handling.
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					viewModel.resetPassword(binding.emailEditText.getText().toString());
					return true;
				}
				return false;
			}
		});
		// Observers are tied to the fragment's lifecycle, not the view's, and onCreateView can run
		// again for the same fragment instance when it comes back from the back stack; removing
		// first keeps one observer per field instead of stacking duplicates.
		viewModel.emailFieldErrorRes.removeObservers(this);
		viewModel.emailFieldErrorRes.observe(this, new Observer<Integer>() {
			@Override
			public void onChanged(@Nullable Integer errorRes) {
				TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot());
				binding.emailView.setError(ResourcesUtils.getStringOrNull(getContext(), errorRes));
				// The error row is enabled only when the resolved text is non-empty, so clearing
				// the error resource also collapses the space the error took.
				binding.emailView.setErrorEnabled(!TextUtils.isEmpty(binding.emailView.getError()));
			}
		});
		viewModel.showProgressDialog.removeObservers(this);
		viewModel.showProgressDialog.observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(@Nullable Boolean show) {
				((OnboardingActivity) getActivity()).showProgressDialog(show, R.string.forgot_password_progress_text);
			}
		});
		viewModel.showCheckYourEmailMessage.removeObservers(this);
		viewModel.showCheckYourEmailMessage.observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(@Nullable Boolean show) {
				TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot());
				binding.checkYourEmailMessageView.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
		return binding.getRoot();
	}

	public static class ViewModel extends android.arch.lifecycle.ViewModel {

		public final MutableLiveData<Integer> emailFieldErrorRes = new MutableLiveData<>();
		public final MutableLiveData<Boolean> showProgressDialog = new MutableLiveData<>();
		public final MutableLiveData<Boolean> showCheckYourEmailMessage = new MutableLiveData<>();

		/**
		 * All three fields are reset before validating, so an old error or message never lingers
		 * into a new attempt. A null or empty email switches the progress off again and shows the
		 * empty-email error without reaching the account controller.
		 */
		public void resetPassword(final String email) {
			emailFieldErrorRes.setValue(null);
			showProgressDialog.setValue(true);
			showCheckYourEmailMessage.setValue(false);

			if (TextUtils.isEmpty(email)) {
				showProgressDialog.setValue(false);
				emailFieldErrorRes.setValue(R.string.register_email_error_empty);
			} else {
				MapApplication.getInstance().getAccountController().sendPasswordResetEmailToLoggedOutUser(email);
				onEmailSent();
			}
		}

		/**
		 * Hides the progress dialog and reveals the check-your-email message in one step.
		 */
		private void onEmailSent() {
			showProgressDialog.setValue(false);
			showCheckYourEmailMessage.setValue(true);
		}

		public void onCheckYourEmailMessageCleared() {
			showCheckYourEmailMessage.setValue(false);
		}

	}

	/**
	 * Drops the binding along with the view so the destroyed view hierarchy is not kept reachable
	 * from the fragment.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding.unbind();
		binding = null;
	}
}
