package com.dalsatix.activities.savedLists
