/*
 * Fills the trailing area of the modify-detail top bar, showing a small spinner while the shared
 * processing flag is true and action buttons otherwise. Each button's click handler is built from
 * the coroutine scope, the cloner, the result callback, the source app and the state holders
 * themselves. Those holders cover the name, icon, splash, activation, announcement, background
 * music and progress fields. Both buttons are disabled while the new name is blank.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimevo.core.appmodifier.AppCloner
import com.brimevo.core.appmodifier.AppModifyResult
import com.brimevo.core.appmodifier.InstalledAppInfo
import com.brimevo.data.model.BgmConfig
import kotlinx.coroutines.CoroutineScope

/**
 * 修改详情页（AppModifyFullScreen）—— 顶部标题栏的处理中转圈 / 操作按钮
 */
@Composable
internal fun RowScope.AppModifyFullScreenTopBarActions(isProcessing: MutableState<Boolean>, newIconUri: MutableState<Uri?>, newIconPath: MutableState<String?>, scope: CoroutineScope, appCloner: AppCloner, onResult: (AppModifyResult) -> Unit, app: InstalledAppInfo, newAppName: MutableState<String>, splashEnabled: MutableState<Boolean>, splashPath: MutableState<String?>, splashType: MutableState<String>, splashDuration: MutableIntState, splashClickToSkip: MutableState<Boolean>, splashVideoStartMs: MutableLongState, splashVideoEndMs: MutableLongState, splashLandscape: MutableState<Boolean>, splashFillScreen: MutableState<Boolean>, splashEnableAudio: MutableState<Boolean>, activationEnabled: MutableState<Boolean>, activationCodes: MutableState<List<String>>, activationRequireEveryTime: MutableState<Boolean>, announcementEnabled: MutableState<Boolean>, announcementTitle: MutableState<String>, announcementContent: MutableState<String>, announcementLink: MutableState<String>, bgmEnabled: MutableState<Boolean>, bgmConfig: MutableState<BgmConfig?>, progress: MutableState<Int>, progressText: MutableState<String>) {
    // Size is applied before padding, so the 8dp end gap is taken out of the 24dp box rather than
    // added around it. The spinner replaces both buttons, so neither can be tapped until
    // isProcessing turns false.
    if (isProcessing.value) { CircularProgressIndicator(modifier = Modifier.size(24.dp).padding(start = 0.dp, end = 8.dp), strokeWidth = 2.dp) }
    else {
        // 仅在未更换图标时显示第一个按钮
        if (newIconUri.value == null && newIconPath.value == null) { TextButton(onClick = SaveAppAction(scope, isProcessing, appCloner, onResult, app, newAppName, newIconPath, newIconUri, splashEnabled, splashPath, splashType, splashDuration, splashClickToSkip, splashVideoStartMs, splashVideoEndMs, splashLandscape, splashFillScreen, splashEnableAudio, activationEnabled, activationCodes, activationRequireEveryTime, announcementEnabled, announcementTitle, announcementContent, announcementLink, bgmEnabled, bgmConfig, progress, progressText), enabled = !newAppName.value.isBlank(), content = { Text("克隆") }) }
        // The save button shows whenever nothing is processing. The clone button above appears
        // only when neither a new icon URI nor a new icon path is set. Save takes the same
        // arguments through a different action builder, rebuilt on each recomposition. isBlank
        // treats whitespace as empty, so a name of three spaces disables both buttons.
        TextButton(onClick = SaveAppAlternateAction(scope, isProcessing, appCloner, onResult, app, newAppName, newIconPath, newIconUri, splashEnabled, splashPath, splashType, splashDuration, splashClickToSkip, splashVideoStartMs, splashVideoEndMs, splashLandscape, splashFillScreen, splashEnableAudio, activationEnabled, activationCodes, activationRequireEveryTime, announcementEnabled, announcementTitle, announcementContent, announcementLink, bgmEnabled, bgmConfig, progress, progressText), enabled = !newAppName.value.isBlank(), content = { Text("保存") })
    }
}
