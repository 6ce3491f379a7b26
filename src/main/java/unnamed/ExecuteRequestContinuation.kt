package unnamed

import coil3.network.okhttp.internal.CallFactoryNetworkClient

suspend fun executeRequestContinuation() {
    // Passes null for all three arguments of executeRequest_impl.
    CallFactoryNetworkClient.executeRequest_impl(null, null, null)
}
