package com.dalsatix.activities.auth
