package com.brimevo.data.model

import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * 应用与其全部设置的 JSON 形式：应用列表、导出的项目文件和 APK 中的配置都用它。
 */
fun WebApp.toJson(): JSONObject = JSONObject()
    .put("id", id)
    .put("name", name)
    .put("url", url)
    .put("iconPath", iconPath ?: JSONObject.NULL)
    .put("mediaConfig", mediaConfig?.let {
        JSONObject().put("mediaPath", it.mediaPath).put("isVideo", it.isVideo).put("autoPlay", it.autoPlay)
            .put("loop", it.loop).put("enableAudio", it.enableAudio).put("fillScreen", it.fillScreen)
            .put("orientation", it.orientation.name)
    } ?: JSONObject.NULL)
    .put("splashConfig", splashConfig.let {
        JSONObject().put("audioEnabled", it.audioEnabled).put("loopEnabled", it.loopEnabled)
            .put("orientation", it.orientation.name).put("skipEnabled", it.skipEnabled)
            .put("startMs", it.startMs).put("endMs", it.endMs).put("totalDurationMs", it.totalDurationMs)
    })
    .put("bgmEnabled", bgmEnabled)
    .put("bgmConfig", JSONObject().put("musicName", bgmConfig.musicName).put("musicPath", bgmConfig.musicPath)
        .put("coverPath", bgmConfig.coverPath ?: JSONObject.NULL))
    .put("translateEnabled", translateEnabled)
    .put("translateConfig", JSONObject().put("targetLanguage", translateConfig.targetLanguage)
        .put("showFloatingButton", translateConfig.showFloatingButton))
    .put("webViewConfig", JSONObject().put("javaScriptEnabled", webViewConfig.javaScriptEnabled)
        .put("desktopMode", webViewConfig.desktopMode).put("userAgent", webViewConfig.userAgent))
    .put("apkExportConfig", JSONObject().put("packageName", apkExportConfig.packageName)
        .put("versionName", apkExportConfig.versionName).put("versionCode", apkExportConfig.versionCode))
    .put("autoStartConfig", JSONObject().put("bootStart", autoStartConfig.bootStart)
        .put("scheduledStart", autoStartConfig.scheduledStart).put("scheduledTime", autoStartConfig.scheduledTime))
    .put("forcedRunConfig", forcedRunConfig.toJson())

fun ForcedRunConfig.toJson(): JSONObject = JSONObject()
    .put("enabled", enabled).put("mode", mode.name)
    .put("startTime", startTime).put("endTime", endTime).put("activeDays", JSONArray(activeDays))
    .put("countdownMinutes", countdownMinutes)
    .put("accessStartTime", accessStartTime).put("accessEndTime", accessEndTime).put("accessDays", JSONArray(accessDays))
    .put("blockSystemUI", blockSystemUI).put("blockBackButton", blockBackButton).put("blockHomeButton", blockHomeButton)
    .put("showCountdown", showCountdown).put("allowEmergencyExit", allowEmergencyExit)
    .put("emergencyPassword", emergencyPassword)
    .put("forceMaxVolume", forceMaxVolume).put("forceMaxVibration", forceMaxVibration)
    .put("forceFlashlight", forceFlashlight).put("flashlightStrobeMode", flashlightStrobeMode)
    .put("forceMaxPerformance", forceMaxPerformance).put("forceMuteMode", forceMuteMode)
    .put("forceBlockVolumeKeys", forceBlockVolumeKeys).put("forceBlockPowerKey", forceBlockPowerKey)
    .put("forceBlackScreen", forceBlackScreen).put("forceScreenRotation", forceScreenRotation)
    .put("forceBlockTouch", forceBlockTouch)

