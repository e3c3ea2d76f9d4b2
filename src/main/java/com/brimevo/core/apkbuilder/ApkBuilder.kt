package com.brimevo.core.apkbuilder

import android.content.Context
import com.brimevo.data.model.WebApp

class ApkBuilder(private val context: Context) {
    suspend fun buildApk(app: WebApp, onProgress: (Int, String) -> Unit): BuildResult = TODO()
}
