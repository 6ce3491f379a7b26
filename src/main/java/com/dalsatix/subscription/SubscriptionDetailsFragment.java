/*
 * Shows the user's current subscription expiry, a web page and a list of subscription plans with
 * buy buttons, either inside a dialog or as an embedded fragment. onCreateView inflates the layout
 * and then runs three setup steps, each reading state from the application's subscription
 * controller. A row's buy button either starts a purchase through buySubscription or, for a user
 * who is not logged in, opens a login prompt. The purchase observer dismisses the progress dialog
 * and shows a completion or error alert; after a failure or cancel it rebuilds the plan list.
 * mProgressDialog is shared by buySubscription, the observer callbacks and onDestroy.
 */
package com.dalsatix.subscription;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.billing.BillingResultInformation;
import com.dalsatix.billing.ProductInformation;
import com.dalsatix.billing.PurchaseInformation;
import com.dalsatix.subviews.NonCrashingDialogFragment;
import com.dalsatix.util.DateUtils;
import com.dalsatix.util.LogUtil;

import java.util.List;

import org.slf4j.Logger;

public class SubscriptionDetailsFragment extends NonCrashingDialogFragment {

    static final Logger log = LogUtil.getLogger(SubscriptionDetailsFragment.class);

    /**
     * True when the fragment is hosted in a dialog, as decided by getDialog() in onCreateView.
     */
    boolean isDialog;

    protected SubscriptionPlanAdapter mPlanAdapter;
    /**
     * Created for each purchase in buySubscription and dismissed by the observer callbacks;
     * onDestroy hides it and sets it to null.
     */
    ProgressDialog mProgressDialog;

    protected ListView planListView;

    /**
     * Root of the inflated layout; every setup method looks up its child views here, so they may
     * only run after onCreateView assigns it.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getDialog() != null) {
            isDialog = true;
            // Removes the dialog title bar; a window feature has to be requested before the
            // dialog's content is set.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            isDialog = false;
        }
        view = inflater.inflate(R.layout.subscription_info, null);
        if (view != null) {
            // These run only when inflation produced a view, because each one dereferences the
            // view field.
            setupCurrentSubscriptionDetails();
            setupWebView();
            setupBuySection();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.hide();
            }
            // Clearing the reference makes a purchase callback that arrives later skip its
            // dismiss, since the callbacks check for null first.
            mProgressDialog = null;
        }
        super.onDestroy();
    }


    protected void setupCurrentSubscriptionDetails() {
        View currentSubscriptionInfo = view.findViewById(R.id.current_subscription_info);
        SubscriptionServerResponse subscriptionServerResponse
                = MapApplication.getInstance().getSubscriptionController().getSubscriptionServerResponse();
        // The expiry row appears only when the controller holds a response with a subscription;
        // otherwise it is set to GONE and takes no space.
        if (subscriptionServerResponse != null && subscriptionServerResponse.getSubscription() != null) {
            Subscription currentSubscription = subscriptionServerResponse.getSubscription();
            currentSubscriptionInfo.setVisibility(View.VISIBLE);
            TextView expiresField = (TextView) view.findViewById(R.id.current_subscription_expiration);
            expiresField.setText(DateUtils.dateOnlyString(currentSubscription.getEndDate().toEpochMilli()));
        } else {
            currentSubscriptionInfo.setVisibility(View.GONE);
        }
    }

    protected void setupWebView() {
        String url = "https://static.perks.example/androidProPerks.html";
        WebView webView = (WebView) view.findViewById(R.id.webview);
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
            // Loads every clicked link inside this same WebView; returning true tells the WebView
            // the navigation is already handled.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.loadUrl(url);
        }
    }

    /**
     * Hook that a subclass can override to hide the plan list; this class always returns true.
     */
    protected boolean shouldShowBuySection() {
        return true;
    }

    /**
     * Called again from purchaseFailed, and each call builds a new adapter, so every row's button
     * text and enabled state is recomputed from the controller.
     */
    protected void setupBuySection() {
        planListView = (ListView) view.findViewById(R.id.plans_list);

        if (!shouldShowBuySection()) {
            planListView.setVisibility(View.GONE);
        } else {
            planListView.setVisibility(View.VISIBLE);

            mPlanAdapter = new SubscriptionPlanAdapter(getActivity());
            List<SubscriptionPlan> planList = MapApplication.getInstance().getSubscriptionController()
                    .getSubscriptionPlans();
            // A null plan list leaves the adapter empty, and the list shows no rows.
            if (planList != null) {
                for (SubscriptionPlan plan : planList) {
                    mPlanAdapter.add(plan);
                }
            }
            planListView.setAdapter(mPlanAdapter);
        }
    }

