/*
 * Zero-argument factories for live data holders and class-tagged loggers, all typed through a
 * private alias. Each live data factory builds a new empty MutableLiveData on every call, so two
 * calls never return the same instance. Each logger factory asks LogUtil for a logger for one
 * settings class each time it is called.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dalsatix.settings.DeviceHubWebClient
import com.dalsatix.settings.DevicesPreference
import com.dalsatix.settings.PreferenceAccountFragment
import com.dalsatix.settings.PreferenceMainFragment
import com.dalsatix.settings.PreferencePrivacyFragment
import com.dalsatix.util.LogUtil
import org.slf4j.Logger

private typealias ProviderFactory<T> = () -> T

/**
 * The three live data factories are identical apart from their names.
 */
val liveDataFactory: ProviderFactory<MutableLiveData<Any>> = { MutableLiveData<Any>() }
val stateLiveDataFactory: ProviderFactory<MutableLiveData<Any>> = { MutableLiveData<Any>() }
val eventLiveDataFactory: ProviderFactory<MutableLiveData<Any>> = { MutableLiveData<Any>() }
val deviceHubLoggerFactory: ProviderFactory<Logger> = { LogUtil.getLogger(DeviceHubWebClient::class.java) }
val devicesPreferenceLoggerFactory: ProviderFactory<Logger> = { LogUtil.getLogger(DevicesPreference::class.java) }
val accountPrefLoggerFactory: ProviderFactory<Logger> = { LogUtil.getLogger(PreferenceAccountFragment::class.java) }
val mainPrefLoggerFactory: ProviderFactory<Logger> = { LogUtil.getLogger(PreferenceMainFragment::class.java) }
val privacyPrefLoggerFactory: ProviderFactory<Logger> = { LogUtil.getLogger(PreferencePrivacyFragment::class.java) }
