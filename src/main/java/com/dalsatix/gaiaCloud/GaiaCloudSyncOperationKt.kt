package com.dalsatix.gaiaCloud
