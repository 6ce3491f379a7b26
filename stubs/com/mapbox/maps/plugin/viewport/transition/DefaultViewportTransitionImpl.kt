// Stand-in for the Mapbox Maps SDK v10 viewport plugin (not served here): the default transition between viewport states.
package com.mapbox.maps.plugin.viewport.transition

class DefaultViewportTransitionImpl
