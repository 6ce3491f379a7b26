/*
 * Shows the membership choice screen. The inflated layout is bound to this fragment. Its actions
 * either close the host activity or ask a ChooseAdventureActivity host to show the basic or
 * premium purchase fragment, and each resume is reported to analytics as a screen view.
 */
package com.dalsatix.membership;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.ChooseAdventureActivity;
import com.dalsatix.activities.CustomFragment;
import com.dalsatix.databinding.ChooseAdventureFragmentBinding;

public class ChooseAdventureFragment extends CustomFragment {
    /**
     * Holds a value only between onCreateView and onDestroyView.
     */
    public ChooseAdventureFragmentBinding binding;

    public static ChooseAdventureFragment newInstance() {
        return new ChooseAdventureFragment();
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChooseAdventureFragmentBinding.inflate(inflater, container, false);
        // Hands this fragment to the layout, so its binding expressions can call the click methods
        // below.
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and dropping the reference stops the fragment from holding on to the destroyed
        // view hierarchy.
        binding.unbind();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        MapApplication.getInstance()
                .getAnalyticsController()
                .trackScreen(getActivity(), "Purchase Fragment");
    }

    public void onSkipClicked() {
        getActivity().finish();
    }

    /**
     * The host is cast, so this method and the premium one below throw ClassCastException inside
     * any activity other than ChooseAdventureActivity.
     */
    public void showBasicMembershipScreen() {
        ((ChooseAdventureActivity) getActivity()).showNewScreen(new PurchaseBasicFragment());
    }

    public void showPremiumMembershipScreen() {
        ((ChooseAdventureActivity) getActivity()).showNewScreen(new PurchasePremiumFragment());
    }
}
