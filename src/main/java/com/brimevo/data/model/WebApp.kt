package com.brimevo.data.model

import com.brimevo.core.forcedrun.ForcedRunConfig

/**
 * 一个由网址或媒体文件生成的应用。mediaConfig 不为空时是媒体应用。
 */
data class WebApp(
    val id: Long,
    val name: String,
    val url: String = "",
    val iconPath: String? = null,
    val mediaConfig: MediaConfig? = null,
    val splashConfig: SplashConfig = SplashConfig(),
    val bgmEnabled: Boolean = false,
    val bgmConfig: BgmConfig = BgmConfig(),
    val translateEnabled: Boolean = false,
    val translateConfig: TranslateConfig = TranslateConfig(),
    val webViewConfig: WebViewConfig = WebViewConfig(),
    val apkExportConfig: ApkExportConfig = ApkExportConfig(),
    val autoStartConfig: AutoStartConfig = AutoStartConfig(),
    val forcedRunConfig: ForcedRunConfig = ForcedRunConfig()
)
