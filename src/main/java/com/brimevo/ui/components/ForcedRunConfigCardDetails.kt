package com.brimevo.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

/**
 * 强制运行详细配置（启用后显示），内容由 ForcedRunConfigDetailsContent 绘制
 */
@Composable
internal fun AnimatedVisibilityScope.ForcedRunConfigCardDetails(
    activeDays: MutableState<List<Int>>,
    enabled: MutableState<Boolean>,
    onConfigChange: (ForcedRunConfig) -> Unit,
    mode: MutableState<ForcedRunMode>,
    startTime: MutableState<String>,
    endTime: MutableState<String>,
    countdownMinutes: MutableState<Int>,
    accessStartTime: MutableState<String>,
    accessEndTime: MutableState<String>,
    accessDays: MutableState<List<Int>>,
    blockSystemUI: MutableState<Boolean>,
    blockBackButton: MutableState<Boolean>,
    blockHomeButton: MutableState<Boolean>,
    showCountdown: MutableState<Boolean>,
    allowEmergencyExit: MutableState<Boolean>,
    emergencyPassword: MutableState<String>,
    forceMaxVolume: MutableState<Boolean>,
    forceMaxVibration: MutableState<Boolean>,
    forceFlashlight: MutableState<Boolean>,
    flashlightStrobeMode: MutableState<Boolean>,
    forceMaxPerformance: MutableState<Boolean>,
    forceMuteMode: MutableState<Boolean>,
    forceBlockVolumeKeys: MutableState<Boolean>,
    forceBlockPowerKey: MutableState<Boolean>,
    forceBlackScreen: MutableState<Boolean>,
    forceScreenRotation: MutableState<Boolean>,
    forceBlockTouch: MutableState<Boolean>,
    showStartTimePicker: MutableState<Boolean>,
    showEndTimePicker: MutableState<Boolean>,
    showAccessStartTimePicker: MutableState<Boolean>,
    showAccessEndTimePicker: MutableState<Boolean>
) {
    ForcedRunConfigDetailsContent(
        activeDays, enabled, onConfigChange, mode, startTime, endTime, countdownMinutes, accessStartTime, accessEndTime, accessDays, blockSystemUI, blockBackButton, blockHomeButton, showCountdown, allowEmergencyExit, emergencyPassword, forceMaxVolume, forceMaxVibration, forceFlashlight, flashlightStrobeMode, forceMaxPerformance, forceMuteMode, forceBlockVolumeKeys, forceBlockPowerKey, forceBlackScreen, forceScreenRotation, forceBlockTouch, showStartTimePicker, showEndTimePicker, showAccessStartTimePicker, showAccessEndTimePicker
    )(this)
}
