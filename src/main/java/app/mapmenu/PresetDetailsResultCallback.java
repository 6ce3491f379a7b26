/*
 * A Kotlin one-argument callback bound to a MapPresetDetailsFragment. With callbackType 0 the
 * value is a RouteMenuClickListener outcome: Success closes, Paywall opens the paywall for a
 * premium layer, and anything else shows an error toast. Any other type just closes. Closing has
 * two paths: if the close helper reports no open drawer, the main activity closes the whole bottom
 * drawer; otherwise the helper closes its own drawer.
 */
package app.mapmenu;

import android.widget.Toast;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment;
import com.dalsatix.android.gaiagps.pro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nav.CloseUtils;
import app.newsletter.AnalyticsButton;

public final class PresetDetailsResultCallback implements Function1 {
    public final MapPresetDetailsFragment fragment;
    public final int callbackType;

    public PresetDetailsResultCallback(MapPresetDetailsFragment fragment, int callbackType) {
        this.callbackType = callbackType;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        MapPresetDetailsFragment fragment = this.fragment;
        switch (this.callbackType) {
            case 0: {
                // The cast accepts null, and a null value falls through to the error toast.
                RouteMenuClickListener result = (RouteMenuClickListener) value;
                if (result == RouteMenuClickListener.Success) {
                    // Without a previous screen the whole drawer is closed instead of going back.
                    if (CloseUtils.getCloseHelper(fragment).getOpenDrawer() == null) {
                        MainActivity activity = com.google.android.gms.internal.measurement.d4_2.u(fragment);
                        // When no activity is found, the close is skipped silently instead of
                        // throwing.
                        if (activity != null) {
                            activity.closeBottomDrawer();
                        }
                    } else {
                        CloseUtils.getCloseHelper(fragment).closeDrawer();
                    }
                } else if (result == RouteMenuClickListener.Paywall) {
                    MainActivity activity = com.google.android.gms.internal.measurement.d4_2.u(fragment);
                    if (activity != null) {
                        // Opens the paywall tagged with the PremiumLayer button so the source of
                        // the upgrade is recorded.
                        activity.showPaywall(AnalyticsButton.PremiumLayer);
                    }
                } else {
                    // Reached for every outcome other than Success and Paywall.
                    Toast.makeText(fragment.getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                }

                return Unit.INSTANCE;
            }
            default: {
                // Same two-way close as the Success case; if one copy is changed, the other must
                // be changed to match.
                if (CloseUtils.getCloseHelper(fragment).getOpenDrawer() == null) {
                    MainActivity activity = com.google.android.gms.internal.measurement.d4_2.u(fragment);
                    if (activity != null) {
                        activity.closeBottomDrawer();
                    }
                } else {
                    CloseUtils.getCloseHelper(fragment).closeDrawer();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
