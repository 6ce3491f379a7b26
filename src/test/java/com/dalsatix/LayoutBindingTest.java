/*
 * Inflates two layouts through their generated binding classes under the app theme and checks that
 * the views the code reads are present. A layout change that drops or renames one of these ids
 * fails here instead of at run time.
 */
package com.dalsatix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.Button;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.databinding.FragmentFeatureListBinding;
import com.dalsatix.databinding.PurchaseBasicFragmentBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Layouts inflated through their bindings and the data-binding mapper hold the views the code reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    /**
     * Both tests inflate through this context, so each layout is built under AppTheme rather than
     * under the plain application's own theme.
     */
    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void featureListBindsItsViewsAndTheIncludedWeatherWidget() {
        FragmentFeatureListBinding binding = FragmentFeatureListBinding.inflate(inflater());
        assertNotNull(binding.coordinateText);
        assertNotNull(binding.currentWeather);
        assertNotNull(binding.features);
        assertNotNull(binding.searchButton);
    }

    @Test
    public void purchaseBasicBindingComesFromTheMapperWithTheButtonTheFragmentLooksUp() {
        PurchaseBasicFragmentBinding binding = PurchaseBasicFragmentBinding.inflate(inflater());
        assertNotNull(binding);
        // The subscribe button is found by id, not through a binding field, the way the fragment
        // looks it up, and it must be a Button.
        assertTrue(binding.getRoot().findViewById(R.id.subscribeButton) instanceof Button);
        assertNotNull(binding.toolbar);
    }
}
