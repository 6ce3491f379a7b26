package com.dalsatix.elementpages.toyota
