package com.dalsatix.mapbox.mapstyles
