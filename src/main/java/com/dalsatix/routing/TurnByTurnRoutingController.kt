package com.dalsatix.routing
