package com.brimevo.core.export

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.brimevo.MainActivity
import com.brimevo.R
import com.brimevo.core.i18n.Strings
import com.brimevo.data.LocalFiles
import com.brimevo.data.model.WebApp
import com.brimevo.data.model.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * 把应用变成桌面快捷方式，或导出为项目文件（zip：project.json + 图标）
 */
class AppExporter(private val context: Context) {
    suspend fun createShortcut(app: WebApp): ShortcutResult = withContext(Dispatchers.IO) {
        try {
            if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                return@withContext ShortcutResult.PermissionRequired(Strings.shortcutPermissionRequired)
            }
            val bitmap = app.iconPath?.let { BitmapFactory.decodeFile(it) }
            val icon = if (bitmap != null) IconCompat.createWithBitmap(bitmap)
            else IconCompat.createWithResource(context, R.mipmap.ic_launcher)
            // 点击快捷方式时 MainActivity 按 EXTRA_APP_ID 打开这个应用
            val intent = Intent(context, MainActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .putExtra(MainActivity.EXTRA_APP_ID, app.id)
            val info = ShortcutInfoCompat.Builder(context, "app_${app.id}")
                .setShortLabel(app.name)
                .setIcon(icon)
                .setIntent(intent)
                .build()
            if (ShortcutManagerCompat.requestPinShortcut(context, info, null)) ShortcutResult.Success
            else ShortcutResult.Pending(Strings.shortcutPending)
        } catch (e: Exception) {
            ShortcutResult.Error(Strings.shortcutFailed.replace("%s", e.message ?: e.javaClass.simpleName))
        }
    }

    suspend fun exportAsTemplate(app: WebApp): ExportResult = withContext(Dispatchers.IO) {
        try {
            val file = File(LocalFiles.dir(context, "exports"), "${safeFileName(app.name)}.zip")
            ZipOutputStream(file.outputStream()).use { zip ->
                zip.putNextEntry(ZipEntry("project.json"))
                zip.write(app.toJson().toString(2).toByteArray())
                zip.closeEntry()
                app.iconPath?.let { File(it) }?.takeIf { it.isFile }?.let { icon ->
                    zip.putNextEntry(ZipEntry(icon.name))
                    icon.inputStream().use { it.copyTo(zip) }
                    zip.closeEntry()
                }
            }
            ExportResult.Success(file.absolutePath)
        } catch (e: Exception) {
            ExportResult.Error(Strings.exportFailed.replace("%s", e.message ?: e.javaClass.simpleName))
        }
    }
}

/** 由应用名得到可用作文件名的名字（去掉路径等非法字符，空名用 app） */
internal fun safeFileName(name: String): String =
    name.trim().replace(Regex("[\\\\/:*?\"<>|\\s]"), "_").ifEmpty { "app" }
