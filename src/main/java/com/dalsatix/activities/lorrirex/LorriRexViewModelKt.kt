package com.dalsatix.activities.lorrirex
