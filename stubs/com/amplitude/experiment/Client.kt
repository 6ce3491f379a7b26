// Stand-in for the Amplitude Experiment Android client (not served here): the client, its config and fetch options; no server is reached, so a fetch keeps the user and finds no variants.
package com.amplitude.experiment

class ExperimentConfig @JvmOverloads constructor(@JvmField val fetchTimeoutMillis: Long = 10000L, @JvmField val retryFetchOnFailure: Boolean = true)

class FetchOptions

class DefaultExperimentClient @JvmOverloads constructor(@JvmField val config: ExperimentConfig = ExperimentConfig(),
    private val local: LocalExperimentClient = LocalExperimentClient()) : ExperimentClient by local {
    fun fetch() = local.fetch(local.user)
    fun doFlags() {}
    fun fetchInternal(user: ExperimentUser?, timeoutMillis: Long, retry: Boolean, options: FetchOptions?) { local.fetch(user) }
}