/** 读回 toJson 写出的应用；缺少的设置取默认值。 */
fun JSONObject.toWebApp(): WebApp {
    val media = optJSONObject("mediaConfig")
    val splash = optJSONObject("splashConfig") ?: JSONObject()
    val bgm = optJSONObject("bgmConfig") ?: JSONObject()
    val translate = optJSONObject("translateConfig") ?: JSONObject()
    val webView = optJSONObject("webViewConfig") ?: JSONObject()
    val apk = optJSONObject("apkExportConfig") ?: JSONObject()
    val autoStart = optJSONObject("autoStartConfig") ?: JSONObject()
    val defaults = WebApp(id = 0, name = "")
    return WebApp(
        id = getLong("id"),
        name = getString("name"),
        url = optString("url"),
        iconPath = optStringOrNull("iconPath"),
        mediaConfig = media?.let {
            val mediaDefaults = MediaConfig(mediaPath = it.getString("mediaPath"), isVideo = it.optBoolean("isVideo"))
            mediaDefaults.copy(
                autoPlay = it.optBoolean("autoPlay", mediaDefaults.autoPlay), loop = it.optBoolean("loop", mediaDefaults.loop),
                enableAudio = it.optBoolean("enableAudio", mediaDefaults.enableAudio),
                fillScreen = it.optBoolean("fillScreen", mediaDefaults.fillScreen),
                orientation = SplashOrientation.valueOf(it.optString("orientation", mediaDefaults.orientation.name))
            )
        },
        splashConfig = defaults.splashConfig.let {
            SplashConfig(
                audioEnabled = splash.optBoolean("audioEnabled", it.audioEnabled),
                loopEnabled = splash.optBoolean("loopEnabled", it.loopEnabled),
                orientation = SplashOrientation.valueOf(splash.optString("orientation", it.orientation.name)),
                skipEnabled = splash.optBoolean("skipEnabled", it.skipEnabled),
                startMs = splash.optLong("startMs", it.startMs),
                endMs = splash.optLong("endMs", it.endMs),
                totalDurationMs = splash.optLong("totalDurationMs", it.totalDurationMs)
            )
        },
        bgmEnabled = optBoolean("bgmEnabled"),
        bgmConfig = BgmConfig(bgm.optString("musicName"), bgm.optString("musicPath"), bgm.optStringOrNull("coverPath")),
        translateEnabled = optBoolean("translateEnabled"),
        translateConfig = TranslateConfig(
            translate.optString("targetLanguage", defaults.translateConfig.targetLanguage),
            translate.optBoolean("showFloatingButton", defaults.translateConfig.showFloatingButton)
        ),
        webViewConfig = WebViewConfig(
            webView.optBoolean("javaScriptEnabled", defaults.webViewConfig.javaScriptEnabled),
            webView.optBoolean("desktopMode", defaults.webViewConfig.desktopMode),
            webView.optString("userAgent", defaults.webViewConfig.userAgent)
        ),
        apkExportConfig = ApkExportConfig(
            apk.optString("packageName", defaults.apkExportConfig.packageName),
            apk.optString("versionName", defaults.apkExportConfig.versionName),
            apk.optInt("versionCode", defaults.apkExportConfig.versionCode)
        ),
        autoStartConfig = AutoStartConfig(
            autoStart.optBoolean("bootStart", defaults.autoStartConfig.bootStart),
            autoStart.optBoolean("scheduledStart", defaults.autoStartConfig.scheduledStart),
            autoStart.optString("scheduledTime", defaults.autoStartConfig.scheduledTime)
        ),
        forcedRunConfig = optJSONObject("forcedRunConfig")?.toForcedRunConfig() ?: defaults.forcedRunConfig
    )
}

fun JSONObject.toForcedRunConfig(): ForcedRunConfig {
    val defaults = ForcedRunConfig()
    fun days(key: String, default: List<Int>) =
        optJSONArray(key)?.let { a -> List(a.length()) { a.getInt(it) } } ?: default
    return ForcedRunConfig(
        enabled = optBoolean("enabled", defaults.enabled),
        mode = ForcedRunMode.valueOf(optString("mode", defaults.mode.name)),
        startTime = optString("startTime", defaults.startTime),
        endTime = optString("endTime", defaults.endTime),
        activeDays = days("activeDays", defaults.activeDays),
        countdownMinutes = optInt("countdownMinutes", defaults.countdownMinutes),
        accessStartTime = optString("accessStartTime", defaults.accessStartTime),
        accessEndTime = optString("accessEndTime", defaults.accessEndTime),
        accessDays = days("accessDays", defaults.accessDays),
        blockSystemUI = optBoolean("blockSystemUI", defaults.blockSystemUI),
        blockBackButton = optBoolean("blockBackButton", defaults.blockBackButton),
        blockHomeButton = optBoolean("blockHomeButton", defaults.blockHomeButton),
        showCountdown = optBoolean("showCountdown", defaults.showCountdown),
        allowEmergencyExit = optBoolean("allowEmergencyExit", defaults.allowEmergencyExit),
        emergencyPassword = optString("emergencyPassword", defaults.emergencyPassword),
        forceMaxVolume = optBoolean("forceMaxVolume", defaults.forceMaxVolume),
        forceMaxVibration = optBoolean("forceMaxVibration", defaults.forceMaxVibration),
        forceFlashlight = optBoolean("forceFlashlight", defaults.forceFlashlight),
        flashlightStrobeMode = optBoolean("flashlightStrobeMode", defaults.flashlightStrobeMode),
        forceMaxPerformance = optBoolean("forceMaxPerformance", defaults.forceMaxPerformance),
        forceMuteMode = optBoolean("forceMuteMode", defaults.forceMuteMode),
        forceBlockVolumeKeys = optBoolean("forceBlockVolumeKeys", defaults.forceBlockVolumeKeys),
        forceBlockPowerKey = optBoolean("forceBlockPowerKey", defaults.forceBlockPowerKey),
        forceBlackScreen = optBoolean("forceBlackScreen", defaults.forceBlackScreen),
        forceScreenRotation = optBoolean("forceScreenRotation", defaults.forceScreenRotation),
        forceBlockTouch = optBoolean("forceBlockTouch", defaults.forceBlockTouch)
    )
}

private fun JSONObject.optStringOrNull(key: String): String? = if (isNull(key)) null else optString(key)
