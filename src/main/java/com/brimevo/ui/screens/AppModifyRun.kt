package com.brimevo.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.brimevo.core.appmodifier.AppModifyConfig
import com.brimevo.core.appmodifier.AppModifyResult
import com.brimevo.data.model.BgmConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 克隆与保存共用：读出全部设置 */
internal fun modifyConfig(
    newAppName: MutableState<String>, newIconPath: MutableState<String?>, newIconUri: MutableState<Uri?>,
    splashEnabled: MutableState<Boolean>, splashPath: MutableState<String?>, splashType: MutableState<String>,
    splashDuration: MutableIntState, splashClickToSkip: MutableState<Boolean>, splashVideoStartMs: MutableLongState,
    splashVideoEndMs: MutableLongState, splashLandscape: MutableState<Boolean>, splashFillScreen: MutableState<Boolean>,
    splashEnableAudio: MutableState<Boolean>, activationEnabled: MutableState<Boolean>,
    activationCodes: MutableState<List<String>>, activationRequireEveryTime: MutableState<Boolean>,
    announcementEnabled: MutableState<Boolean>, announcementTitle: MutableState<String>,
    announcementContent: MutableState<String>, announcementLink: MutableState<String>,
    bgmEnabled: MutableState<Boolean>, bgmConfig: MutableState<BgmConfig?>
) = AppModifyConfig(
    name = newAppName.value.trim(), iconUri = newIconUri.value, iconPath = newIconPath.value,
    splashEnabled = splashEnabled.value, splashPath = splashPath.value, splashType = splashType.value,
    splashDuration = splashDuration.intValue, splashClickToSkip = splashClickToSkip.value,
    splashVideoStartMs = splashVideoStartMs.longValue, splashVideoEndMs = splashVideoEndMs.longValue,
    splashLandscape = splashLandscape.value, splashFillScreen = splashFillScreen.value,
    splashEnableAudio = splashEnableAudio.value, activationEnabled = activationEnabled.value,
    activationCodes = activationCodes.value, activationRequireEveryTime = activationRequireEveryTime.value,
    announcementEnabled = announcementEnabled.value, announcementTitle = announcementTitle.value,
    announcementContent = announcementContent.value, announcementLink = announcementLink.value,
    bgmEnabled = bgmEnabled.value, bgmConfig = bgmConfig.value
)

/** 处理中运行 work，结束后交出结果 */
internal fun runModify(
    scope: CoroutineScope, isProcessing: MutableState<Boolean>, progress: MutableState<Int>,
    progressText: MutableState<String>, onResult: (AppModifyResult) -> Unit,
    work: suspend ((Int, String) -> Unit) -> AppModifyResult
) {
    isProcessing.value = true
    progress.value = 0
    progressText.value = ""
    scope.launch {
        val result = work { percent, text ->
            progress.value = percent
            progressText.value = text
        }
        isProcessing.value = false
        onResult(result)
    }
}
