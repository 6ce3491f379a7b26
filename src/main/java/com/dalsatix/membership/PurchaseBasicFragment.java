/*
 * Shows the basic membership purchase screen. onCreateView looks up the member plan and turns its
 * store product details into the SkuInformation the layout shows. It also passes in the current
 * member subscription state and installs an insets listener on the root. onViewCreated then wires
 * the toolbar back arrow and the subscribe button, which starts the member subscription purchase
 * from the host activity.
 */
package com.dalsatix.membership;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.dalsatix.BR;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.activities.CustomFragment;
import com.dalsatix.billing.ProductInformation;
import com.dalsatix.billing.SkuInformation;
import com.dalsatix.databinding.PurchaseBasicFragmentBinding;
import com.dalsatix.subscription.SubscriptionPlan;

import unnamed.PurchaseBasicInsetsListener;

public class PurchaseBasicFragment extends CustomFragment {
    public PurchaseBasicFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PurchaseBasicFragmentBinding.inflate(inflater, container, false);
        SubscriptionPlan basicPlan =
                MapApplication.getInstance().getSubscriptionController().getMemberPlan();
        // If any link is missing (no member plan, no provider id, or no store details for that
        // id), details stays null and the layout gets a null sku.
        ProductInformation details = basicPlan != null && basicPlan.getProviderId() != null
                ? MapApplication.getInstance().getSubscriptionController().detailsForPlan(basicPlan.getProviderId()) : null;
        // The layout shows the store's product details in their older SkuInformation form.
        SkuInformation basicPlanInfo = details != null ? new SkuInformation(details.getProductId(),
                details.getPrice(), details.getPriceCurrencyCode(), details.getPriceAmountMicros()) : null;
        binding.setVariable(BR.sku, basicPlanInfo);
        binding.setVariable(
                BR.subscribed,
                MapApplication.getInstance().getSubscriptionController().getHasMemberSubscription());
        // The listener gets this fragment, so it can reach it when insets are applied to the root
        // view.
        ViewCompat.setOnApplyWindowInsetsListener(
                binding.getRoot(), new PurchaseBasicInsetsListener(this));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        MapApplication.getInstance()
                .getAnalyticsController()
                .trackScreen(getActivity(), "Purchase Basic Fragment");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has returned the root, so the lookups search the inflated
        // layout. If either id is absent, the calls below throw NullPointerException.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        view.findViewById(R.id.subscribeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, so the purchase is started
                // with whatever activity hosts the fragment at click time.
                MapApplication.getInstance().getSubscriptionController().buyMemberSubscription(getActivity());
            }
        });
    }
}
