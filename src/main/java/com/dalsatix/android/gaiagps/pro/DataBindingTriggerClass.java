package com.dalsatix.android.gaiagps.pro;

import androidx.databinding.BindingBuildInfo;

/**
 * Java file to trigger compilation of Data Binding classes in this module.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
