// Stand-in for Mapbox Common's location compat layer (not served here): the location engine over a live tracking client.
package com.mapbox.common.location.compat

import com.mapbox.common.location.BaseLiveTrackingClient

class LocationEngineImpl(val client: BaseLiveTrackingClient) : LocationEngine
