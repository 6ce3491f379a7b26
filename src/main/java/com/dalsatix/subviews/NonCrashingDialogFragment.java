/*
 * Shows a DialogFragment by adding it to a transaction and committing, logging and swallowing any
 * exception from that instead of letting it propagate. Every show variant funnels into the
 * three-argument show, which picks commit or commitAllowingStateLoss.
 */
package com.dalsatix.subviews;

import android.annotation.SuppressLint;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalsatix.MapApplication;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

public class NonCrashingDialogFragment extends DialogFragment {

    public static final Logger logger = LogUtil.getLogger(NonCrashingDialogFragment.class);

    public MapApplication app() { return MapApplication.getInstance(); }

    @Override
    public int show(FragmentTransaction ft, String tag) {
        return show(ft, tag, false);
    }

    /**
     * Returns the commit result, or 0 when add or commit throws, for example when a plain commit
     * runs after the activity state is saved.
     */
    public int show(FragmentTransaction ft, String tag, boolean shouldAllowStateLoss) {
        try {
            ft.add(this, tag);
            return shouldAllowStateLoss ? ft.commitAllowingStateLoss() : ft.commit();
        } catch (Exception e) {
            logger.error("Error showing dialog fragment", e);
        }
        return 0;
    }

    @SuppressLint("CommitTransaction")
    public int showAllowingStateLoss(FragmentManager fm, String tag) {
        // Starts a fresh transaction from the manager, so the caller has nothing to begin or
        // commit.
        FragmentTransaction ft = fm.beginTransaction();
        return show(ft, tag, true);
    }

    public int showAllowingStateLoss(FragmentTransaction fTrans, String tag) {
        return show(fTrans, tag, true);
    }
}
