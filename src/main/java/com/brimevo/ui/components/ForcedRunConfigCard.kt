package com.brimevo.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode
import com.brimevo.core.i18n.Strings

/**
 * 强制运行配置卡片：每个配置字段一个状态，由 config 初始化；每次修改都通过 onConfigChange 回传完整配置。
 */
@Composable
fun ForcedRunConfigCard(config: ForcedRunConfig, onConfigChange: (ForcedRunConfig) -> Unit) {
    val enabled = remember { mutableStateOf(config.enabled) }
    val mode = remember { mutableStateOf(config.mode) }
    val startTime = remember { mutableStateOf(config.startTime) }
    val endTime = remember { mutableStateOf(config.endTime) }
    val activeDays = remember { mutableStateOf(config.activeDays) }
    val countdownMinutes = remember { mutableStateOf(config.countdownMinutes) }
    val accessStartTime = remember { mutableStateOf(config.accessStartTime) }
    val accessEndTime = remember { mutableStateOf(config.accessEndTime) }
    val accessDays = remember { mutableStateOf(config.accessDays) }
    val blockSystemUI = remember { mutableStateOf(config.blockSystemUI) }
    val blockBackButton = remember { mutableStateOf(config.blockBackButton) }
    val blockHomeButton = remember { mutableStateOf(config.blockHomeButton) }
    val showCountdown = remember { mutableStateOf(config.showCountdown) }
    val allowEmergencyExit = remember { mutableStateOf(config.allowEmergencyExit) }
    val emergencyPassword = remember { mutableStateOf(config.emergencyPassword) }
    val forceMaxVolume = remember { mutableStateOf(config.forceMaxVolume) }
    val forceMaxVibration = remember { mutableStateOf(config.forceMaxVibration) }
    val forceFlashlight = remember { mutableStateOf(config.forceFlashlight) }
    val flashlightStrobeMode = remember { mutableStateOf(config.flashlightStrobeMode) }
    val forceMaxPerformance = remember { mutableStateOf(config.forceMaxPerformance) }
    val forceMuteMode = remember { mutableStateOf(config.forceMuteMode) }
    val forceBlockVolumeKeys = remember { mutableStateOf(config.forceBlockVolumeKeys) }
    val forceBlockPowerKey = remember { mutableStateOf(config.forceBlockPowerKey) }
    val forceBlackScreen = remember { mutableStateOf(config.forceBlackScreen) }
    val forceScreenRotation = remember { mutableStateOf(config.forceScreenRotation) }
    val forceBlockTouch = remember { mutableStateOf(config.forceBlockTouch) }
    val showStartTimePicker = remember { mutableStateOf(false) }
    val showEndTimePicker = remember { mutableStateOf(false) }
    val showAccessStartTimePicker = remember { mutableStateOf(false) }
    val showAccessEndTimePicker = remember { mutableStateOf(false) }
    SettingsCard(Strings.forcedRunTitle) {
        ForcedRunConfigCardContent(
            enabled = enabled,
            onConfigChange = onConfigChange,
            mode = mode,
            startTime = startTime,
            endTime = endTime,
            activeDays = activeDays,
            countdownMinutes = countdownMinutes,
            accessStartTime = accessStartTime,
            accessEndTime = accessEndTime,
            accessDays = accessDays,
            blockSystemUI = blockSystemUI,
            blockBackButton = blockBackButton,
            blockHomeButton = blockHomeButton,
            showCountdown = showCountdown,
            allowEmergencyExit = allowEmergencyExit,
            emergencyPassword = emergencyPassword,
            forceMaxVolume = forceMaxVolume,
            forceMaxVibration = forceMaxVibration,
            forceFlashlight = forceFlashlight,
            flashlightStrobeMode = flashlightStrobeMode,
            forceMaxPerformance = forceMaxPerformance,
            forceMuteMode = forceMuteMode,
            forceBlockVolumeKeys = forceBlockVolumeKeys,
            forceBlockPowerKey = forceBlockPowerKey,
            forceBlackScreen = forceBlackScreen,
            forceScreenRotation = forceScreenRotation,
            forceBlockTouch = forceBlockTouch,
            showStartTimePicker = showStartTimePicker,
            showEndTimePicker = showEndTimePicker,
            showAccessStartTimePicker = showAccessStartTimePicker,
            showAccessEndTimePicker = showAccessEndTimePicker
        )
    }
}

