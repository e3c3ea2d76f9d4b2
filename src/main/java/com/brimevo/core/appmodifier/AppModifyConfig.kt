package com.brimevo.core.appmodifier

import android.net.Uri
import com.brimevo.data.model.BgmConfig
import org.json.JSONArray
import org.json.JSONObject

/** 修改页的全部设置 */
data class AppModifyConfig(
    val name: String,
    val iconUri: Uri? = null,
    val iconPath: String? = null,
    val splashEnabled: Boolean = false,
    val splashPath: String? = null,
    val splashType: String = "image",
    val splashDuration: Int = 3,
    val splashClickToSkip: Boolean = true,
    val splashVideoStartMs: Long = 0,
    val splashVideoEndMs: Long = 0,
    val splashLandscape: Boolean = false,
    val splashFillScreen: Boolean = true,
    val splashEnableAudio: Boolean = false,
    val activationEnabled: Boolean = false,
    val activationCodes: List<String> = emptyList(),
    val activationRequireEveryTime: Boolean = false,
    val announcementEnabled: Boolean = false,
    val announcementTitle: String = "",
    val announcementContent: String = "",
    val announcementLink: String = "",
    val bgmEnabled: Boolean = false,
    val bgmConfig: BgmConfig? = null
) {
    /** 写入副本或保存为文件的 JSON */
    fun toJson(app: InstalledAppInfo): JSONObject = JSONObject()
        .put("originalPackage", app.packageName)
        .put("name", name)
        .put("splash", JSONObject().put("enabled", splashEnabled).put("path", splashPath ?: JSONObject.NULL)
            .put("type", splashType).put("duration", splashDuration).put("clickToSkip", splashClickToSkip)
            .put("videoStartMs", splashVideoStartMs).put("videoEndMs", splashVideoEndMs)
            .put("landscape", splashLandscape).put("fillScreen", splashFillScreen)
            .put("enableAudio", splashEnableAudio))
        .put("activation", JSONObject().put("enabled", activationEnabled)
            .put("codes", JSONArray(activationCodes)).put("requireEveryTime", activationRequireEveryTime))
        .put("announcement", JSONObject().put("enabled", announcementEnabled).put("title", announcementTitle)
            .put("content", announcementContent).put("link", announcementLink))
        .put("bgm", JSONObject().put("enabled", bgmEnabled).put("musicName", bgmConfig?.musicName ?: "")
            .put("musicPath", bgmConfig?.musicPath ?: "").put("coverPath", bgmConfig?.coverPath ?: JSONObject.NULL))
}
