/*
 * Shows the first onboarding screen with register, login and an optional skip choice, plus an
 * agreement line linking to the terms of use and privacy policy. The layout receives both the
 * ViewModel and the fragment through data binding, so its buttons can call skip on the ViewModel
 * and showRegisterScreen or showLoginScreen on the fragment. Skipping registers an anonymous user
 * and fires an event that the fragment turns into the walkthrough screen.
 */
package com.dalsatix.onboarding;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.activities.CustomFragment;
import com.dalsatix.activities.OnboardingActivity;
import com.dalsatix.activities.onboarding.account.LoginFragment;
import com.dalsatix.activities.onboarding.account.RegisterFragment;
import com.dalsatix.databinding.LandingFragmentBinding;
import com.dalsatix.util.IntentUtils;
import com.dalsatix.util.SingleLiveEvent;
import com.dalsatix.util.SpannableUtils;

public class LandingFragment extends CustomFragment {

	/**
	 * Argument key read in onCreateView; the fragment has to be built with newInstance, since
	 * getArguments() is null otherwise and that read would throw.
	 */
	private static final String EXTRA_SHOW_SKIP = "show_skip";
	private LandingFragmentBinding binding;


	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final ViewModel viewModel = new ViewModelProvider(this).get(ViewModel.class);
		binding = LandingFragmentBinding.inflate(inflater);
		binding.setViewModel(viewModel);
		binding.setFragment(this);
		binding.setShowSkip(getArguments().getBoolean(EXTRA_SHOW_SKIP));
		// Each URLSpan is given an empty URL and an overridden onClick, so tapping a phrase opens
		// the address held in the matching string resource rather than the span's own URL.
		binding.setAgreementText(SpannableUtils.formatWithSpans(
				getString(R.string.landing_agreement),
				getString(R.string.landing_terms_of_use), new URLSpan("") {
					@Override
					public void onClick(View widget) {
						IntentUtils.openWebBrowser(widget.getContext(), getString(R.string.terms_of_service_url));
					}
				},
				getString(R.string.landing_privacy_policy), new URLSpan("") {
					@Override
					public void onClick(View widget) {
						IntentUtils.openWebBrowser(widget.getContext(), getString(R.string.privacy_policy_url));
					}
				}));
		// Without LinkMovementMethod the TextView does not pass taps on to the clickable spans.
		binding.agreementView.setMovementMethod(LinkMovementMethod.getInstance());
		// The event carries no payload, so the Void value is ignored and only the firing matters.
		viewModel.showWalkthroughScreen.observe(this, new Observer<Void>() {
			@Override
			public void onChanged(@Nullable Void ignore) {
				((OnboardingActivity) getActivity()).showWalkthroughScreen();
			}
		});
		return binding.getRoot();
	}

	public static class ViewModel extends androidx.lifecycle.ViewModel {

		public final SingleLiveEvent<Void> showWalkthroughScreen = new SingleLiveEvent<>();

		/**
		 * The anonymous registration is requested before the walkthrough event fires.
		 */
		public void skip() {
			MapApplication.getInstance().getSubscriptionController().registerAnonymousUser();
			showWalkthroughScreen.call();
		}

	}

	/**
	 * Reached from the layout through the fragment set on the binding; each call pushes a fresh
	 * RegisterFragment.
	 */
	public void showRegisterScreen() {
		((OnboardingActivity) getActivity()).showNewScreen(new RegisterFragment());
	}

	public void showLoginScreen() {
		((OnboardingActivity) getActivity()).showNewScreen(new LoginFragment());
	}

	/**
	 * Puts showSkip in the arguments because the system restores arguments when it recreates a
	 * fragment through the no-argument constructor.
	 */
	public static LandingFragment newInstance(boolean showSkip) {
		LandingFragment landingFragment = new LandingFragment();
		Bundle args = new Bundle();
		args.putBoolean(EXTRA_SHOW_SKIP, showSkip);
		landingFragment.setArguments(args);
		return landingFragment;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding.unbind();
		binding = null;
	}
}
