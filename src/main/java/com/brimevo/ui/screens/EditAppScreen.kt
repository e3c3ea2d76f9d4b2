package com.brimevo.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.SplashOrientation
import com.brimevo.ui.components.ForcedRunConfigCard
import com.brimevo.ui.components.NumberSetting
import com.brimevo.ui.components.SettingsCard
import com.brimevo.ui.components.SwitchSetting
import com.brimevo.ui.components.TextSetting
import com.brimevo.ui.components.UploadBgmDialog
import com.brimevo.ui.viewmodel.MainViewModel

/**
 * 网页应用编辑页：每项设置一张卡片，所有修改都经 updateEditState 写入 EditState，保存后回到列表
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EditAppScreen(viewModel: MainViewModel, onBack: () -> Unit) {
    val state by viewModel.editState.collectAsState()
    var showBgmDialog by remember { mutableStateOf(false) }
    val updateWebViewConfig = remember(viewModel) { UpdateWebViewConfig(viewModel) }
    val updateApkExportConfig = remember(viewModel) { UpdateApkExportConfig(viewModel) }
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (state.id == null) Strings.createApp else Strings.editApp) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = Strings.back) } },
                actions = {
                    TextButton(onClick = { viewModel.saveEditState(); onBack() }, enabled = state.name.isNotBlank()) { Text(Strings.save) }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            SettingsCard(Strings.labelAppInfo) {
                TextSetting(Strings.appName, state.name) { v -> viewModel.updateEditState { it.copy(name = v) } }
                TextSetting(Strings.appUrl, state.url) { v -> viewModel.updateEditState { it.copy(url = v) } }
            }
            val splash = state.splashConfig
            SettingsCard(Strings.splashTitle) {
                SwitchSetting(Strings.splashAudio, splash.audioEnabled) { viewModel.updateEditState(UpdateSplashAudio(it)) }
                SwitchSetting(Strings.splashLoop, splash.loopEnabled) { viewModel.updateEditState(UpdateSplashLoop(it)) }
                SwitchSetting(Strings.splashSkip, splash.skipEnabled) { viewModel.updateEditState(UpdateSplashSkip(it)) }
                SwitchSetting(Strings.splashLandscape, splash.orientation == SplashOrientation.LANDSCAPE) {
                    viewModel.updateEditState(UpdateSplashOrientation(if (it) SplashOrientation.LANDSCAPE else SplashOrientation.PORTRAIT))
                }
                NumberSetting(Strings.splashStartMs, splash.startMs) { viewModel.updateEditState(UpdateSplashTiming(it, splash.endMs, splash.totalDurationMs)) }
                NumberSetting(Strings.splashEndMs, splash.endMs) { viewModel.updateEditState(UpdateSplashTiming(splash.startMs, it, splash.totalDurationMs)) }
                NumberSetting(Strings.splashTotalDurationMs, splash.totalDurationMs) { viewModel.updateEditState(UpdateSplashTiming(splash.startMs, splash.endMs, it)) }
            }
            SettingsCard(Strings.bgmTitle) {
                SwitchSetting(Strings.bgmEnable, state.bgmEnabled) { viewModel.updateEditState(UpdateBgmEnabled(it)) }
                Text(state.bgmConfig.musicName.ifEmpty { Strings.bgmNone }, style = MaterialTheme.typography.bodyMedium)
                OutlinedButton(onClick = { showBgmDialog = true }) { Text(Strings.bgmUpload) }
            }
            val translate = state.translateConfig
            SettingsCard(Strings.translateTitle) {
                SwitchSetting(Strings.translateEnable, state.translateEnabled) { viewModel.updateEditState(UpdateTranslateEnabled(it)) }
                TextSetting(Strings.translateTargetLanguage, translate.targetLanguage) { viewModel.updateEditState(UpdateTranslateConfig(translate.copy(targetLanguage = it))) }
                SwitchSetting(Strings.translateShowButton, translate.showFloatingButton) { viewModel.updateEditState(UpdateTranslateConfig(translate.copy(showFloatingButton = it))) }
            }
            val webView = state.webViewConfig
            SettingsCard(Strings.webViewTitle) {
                SwitchSetting(Strings.webViewJavaScript, webView.javaScriptEnabled) { updateWebViewConfig(webView.copy(javaScriptEnabled = it)) }
                SwitchSetting(Strings.webViewDesktopMode, webView.desktopMode) { updateWebViewConfig(webView.copy(desktopMode = it)) }
                TextSetting(Strings.webViewUserAgent, webView.userAgent) { updateWebViewConfig(webView.copy(userAgent = it)) }
            }
            val apk = state.apkExportConfig
            SettingsCard(Strings.apkExportTitle) {
                TextSetting(Strings.apkPackageName, apk.packageName) { updateApkExportConfig(apk.copy(packageName = it)) }
                TextSetting(Strings.apkVersionName, apk.versionName) { updateApkExportConfig(apk.copy(versionName = it)) }
                NumberSetting(Strings.apkVersionCode, apk.versionCode.toLong()) { updateApkExportConfig(apk.copy(versionCode = it.toInt())) }
            }
            val autoStart = state.autoStartConfig
            SettingsCard(Strings.autoStartTitle) {
                SwitchSetting(Strings.autoStartBoot, autoStart.bootStart) { viewModel.updateEditState(UpdateAutoStartConfig(autoStart.copy(bootStart = it))) }
                SwitchSetting(Strings.autoStartScheduled, autoStart.scheduledStart) { viewModel.updateEditState(UpdateAutoStartConfig(autoStart.copy(scheduledStart = it))) }
                TextSetting(Strings.autoStartTime, autoStart.scheduledTime) { viewModel.updateEditState(UpdateAutoStartConfig(autoStart.copy(scheduledTime = it))) }
            }
            // 卡片只在打开时读取一次配置，之后自己持有状态
            key(state.id) {
                ForcedRunConfigCard(state.forcedRunConfig) { viewModel.updateEditState(UpdateForcedRunConfig(it)) }
            }
        }
    }
    if (showBgmDialog) {
        UploadBgmDialog(onDismiss = { showBgmDialog = false }, onUploaded = { viewModel.updateEditState(UpdateBgmConfig(it)) })
    }
}
