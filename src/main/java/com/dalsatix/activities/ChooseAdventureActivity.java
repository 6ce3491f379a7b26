/*
 * Hosts the adventure-choosing screen: callers build a launch intent with the static helper, the
 * base activity is handed a fresh ChooseAdventureFragment as its first fragment, and onCreate may
 * lock the orientation before the base setup runs.
 */
package com.dalsatix.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.dalsatix.R;
import com.dalsatix.membership.ChooseAdventureFragment;

public class ChooseAdventureActivity extends BaseFragmentActivity {

    static {
        // Lets vector drawables be loaded from resources through the compatibility layer; it is
        // set once, when the class loads, before any instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static Intent createStartIntent(Context context) {
        return new Intent(context, ChooseAdventureActivity.class);
    }

    @Override
    public Fragment getFirstFragmentToShow() {
        return ChooseAdventureFragment.newInstance();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The portrait_only resource flag decides whether rotation is limited to the two portrait
        // directions, and it is read before super.onCreate so the request is in place before the
        // base setup runs.
        boolean portraitOnly = getResources().getBoolean(
                R.bool.portrait_only);
        if (portraitOnly) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class, which keeps the base handling of results.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
