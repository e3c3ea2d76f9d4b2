package com.brimevo.core.apkbuilder

import java.io.File

/** 构建 APK 的结果 */
sealed class BuildResult {
    data class Success(val apkFile: File) : BuildResult()
    data class Error(val message: String) : BuildResult()
}
