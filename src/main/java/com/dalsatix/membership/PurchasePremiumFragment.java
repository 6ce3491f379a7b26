/*
 * Shows the premium membership purchase screen, along with the layout class that spaces out its
 * feature list on wide screens. onCreateView wires the toolbar back arrow and underlines three
 * learn-more links that open feature pages in a browser. It also hooks the subscribe button to the
 * premium purchase and binds the premium plan's product details and subscription state.
 * PremiumFeaturesLayout works out a margin from how far the available width exceeds the maximum
 * content width. It applies that margin above and below each child while measuring, and adds extra
 * padding whenever the margin is positive.
 */
package com.dalsatix.membership;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.dalsatix.BR;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.activities.CustomFragment;
import com.dalsatix.billing.ProductInformation;
import com.dalsatix.billing.SkuInformation;
import com.dalsatix.databinding.PurchasePremiumFragmentBinding;
import com.dalsatix.subscription.SubscriptionPlan;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.IntentUtils;
import com.dalsatix.view.generic.MaxContentWidthLinearLayout;

import unnamed.PurchasePremiumInsetsListener;
import unnamed.TextBuilder;

public class PurchasePremiumFragment extends CustomFragment {
    public PurchasePremiumFragmentBinding binding;

    /**
     * Html.fromHtml parses the whole string, so any characters in the existing text that read as
     * HTML markup are interpreted rather than shown literally.
     */
    public final void underlineText(TextView textView) {
        // Wraps the current text in <u> tags so it is shown underlined.
        textView.setText(Html.fromHtml(TextBuilder.newBuilder("<u>").append(textView.getText()).append("</u>").toString()));
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PurchasePremiumFragmentBinding.inflate(inflater, container, false);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Each link is underlined before its click listener is set. The target URL comes from a
        // string resource that is read at click time.
        underlineText(binding.nationalGeoLearnMore);
        binding.nationalGeoLearnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openWebBrowser(getContext(), getString(R.string.purchase_premium_features_national_geo_url));
            }
        });

        underlineText(binding.huntingLearnMore);
        binding.huntingLearnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openWebBrowser(getContext(), getString(R.string.purchase_premium_features_hunting_url));
            }
        });

        underlineText(binding.europeanMapsLearnMore);
        binding.europeanMapsLearnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openWebBrowser(getContext(), getString(R.string.purchase_premium_features_european_maps_url));
            }
        });

        binding.subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapApplication.getInstance().getSubscriptionController().buyPremiumSubscription(getActivity());
            }
        });

        // Unlike the basic screen, the premium plan is looked up as a plain identifier. A null
        // identifier or missing store details leaves the layout with a null sku.
        String premiumPlan =
                MapApplication.getInstance().getSubscriptionController().getPremiumPlan();
        ProductInformation details = premiumPlan != null ? MapApplication
                .getInstance()
                .getSubscriptionController()
                .detailsForPlan(premiumPlan) : null;
        // The layout shows the store's product details in their older SkuInformation form.
        SkuInformation sku = details != null ? new SkuInformation(details.getProductId(),
                details.getPrice(), details.getPriceCurrencyCode(), details.getPriceAmountMicros()) : null;
        binding.setVariable(BR.sku, sku);
        binding.setVariable(BR.subscribed, MapApplication.getInstance().getSubscriptionController().getHasPremiumSubscription());

        ViewCompat.setOnApplyWindowInsetsListener(
                binding.getRoot(), new PurchasePremiumInsetsListener(this));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the destroyed views from being held after this point.
        binding.unbind();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        MapApplication.getInstance()
                .getAnalyticsController()
                .trackScreen(getActivity(), "Purchase Premium Fragment");
    }

    public static class PremiumFeaturesLayout extends MaxContentWidthLinearLayout {
        /**
         * Returns (available width minus max content width) / 4, capped at the pixel value UIUtils
         * gives for 24 and floored at 0. For example, 1200 px available with an 800 px limit gives
         * 100, which the cap then lowers. With 700 px available the result is negative, so it
         * becomes 0, and the division truncates toward zero.
         */
        public final int getVerticalMargin(int widthMeasureSpec) {
            int totalSize = MeasureSpec.getSize(widthMeasureSpec);
            int maxContentWidth = maxContentWidthHelper.getMaxContentWidthPlusContentPaddingHints();
            return Math.max(0, Math.min((totalSize - maxContentWidth) / 4, UIUtils.getPixelValue(24)));
        }

        @Override
        public void measureChildWithMargins(
                View child,
                int parentWidthMeasureSpec,
                int widthUsed,
                int parentHeightMeasureSpec,
                int heightUsed) {

            int verticalMargin = getVerticalMargin(parentWidthMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Each measure pass writes the same margin into the child's own layout params,
            // overwriting any top or bottom margin set in XML.
            lp.topMargin = verticalMargin;
            lp.bottomMargin = verticalMargin;
            super.measureChildWithMargins(
                    child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The extra padding is added only when the computed margin is positive. It goes on top
            // of whatever top and bottom padding the view has at the moment of the call.
            int addedPadding = (getVerticalMargin(widthMeasureSpec) > 0 ? UIUtils.getPixelValue(16) : 0);
            setPadding(
                    getPaddingLeft(),
                    getPaddingTop() + addedPadding,
                    getPaddingRight(),
                    getPaddingBottom() + addedPadding);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        /**
         * The four standard View constructors, so the layout can be created in code or inflated
         * from XML with or without style attributes.
         */
        public PremiumFeaturesLayout(Context context) {
            super(context);
        }

        public PremiumFeaturesLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public PremiumFeaturesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public PremiumFeaturesLayout(
                Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }
    }
}
