package com.brimevo.core.appmodifier

import android.content.Context
import android.content.Intent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap

/** 设备上已安装的可启动应用 */
data class InstalledAppInfo(
    val packageName: String,
    val appName: String,
    val apkPath: String,
    val icon: ImageBitmap? = null
)

/** 可启动的应用（不含本应用），按名称排序；需在后台线程调用 */
fun loadInstalledApps(context: Context): List<InstalledAppInfo> {
    val pm = context.packageManager
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    return pm.queryIntentActivities(intent, 0)
        .filter { it.activityInfo.packageName != context.packageName }
        .distinctBy { it.activityInfo.packageName }
        .map { ri ->
            InstalledAppInfo(
                packageName = ri.activityInfo.packageName,
                appName = ri.loadLabel(pm).toString(),
                apkPath = ri.activityInfo.applicationInfo.sourceDir ?: "",
                icon = ri.loadIcon(pm)?.toBitmap(96, 96)?.asImageBitmap()
            )
        }
        .sortedBy { it.appName.lowercase() }
}
