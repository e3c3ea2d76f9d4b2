package com.brimevo.core.appmodifier

import android.content.Context

class AppCloner(private val context: Context)
