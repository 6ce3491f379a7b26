package com.dalsatix.mapSourceManager
