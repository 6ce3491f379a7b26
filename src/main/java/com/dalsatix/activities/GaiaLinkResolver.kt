package com.dalsatix.activities
