/*
 * 克隆：复制原应用 APK 的全部条目到 filesDir/modified/<新名称>.apk，并写入修改设置
 * （assets/modify_config.json）。改写清单与包名、重新签名以便与原应用并存安装，
 * 留给外部工具链完成；这里只生成带设置的副本。
 * 保存：设置存为 filesDir/modified/<包名>.json，并固定以新名称和图标启动原应用的快捷方式。
 */
package com.brimevo.core.appmodifier

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.brimevo.core.export.safeFileName
import com.brimevo.core.i18n.Strings
import com.brimevo.data.LocalFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

class AppCloner(private val context: Context) {

    /** onProgress(百分比, 说明) */
    suspend fun clone(app: InstalledAppInfo, config: AppModifyConfig, onProgress: (Int, String) -> Unit): AppModifyResult =
        withContext(Dispatchers.IO) {
            val source = File(app.apkPath)
            if (!source.isFile || !source.canRead()) return@withContext AppModifyResult.Error(Strings.apkNotReadable.format(app.apkPath))
            val out = File(LocalFiles.dir(context, "modified"), safeFileName(config.name) + ".apk")
            try {
                ZipFile(source).use { zip ->
                    val entries = zip.entries().toList().filter { it.name != CONFIG_ENTRY }
                    ZipOutputStream(out.outputStream().buffered()).use { zos ->
                        entries.forEachIndexed { i, e ->
                            zos.putNextEntry(ZipEntry(e.name))
                            zip.getInputStream(e).use { it.copyTo(zos) }
                            zos.closeEntry()
                            onProgress(10 + 75 * (i + 1) / entries.size, Strings.modifyCopying.format(i + 1, entries.size))
                        }
                        onProgress(90, Strings.modifyWritingConfig)
                        zos.putNextEntry(ZipEntry(CONFIG_ENTRY))
                        zos.write(config.toJson(app).toString(2).toByteArray())
                        zos.closeEntry()
                    }
                }
                onProgress(100, Strings.modifyDone)
                AppModifyResult.Success(Strings.cloneSuccess.format(out.path))
            } catch (e: Exception) {
                out.delete()
                AppModifyResult.Error(Strings.modifyFailed.format(e.message ?: e.javaClass.simpleName))
            }
        }

    suspend fun save(app: InstalledAppInfo, config: AppModifyConfig, onProgress: (Int, String) -> Unit): AppModifyResult =
        withContext(Dispatchers.IO) {
            try {
                onProgress(10, Strings.modifySavingSettings)
                val file = File(LocalFiles.dir(context, "modified"), app.packageName + ".json")
                file.writeText(config.toJson(app).toString(2))
                onProgress(50, Strings.modifyCreatingShortcut)
                val launch = context.packageManager.getLaunchIntentForPackage(app.packageName)
                    ?: return@withContext AppModifyResult.Error(Strings.noLaunchIntent.format(app.packageName))
                if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                    return@withContext AppModifyResult.Error(Strings.pinNotSupported.format(file.path))
                }
                val builder = ShortcutInfoCompat.Builder(context, "modified_" + app.packageName)
                    .setShortLabel(config.name)
                    .setIntent(launch)
                (iconBytes(config)?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } ?: app.icon?.asAndroidBitmap())
                    ?.let { builder.setIcon(IconCompat.createWithBitmap(it)) }
                val pinned = ShortcutManagerCompat.requestPinShortcut(context, builder.build(), null)
                onProgress(100, Strings.modifyDone)
                if (pinned) AppModifyResult.Success(Strings.modifySaved.format(config.name))
                else AppModifyResult.Error(Strings.pinNotSupported.format(file.path))
            } catch (e: Exception) {
                AppModifyResult.Error(Strings.modifyFailed.format(e.message ?: e.javaClass.simpleName))
            }
        }

    /** 新图标：选择的图片或图标库文件 */
    private fun iconBytes(config: AppModifyConfig): ByteArray? = when {
        config.iconUri != null -> context.contentResolver.openInputStream(config.iconUri)?.use { it.readBytes() }
        config.iconPath != null -> File(config.iconPath).readBytes()
        else -> null
    }

    private companion object {
        const val CONFIG_ENTRY = "assets/modify_config.json"
    }
}