    protected void buySubscription(final SubscriptionPlan subscriptionPlan, final Button buyButton) {
        // The button is disabled before the purchase starts, so repeated taps on the same row
        // cannot launch a second purchase.
        buyButton.setEnabled(false);
        buyButton.setText(R.string.purchasing_button_title);
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setTitle(R.string.purchasing_progress_title);
        mProgressDialog.show();
        MapApplication.getInstance().getSubscriptionController().startPurchase(subscriptionPlan, new SubscriptionPurchaseObserver() {
            @Override
            public void purchaseFinished(SubscriptionPlan plan, PurchaseInformation purchase) {
                try {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // getActivity() returns null if the fragment is detached when the callback
                    // arrives; in that case no alert is shown, and any exception raised while
                    // showing it is logged.
                    Activity activity = getActivity();
                    if (activity != null) {
                        new AlertDialog
                                .Builder(activity)
                                .setTitle(R.string.purchase_complete_title)

                                .setCancelable(true)
                                .create()
                                .show();

                    }
                } catch (Exception e) {
                    log.error("Finish purchase", e);
                }
            }


            @Override
            public void purchaseCanceled() {
                // A cancel reuses the failure path with no error code, so the progress dialog is
                // dismissed and the list rebuilt; the result object's getCanceled decides whether
                // the error alert appears.
                purchaseFailed(subscriptionPlan, null, new BillingResultInformation(0, true));
            }

            @Override
            public void purchaseFailed(SubscriptionPlan plan,
                                       Integer errorCode, BillingResultInformation result) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // A purchase the user cancelled shows no error dialog
                if (result == null || !result.getCanceled()) {
                    new AlertDialog
                            .Builder(getActivity())
                            .setTitle(R.string.purchase_error_title)
                            .setMessage(R.string.try_again_later)

                            .setCancelable(true)
                            .create()
                            .show();
                }
                // Rebuilding the adapter replaces the row whose button buySubscription disabled
                // and relabelled "purchasing".
                setupBuySection();
            }
        });

    }


    /**
     * Adapter whose rows are built entirely in getView from each plan and the controller's current
     * state.
     */
    private class SubscriptionPlanAdapter extends ArrayAdapter<SubscriptionPlan> {

        SubscriptionPlanAdapter(Context context) {
            // The resource id 0 is never inflated, because getView supplies its own row layout.
            super(context,0);
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            final SubscriptionPlan plan = getItem(position);
            final View subscriptionRowView;
            // A recycled row is reused; its click listener and texts are set again below for this
            // position's plan.
            if (convertView == null) {
                subscriptionRowView = LayoutInflater.from(getContext()).inflate(
                        R.layout.subscription_plan_row, null);
            } else {
                subscriptionRowView = convertView;
            }

            final Button buyButton = (Button) subscriptionRowView.findViewById(R.id.buy_button);
            TextView subscriptionName = (TextView) subscriptionRowView.findViewById(R.id.line1);
            TextView subscriptionDetails = (TextView) subscriptionRowView.findViewById(R.id.line2);

            // The listener captures this row's plan and button; a user who is not logged in gets
            // the login prompt instead of a purchase.
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MapApplication.getInstance().getSubscriptionController().isLoggedIn()) {
                        buySubscription(plan, buyButton);
                    } else {
                        LoginOptionsFragment loginOptionsFragment = LoginOptionsFragment.newInstance(getString(R.string.sign_in_before_purchasing));
                        loginOptionsFragment.show(getActivity().getSupportFragmentManager().beginTransaction(), null);
                    }
                }
            });

            subscriptionName.setText(plan.getName());
            subscriptionDetails.setText(plan.getDescription());

            // The first matching case wins: free, then already in the inventory, then holding a
            // main subscription, then a store price, else unavailable. For example, a paid plan
            // missing from the inventory while the user holds a main subscription shows
            // "subscribed", disabled.
            if (plan.isFree()) {
                buyButton.setText(R.string.price_free);
            } else if (MapApplication.getInstance().getSubscriptionController().getInventory() != null &&
                    MapApplication.getInstance().getSubscriptionController().getInventory().hasPurchase(plan.getProviderId())) {
                buyButton.setText(R.string.purchased);
                buyButton.setEnabled(false);
            } else if (MapApplication.getInstance().getSubscriptionController().hasMainSubscription()) {
                buyButton.setText(R.string.subscribed);
                buyButton.setEnabled(false);
            } else {
                ProductInformation skuDetails = MapApplication.getInstance().getSubscriptionController().detailsForPlan(plan);
                if (skuDetails != null) {
                    // The price text comes from the store's product details for this plan, and the
                    // button is enabled only on this path or the free one.
                    buyButton.setText(skuDetails.getPrice());
                    buyButton.setEnabled(true);
                } else {
                    buyButton.setEnabled(false);
                    buyButton.setText(R.string.unavailable);
                }
            }

            return subscriptionRowView;
        }
    }
}
