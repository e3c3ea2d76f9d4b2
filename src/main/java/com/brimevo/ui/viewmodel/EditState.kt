/*
 * Holds the editable fields of one web app while the edit page is open, and converts between this
 * form and the stored WebApp. The companion's from copies every field out of a WebApp, including
 * its id. toWebApp goes the other way and takes the id as an argument, so a new app with a null id
 * can be given one by the caller. MainViewModel.saveEditState does this with newAppId.
 */
package com.brimevo.ui.viewmodel

import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.data.model.ApkExportConfig
import com.brimevo.data.model.AutoStartConfig
import com.brimevo.data.model.BgmConfig
import com.brimevo.data.model.SplashConfig
import com.brimevo.data.model.TranslateConfig
import com.brimevo.data.model.WebApp
import com.brimevo.data.model.WebViewConfig

/**
 * 编辑页的状态。id 为空表示新建的应用。
 */
data class EditState(
    val id: Long? = null,
    val name: String = "",
    val url: String = "",
    val iconPath: String? = null,
    val splashConfig: SplashConfig = SplashConfig(),
    val bgmEnabled: Boolean = false,
    val bgmConfig: BgmConfig = BgmConfig(),
    val translateEnabled: Boolean = false,
    val translateConfig: TranslateConfig = TranslateConfig(),
    val webViewConfig: WebViewConfig = WebViewConfig(),
    val apkExportConfig: ApkExportConfig = ApkExportConfig(),
    val autoStartConfig: AutoStartConfig = AutoStartConfig(),
    val forcedRunConfig: ForcedRunConfig = ForcedRunConfig()
) {
    /**
     * Only name and url are trimmed. For example, a name typed as "  Notes " is stored as "Notes",
     * while the form keeps the untrimmed text until saving. The config objects are passed on
     * unchanged.
     */
    fun toWebApp(id: Long) = WebApp(
        id = id, name = name.trim(), url = url.trim(), iconPath = iconPath, splashConfig = splashConfig,
        bgmEnabled = bgmEnabled, bgmConfig = bgmConfig, translateEnabled = translateEnabled,
        translateConfig = translateConfig, webViewConfig = webViewConfig, apkExportConfig = apkExportConfig,
        autoStartConfig = autoStartConfig, forcedRunConfig = forcedRunConfig
    )

    companion object {
        // Any new field must be copied both here and in toWebApp. Otherwise its value falls back
        // to the default when an app is loaded and saved again.
        fun from(app: WebApp) = EditState(
            id = app.id, name = app.name, url = app.url, iconPath = app.iconPath, splashConfig = app.splashConfig,
            bgmEnabled = app.bgmEnabled, bgmConfig = app.bgmConfig, translateEnabled = app.translateEnabled,
            translateConfig = app.translateConfig, webViewConfig = app.webViewConfig,
            apkExportConfig = app.apkExportConfig, autoStartConfig = app.autoStartConfig,
            forcedRunConfig = app.forcedRunConfig
        )
    }
}
