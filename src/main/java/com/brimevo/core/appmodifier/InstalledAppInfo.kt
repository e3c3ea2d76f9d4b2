package com.brimevo.core.appmodifier

/** 设备上已安装的可启动应用 */
data class InstalledAppInfo(
    val packageName: String,
    val appName: String,
    val apkPath: String
)