/**
 * 用全部状态的当前值生成完整配置并回传
 */
internal fun updateConfig(
    onConfigChange: (ForcedRunConfig) -> Unit,
    enabledDelegate: MutableState<Boolean>,
    modeDelegate: MutableState<ForcedRunMode>,
    startTimeDelegate: MutableState<String>,
    endTimeDelegate: MutableState<String>,
    activeDaysDelegate: MutableState<List<Int>>,
    countdownMinutesDelegate: MutableState<Int>,
    accessStartTimeDelegate: MutableState<String>,
    accessEndTimeDelegate: MutableState<String>,
    accessDaysDelegate: MutableState<List<Int>>,
    blockSystemUIDelegate: MutableState<Boolean>,
    blockBackButtonDelegate: MutableState<Boolean>,
    blockHomeButtonDelegate: MutableState<Boolean>,
    showCountdownDelegate: MutableState<Boolean>,
    allowEmergencyExitDelegate: MutableState<Boolean>,
    emergencyPasswordDelegate: MutableState<String>,
    forceMaxVolumeDelegate: MutableState<Boolean>,
    forceMaxVibrationDelegate: MutableState<Boolean>,
    forceFlashlightDelegate: MutableState<Boolean>,
    flashlightStrobeModeDelegate: MutableState<Boolean>,
    forceMaxPerformanceDelegate: MutableState<Boolean>,
    forceMuteModeDelegate: MutableState<Boolean>,
    forceBlockVolumeKeysDelegate: MutableState<Boolean>,
    forceBlockPowerKeyDelegate: MutableState<Boolean>,
    forceBlackScreenDelegate: MutableState<Boolean>,
    forceScreenRotationDelegate: MutableState<Boolean>,
    forceBlockTouchDelegate: MutableState<Boolean>
) {
    onConfigChange(
        ForcedRunConfig(
            enabled = enabledDelegate.value,
            mode = modeDelegate.value,
            startTime = startTimeDelegate.value,
            endTime = endTimeDelegate.value,
            activeDays = activeDaysDelegate.value,
            countdownMinutes = countdownMinutesDelegate.value,
            accessStartTime = accessStartTimeDelegate.value,
            accessEndTime = accessEndTimeDelegate.value,
            accessDays = accessDaysDelegate.value,
            blockSystemUI = blockSystemUIDelegate.value,
            blockBackButton = blockBackButtonDelegate.value,
            blockHomeButton = blockHomeButtonDelegate.value,
            showCountdown = showCountdownDelegate.value,
            allowEmergencyExit = allowEmergencyExitDelegate.value,
            emergencyPassword = emergencyPasswordDelegate.value,
            forceMaxVolume = forceMaxVolumeDelegate.value,
            forceMaxVibration = forceMaxVibrationDelegate.value,
            forceFlashlight = forceFlashlightDelegate.value,
            flashlightStrobeMode = flashlightStrobeModeDelegate.value,
            forceMaxPerformance = forceMaxPerformanceDelegate.value,
            forceMuteMode = forceMuteModeDelegate.value,
            forceBlockVolumeKeys = forceBlockVolumeKeysDelegate.value,
            forceBlockPowerKey = forceBlockPowerKeyDelegate.value,
            forceBlackScreen = forceBlackScreenDelegate.value,
            forceScreenRotation = forceScreenRotationDelegate.value,
            forceBlockTouch = forceBlockTouchDelegate.value
        )
    )
}

internal fun setShowStartTimePicker(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setForceMaxVolume(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setForceMaxVibration(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setFlashlightStrobeMode(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setForceFlashlight(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setAccessDays(state: MutableState<List<Int>>, value: List<Int>) {
    state.value = value
}

internal fun setBlockSystemUi(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setBlockHomeButton(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setBlockBackButton(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun getEmergencyPassword(state: MutableState<String>): String = state.value
