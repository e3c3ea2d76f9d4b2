package com.brimevo.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

// Three-argument content lambda of the forced-run configuration card; it holds the
// card's state holders and the callback that receives the edited config.
internal class `ForcedRunConfigCardKt$ForcedRunConfigCard$1$1$3$1$2`(
    // 基础配置
    internal val activeDays: MutableState<List<Int>>,
    internal val enabled: MutableState<Boolean>,
    internal val onConfigChange: (ForcedRunConfig) -> Unit,
    internal val mode: MutableState<ForcedRunMode>,
    internal val startTime: MutableState<String>,
    internal val endTime: MutableState<String>,
    internal val countdownMinutes: MutableState<Int>,
    // 访问控制
    internal val accessStartTime: MutableState<String>,
    internal val accessEndTime: MutableState<String>,
    internal val accessDays: MutableState<List<Int>>,
    // 系统控制
    internal val blockSystemUI: MutableState<Boolean>,
    internal val blockBackButton: MutableState<Boolean>,
    internal val blockHomeButton: MutableState<Boolean>,
    internal val showCountdown: MutableState<Boolean>,
    internal val allowEmergencyExit: MutableState<Boolean>,
    internal val emergencyPassword: MutableState<String>,
    // 强制行为 - 系统级
    internal val forceMaxVolume: MutableState<Boolean>,
    internal val forceMaxVibration: MutableState<Boolean>,
    internal val forceFlashlight: MutableState<Boolean>,
    internal val flashlightStrobeMode: MutableState<Boolean>,
    internal val forceMaxPerformance: MutableState<Boolean>,
    // 强制行为 - Kiosk
    internal val forceMuteMode: MutableState<Boolean>,
    internal val forceBlockVolumeKeys: MutableState<Boolean>,
    internal val forceBlockPowerKey: MutableState<Boolean>,
    internal val forceBlackScreen: MutableState<Boolean>,
    internal val forceScreenRotation: MutableState<Boolean>,
    internal val forceBlockTouch: MutableState<Boolean>,
    // Visibility of the time picker dialogs
    internal val showStartTimePicker: MutableState<Boolean>,
    internal val showEndTimePicker: MutableState<Boolean>,
    internal val showAccessStartTimePicker: MutableState<Boolean>,
    internal val showAccessEndTimePicker: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
    }
}
