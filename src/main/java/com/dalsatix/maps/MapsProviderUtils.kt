package com.dalsatix.maps
