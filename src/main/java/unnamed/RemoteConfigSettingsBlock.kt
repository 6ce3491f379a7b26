package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Remote Config settings block that sets the minimum fetch interval to 3600 seconds, which is one
 * hour.
 */
class RemoteConfigSettingsBlock : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(3600L)
    }

    companion object {
        /**
         * The block keeps no state, so a single shared instance serves every caller.
         */
        @JvmField
        val instance = RemoteConfigSettingsBlock()
    }
}
