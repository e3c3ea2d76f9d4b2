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
    val d = WebApp(id = 0, name = "")
    return WebApp(
        id = getLong("id"),
        name = getString("name"),
        url = optString("url"),
        iconPath = optStringOrNull("iconPath"),
        mediaConfig = media?.let {
            val m = MediaConfig(mediaPath = it.getString("mediaPath"), isVideo = it.optBoolean("isVideo"))
            m.copy(
                autoPlay = it.optBoolean("autoPlay", m.autoPlay), loop = it.optBoolean("loop", m.loop),
                enableAudio = it.optBoolean("enableAudio", m.enableAudio),
                fillScreen = it.optBoolean("fillScreen", m.fillScreen),
                orientation = SplashOrientation.valueOf(it.optString("orientation", m.orientation.name))
            )
        },
        splashConfig = d.splashConfig.let {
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
            translate.optString("targetLanguage", d.translateConfig.targetLanguage),
            translate.optBoolean("showFloatingButton", d.translateConfig.showFloatingButton)
        ),
        webViewConfig = WebViewConfig(
            webView.optBoolean("javaScriptEnabled", d.webViewConfig.javaScriptEnabled),
            webView.optBoolean("desktopMode", d.webViewConfig.desktopMode),
            webView.optString("userAgent", d.webViewConfig.userAgent)
        ),
        apkExportConfig = ApkExportConfig(
            apk.optString("packageName", d.apkExportConfig.packageName),
            apk.optString("versionName", d.apkExportConfig.versionName),
            apk.optInt("versionCode", d.apkExportConfig.versionCode)
        ),
        autoStartConfig = AutoStartConfig(
            autoStart.optBoolean("bootStart", d.autoStartConfig.bootStart),
            autoStart.optBoolean("scheduledStart", d.autoStartConfig.scheduledStart),
            autoStart.optString("scheduledTime", d.autoStartConfig.scheduledTime)
        ),
        forcedRunConfig = optJSONObject("forcedRunConfig")?.toForcedRunConfig() ?: d.forcedRunConfig
    )
}

fun JSONObject.toForcedRunConfig(): ForcedRunConfig {
    val d = ForcedRunConfig()
    fun days(key: String, default: List<Int>) =
        optJSONArray(key)?.let { a -> List(a.length()) { a.getInt(it) } } ?: default
    return ForcedRunConfig(
        enabled = optBoolean("enabled", d.enabled),
        mode = ForcedRunMode.valueOf(optString("mode", d.mode.name)),
        startTime = optString("startTime", d.startTime),
        endTime = optString("endTime", d.endTime),
        activeDays = days("activeDays", d.activeDays),
        countdownMinutes = optInt("countdownMinutes", d.countdownMinutes),
        accessStartTime = optString("accessStartTime", d.accessStartTime),
        accessEndTime = optString("accessEndTime", d.accessEndTime),
        accessDays = days("accessDays", d.accessDays),
        blockSystemUI = optBoolean("blockSystemUI", d.blockSystemUI),
        blockBackButton = optBoolean("blockBackButton", d.blockBackButton),
        blockHomeButton = optBoolean("blockHomeButton", d.blockHomeButton),
        showCountdown = optBoolean("showCountdown", d.showCountdown),
        allowEmergencyExit = optBoolean("allowEmergencyExit", d.allowEmergencyExit),
        emergencyPassword = optString("emergencyPassword", d.emergencyPassword),
        forceMaxVolume = optBoolean("forceMaxVolume", d.forceMaxVolume),
        forceMaxVibration = optBoolean("forceMaxVibration", d.forceMaxVibration),
        forceFlashlight = optBoolean("forceFlashlight", d.forceFlashlight),
        flashlightStrobeMode = optBoolean("flashlightStrobeMode", d.flashlightStrobeMode),
        forceMaxPerformance = optBoolean("forceMaxPerformance", d.forceMaxPerformance),
        forceMuteMode = optBoolean("forceMuteMode", d.forceMuteMode),
        forceBlockVolumeKeys = optBoolean("forceBlockVolumeKeys", d.forceBlockVolumeKeys),
        forceBlockPowerKey = optBoolean("forceBlockPowerKey", d.forceBlockPowerKey),
        forceBlackScreen = optBoolean("forceBlackScreen", d.forceBlackScreen),
        forceScreenRotation = optBoolean("forceScreenRotation", d.forceScreenRotation),
        forceBlockTouch = optBoolean("forceBlockTouch", d.forceBlockTouch)
    )
}

private fun JSONObject.optStringOrNull(key: String): String? = if (isNull(key)) null else optString(key)
