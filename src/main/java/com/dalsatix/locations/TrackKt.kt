package com.dalsatix.locations
