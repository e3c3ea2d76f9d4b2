package com.brimevo.core.export

import android.content.Context
import com.brimevo.data.model.WebApp

class AppExporter(private val context: Context) {
    suspend fun createShortcut(app: WebApp): ShortcutResult = TODO()

    suspend fun exportAsTemplate(app: WebApp): ExportResult = TODO()
}
