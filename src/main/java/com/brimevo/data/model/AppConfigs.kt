package com.brimevo.data.model

enum class SplashOrientation { PORTRAIT, LANDSCAPE }

/** 启动画面：音频、循环、方向、可跳过，以及媒体截取的起止时间与总时长（毫秒） */
data class SplashConfig(
    val audioEnabled: Boolean = false,
    val loopEnabled: Boolean = false,
    val orientation: SplashOrientation = SplashOrientation.PORTRAIT,
    val skipEnabled: Boolean = true,
    val startMs: Long = 0,
    val endMs: Long = 0,
    val totalDurationMs: Long = 3000
)

/** 背景音乐：音乐库中的音乐文件与可选封面 */
data class BgmConfig(
    val musicName: String = "",
    val musicPath: String = "",
    val coverPath: String? = null
)

/** 网页翻译 */
data class TranslateConfig(
    val targetLanguage: String = "zh-CN",
    val showFloatingButton: Boolean = true
)

/** WebView 设置 */
data class WebViewConfig(
    val javaScriptEnabled: Boolean = true,
    val desktopMode: Boolean = false,
    val userAgent: String = ""
)

/** APK 导出设置 */
data class ApkExportConfig(
    val packageName: String = "",
    val versionName: String = "1.0.0",
    val versionCode: Int = 1
)

/** 自启动：开机启动与定时启动 */
data class AutoStartConfig(
    val bootStart: Boolean = false,
    val scheduledStart: Boolean = false,
    val scheduledTime: String = "08:00"
)

/** 媒体应用：媒体文件与播放设置 */
data class MediaConfig(
    val mediaPath: String,
    val isVideo: Boolean,
    val autoPlay: Boolean = true,
    val loop: Boolean = false,
    val enableAudio: Boolean = true,
    val fillScreen: Boolean = true,
    val orientation: SplashOrientation = SplashOrientation.PORTRAIT
)
