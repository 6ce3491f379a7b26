/*
 * Marker class whose annotation carries data binding build information.
 */
package com.dalsatix;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
