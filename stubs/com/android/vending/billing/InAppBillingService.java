// Stand-in for the Play Store's in-app billing service (a device service, not a library): what the store hands the
// Play Billing library when it binds com.android.vending.billing.InAppBillingService.BIND. It lists the subscriptions
// of its catalog that are asked for, owns no purchase (every account is unpaid), and a buy intent opens its
// purchase sheet. Each method is one call of the service's interface as the library (com.android.billingclient 8.0.0)
// names it; the ones the library makes are said below, the others answer that the feature is not there.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzab;
import com.google.android.gms.internal.play_billing.zzad;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzah;
import com.google.android.gms.internal.play_billing.zzaj;
import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzao;
import com.google.android.gms.internal.play_billing.zzx;
import com.google.android.gms.internal.play_billing.zzz;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingService extends Binder implements zzam {
    public static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";

    private static final int OK = 0;
    private static final int FEATURE_NOT_SUPPORTED = -2;
    private static final int ITEM_UNAVAILABLE = 4;

    /** The store's catalog: product id, title, price in micros of US dollars, billing period. */
    private static final Map<String, Object[]> CATALOG = new LinkedHashMap<>();

    static {
        // A fixed catalog of two yearly subscriptions, in place of the products the store holds
        // for the app.
        CATALOG.put("premium_yearly", new Object[]{"Premium", 39_990_000L, "P1Y"});
        CATALOG.put("outside_yearly", new Object[]{"Premium with Outside+", 79_990_000L, "P1Y"});
    }

    private final Context context;

    public InAppBillingService(Context context) {
        this.context = context.getApplicationContext();
        attachInterface(this, "com.android.vending.billing.IInAppBillingService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    static String formattedPrice(long micros) {
        return String.format(java.util.Locale.US, "$%.2f", micros / 1_000_000.0);
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    /** isBillingSupported: every api version for subscriptions and one-time products. */
    @Override
    public int zzw(int apiVersion, String packageName, String type) {
        return OK;
    }

    /** isBillingSupportedExtraParams. */
    @Override
    public int zzc(int apiVersion, String packageName, String type, Bundle extraParams) {
        return OK;
    }

    /** getSkuDetailsExtraParams: the product details of each asked-for subscription the catalog holds. */
    @Override
    public Bundle zzj(int apiVersion, String packageName, String type, Bundle skus, Bundle extraParams) {
        ArrayList<String> details = new ArrayList<>();
        ArrayList<String> ids = skus.getStringArrayList("ITEM_ID_LIST");
        for (String id : ids == null ? new ArrayList<String>() : ids) {
            Object[] product = CATALOG.get(id);
            // One-time products are never listed here, though the store's service returns them
            // when type is inapp.
            if (product == null || !"subs".equals(type)) {
                continue;
            }
            try {
                JSONObject phase = new JSONObject().put("priceAmountMicros", product[1]).put("priceCurrencyCode", "USD")
                        .put("formattedPrice", formattedPrice((Long) product[1])).put("billingPeriod", product[2])
                        .put("recurrenceMode", 1).put("billingCycleCount", 0);
                JSONObject offer = new JSONObject().put("basePlanId", "base").put("offerIdToken", "offer-" + id)
                        .put("offerTags", new JSONArray()).put("pricingPhases", new JSONArray().put(phase));
                details.add(new JSONObject().put("productId", id).put("type", "subs").put("title", product[0])
                        .put("name", product[0]).put("description", product[0]).put("skuDetailsToken", "token-" + id)
                        .put("subscriptionOfferDetails", new JSONArray().put(offer)).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        Bundle bundle = response(OK);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    /** getPurchasesExtraParams: nothing is owned. */
    @Override
    public Bundle zzi(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        Bundle bundle = response(OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        return bundle;
    }

    /** getPurchases, the older form. */
    @Override
    public Bundle zzh(int apiVersion, String packageName, String type, String continuationToken) {
        return zzi(apiVersion, packageName, type, continuationToken, null);
    }

    /** getBuyIntentExtraParams: the purchase sheet of a catalog product. */
    @Override
    public Bundle zzg(int apiVersion, String packageName, String sku, String type, String payload, Bundle extraParams) {
        Object[] product = CATALOG.get(sku);
        if (product == null) {
            return response(ITEM_UNAVAILABLE);
        }
        // Opens PurchaseActivity inside this app instead of the store's own checkout.
        Intent sheet = new Intent(context, PurchaseActivity.class)
                .putExtra(PurchaseActivity.TITLE, (String) product[0])
                .putExtra(PurchaseActivity.PRICE, formattedPrice((Long) product[1]))
                .putExtra(PurchaseActivity.PERIOD, (String) product[2]);
        Bundle bundle = response(OK);
        // The id's hash is the request code, so each product gets its own pending intent, and
        // FLAG_UPDATE_CURRENT refreshes that intent's extras.
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, sku.hashCode(), sheet,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return bundle;
    }

    /** getBuyIntent, the older form. */
    @Override
    public Bundle zzf(int apiVersion, String packageName, String sku, String type, String payload) {
        return zzg(apiVersion, packageName, sku, type, payload, null);
    }

    @Override
    public int zza(int apiVersion, String packageName, String purchaseToken) {
        return FEATURE_NOT_SUPPORTED;
    }

    @Override
    public Bundle zzd(int apiVersion, String packageName, String type, Bundle skus) {
        return response(FEATURE_NOT_SUPPORTED);
    }

    @Override
    public Bundle zze(int apiVersion, String packageName, String type, Bundle extraParams) {
        return response(FEATURE_NOT_SUPPORTED);
    }

    /**
     * None of these callback calls is ever answered, because each body is empty; the store's
     * service reports back through the callback.
     */
    @Override
    public void zzk(int apiVersion, String packageName, Bundle extraParams, zzx callback) {
    }

    @Override
    public void zzl(int apiVersion, String packageName, Bundle extraParams, zzz callback) {
    }

    @Override
    public void zzm(int apiVersion, String packageName, Bundle extraParams, zzab callback) {
    }

    @Override
    public void zzn(int apiVersion, String packageName, Bundle extraParams, zzad callback) {
    }

    @Override
    public void zzo(int apiVersion, String packageName, Bundle extraParams, zzaf callback) {
    }

    @Override
    public void zzp(int apiVersion, String packageName, Bundle extraParams, zzah callback) {
    }

    @Override
    public void zzq(int apiVersion, String packageName, Bundle extraParams, zzaj callback) {
    }

    @Override
    public void zzr(int apiVersion, String packageName, Bundle extraParams, zzao callback) {
    }
}
