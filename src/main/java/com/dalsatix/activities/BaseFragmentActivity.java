/*
 * Uses one bare frame container as the whole content view and shows each screen by replacing the
 * fragment inside it. onCreate places the first fragment only on a fresh start. Later screens go
 * through showNewScreen, which adds to the back stack by default, and then through
 * replaceFragment.
 */
package com.dalsatix.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalsatix.R;
import com.dalsatix.view.generic.FitsSystemWindowsFrameLayout;

/**
 * Base class for activities that show their screens as fragments inside a single container.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {
    /**
     * Set in onCreate, so getContentView returns null until onCreate has run.
     */
    public FitsSystemWindowsFrameLayout contentLayout;

    public abstract Fragment getFirstFragmentToShow();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout = new FitsSystemWindowsFrameLayout(this);
        // replaceFragment targets this ID, so the container must carry it before any transaction
        // runs.
        contentLayout.setId(R.id.base_fragment_activity_fragment_container);
        setContentView(contentLayout);
        // After recreation the fragment manager restores the displayed fragment itself, so adding
        // the first one again would show a second copy.
        if (savedInstanceState == null) {
            Fragment firstFragmentToShow = getFirstFragmentToShow();
            replaceFragment(firstFragmentToShow,false);
        }
    }

    public View getContentView()  {
        return contentLayout;
    }

    public void showNewScreen(Fragment screen) {
        showNewScreen(screen, true);
    }

    /**
     * Replaces the displayed fragment, optionally adding the transaction to the back stack.
     */
    public void showNewScreen(Fragment screen, boolean addToBackstack) {
        replaceFragment(screen, addToBackstack);
    }

    public final void replaceFragment(Fragment fragment, boolean addToBackstack) {
        // The tag is the class's simple name, so fragments of the same class, or of classes with
        // the same simple name, share a tag.
        final String newFragmentClassSimpleName = fragment.getClass().getSimpleName();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (addToBackstack)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.base_fragment_activity_fragment_container, fragment, newFragmentClassSimpleName);
        // Unlike commit, this does not throw when called after the activity's state is saved, but
        // the change can then be lost if the activity is later restored. The transaction runs
        // asynchronously, not before this method returns.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
