/*
 * 说明：这里写出的是应用自己的安装包内容——assets/app_config.json（名称、网址与全部设置）、图标，
 * 媒体应用再加上媒体文件——打成 zip 格式的 .apk。让它能被安装的外壳 APK 模板（classes.dex、
 * 二进制 AndroidManifest.xml、resources.arsc 等资源）以及签名，留给外部工具链完成。
 */
package com.brimevo.core.apkbuilder

import android.content.Context
import com.brimevo.core.export.safeFileName
import com.brimevo.core.i18n.Strings
import com.brimevo.data.LocalFiles
import com.brimevo.data.model.WebApp
import com.brimevo.data.model.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ApkBuilder(private val context: Context) {
    suspend fun buildApk(app: WebApp, onProgress: (Int, String) -> Unit): BuildResult = withContext(Dispatchers.IO) {
        // 网页应用必须有网址；媒体应用的媒体文件缺失时在下面的复制中报错
        if (app.mediaConfig == null && app.url.isBlank()) {
            return@withContext BuildResult.Error(Strings.buildNoAddress)
        }
        val apk = File(LocalFiles.dir(context, "apk"), "${safeFileName(app.name)}.apk")
        try {
            onProgress(10, Strings.buildPreparing)
            ZipOutputStream(apk.outputStream()).use { zip ->
                onProgress(40, Strings.buildWritingConfig)
                zip.putNextEntry(ZipEntry("assets/app_config.json"))
                zip.write(app.toJson().toString(2).toByteArray())
                zip.closeEntry()
                onProgress(70, Strings.buildPackingFiles)
                app.iconPath?.let { File(it) }?.takeIf { it.isFile }?.let { zip.putFile("assets/icon/${it.name}", it) }
                app.mediaConfig?.let { File(it.mediaPath) }?.let { zip.putFile("assets/media/${it.name}", it) }
            }
            onProgress(100, Strings.buildDone)
            BuildResult.Success(apk)
        } catch (e: Exception) {
            apk.delete()
            BuildResult.Error(e.message ?: e.javaClass.simpleName)
        }
    }

    private fun ZipOutputStream.putFile(entry: String, file: File) {
        putNextEntry(ZipEntry(entry))
        file.inputStream().use { it.copyTo(this) }
        closeEntry()
    }
}
