/*
 * Saves the modified settings for an installed app without building a new APK. It takes the same
 * Compose state holders as SaveAppAction and is also a no-argument function, so it can serve
 * directly as a click handler. Each call packs the current state values into one config through
 * modifyConfig and hands it to runModify with the processing flag, progress, progressText and
 * result callback. The work it gives runModify is appCloner.save instead of clone. AppModifierTest
 * expects a save to write modified/<original package>.json and to pin one shortcut to the original
 * package.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.brimevo.core.appmodifier.AppCloner
import com.brimevo.core.appmodifier.AppModifyResult
import com.brimevo.core.appmodifier.InstalledAppInfo
import com.brimevo.data.model.BgmConfig
import kotlinx.coroutines.CoroutineScope

/** 保存：保存设置并创建启动原应用的快捷方式 */
internal class SaveAppAlternateAction(
    private val scope: CoroutineScope,
    private val isProcessing: MutableState<Boolean>,
    private val appCloner: AppCloner,
    private val onResult: (AppModifyResult) -> Unit,
    private val app: InstalledAppInfo,
    private val newAppName: MutableState<String>,
    private val newIconPath: MutableState<String?>,
    private val newIconUri: MutableState<Uri?>,
    private val splashEnabled: MutableState<Boolean>,
    private val splashPath: MutableState<String?>,
    private val splashType: MutableState<String>,
    private val splashDuration: MutableIntState,
    private val splashClickToSkip: MutableState<Boolean>,
    private val splashVideoStartMs: MutableLongState,
    private val splashVideoEndMs: MutableLongState,
    private val splashLandscape: MutableState<Boolean>,
    private val splashFillScreen: MutableState<Boolean>,
    private val splashEnableAudio: MutableState<Boolean>,
    private val activationEnabled: MutableState<Boolean>,
    private val activationCodes: MutableState<List<String>>,
    private val activationRequireEveryTime: MutableState<Boolean>,
    private val announcementEnabled: MutableState<Boolean>,
    private val announcementTitle: MutableState<String>,
    private val announcementContent: MutableState<String>,
    private val announcementLink: MutableState<String>,
    private val bgmEnabled: MutableState<Boolean>,
    private val bgmConfig: MutableState<BgmConfig?>,
    private val progress: MutableState<Int>,
    private val progressText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The config is built at call time, so it reflects the latest edits. The argument list
        // must match SaveAppAction's and modifyConfig's parameter order exactly, because every
        // argument is positional.
        val config = modifyConfig(
            newAppName, newIconPath, newIconUri, splashEnabled, splashPath, splashType, splashDuration,
            splashClickToSkip, splashVideoStartMs, splashVideoEndMs, splashLandscape, splashFillScreen,
            splashEnableAudio, activationEnabled, activationCodes, activationRequireEveryTime, announcementEnabled,
            announcementTitle, announcementContent, announcementLink, bgmEnabled, bgmConfig
        )
        // Only this call differs from SaveAppAction. AppModifierTest checks that save keeps the
        // splash video start and end times that clone writes.
        runModify(scope, isProcessing, progress, progressText, onResult) { appCloner.save(app, config, it) }
    }
}
