/*
 * Creates ElevationChartRenderer objects that combine chart objects supplied by the caller with
 * injected settings. The line data provider, animator and viewport handler arrive as get()
 * arguments, while the settings controller and settings keys come from providers.
 * ElevationChartRenderer_Factory_Impl wraps this class to expose it as
 * ElevationChartRenderer.Factory.
 */
package com.dalsatix.widget.charts;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata marks the renderer as unscoped, and get() builds a fresh one per call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ElevationChartRenderer_Factory {
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public ElevationChartRenderer_Factory(Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  /**
   * The three runtime arguments come first and the two provided settings objects last, matching
   * the renderer constructor.
   */
  public ElevationChartRenderer get(LineDataProvider lineDataProvider, ChartAnimator animator,
      ViewPortHandler viewPortHandler) {
    return newInstance(lineDataProvider, animator, viewPortHandler, settingsControllerProvider.get(), settingsKeysProvider.get());
  }

  public static ElevationChartRenderer_Factory create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new ElevationChartRenderer_Factory(settingsControllerProvider, settingsKeysProvider);
  }

  /**
   * Used by get(), and usable directly when all five values are at hand.
   */
  public static ElevationChartRenderer newInstance(LineDataProvider lineDataProvider,
      ChartAnimator animator, ViewPortHandler viewPortHandler, SettingsController settingsController,
      SettingsKeys settingsKeys) {
    return new ElevationChartRenderer(lineDataProvider, animator, viewPortHandler, settingsController, settingsKeys);
  }
}
