package com.brimevo.ui.components

import androidx.compose.runtime.MutableState
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

/**
 * 强制最大音量开关切换处理
 */
internal class ForceMaxVolumeChangeHandler(
    private val forceMaxVolume: MutableState<Boolean>,
    private val onConfigChange: (ForcedRunConfig) -> Unit,
    private val enabled: MutableState<Boolean>,
    private val mode: MutableState<ForcedRunMode>,
    private val startTime: MutableState<String>,
    private val endTime: MutableState<String>,
    private val activeDays: MutableState<List<Int>>,
    private val countdownMinutes: MutableState<Int>,
    private val accessStartTime: MutableState<String>,
    private val accessEndTime: MutableState<String>,
    private val accessDays: MutableState<List<Int>>,
    private val blockSystemUI: MutableState<Boolean>,
    private val blockBackButton: MutableState<Boolean>,
    private val blockHomeButton: MutableState<Boolean>,
    private val showCountdown: MutableState<Boolean>,
    private val allowEmergencyExit: MutableState<Boolean>,
    private val emergencyPassword: MutableState<String>,
    private val forceMaxVibration: MutableState<Boolean>,
    private val forceFlashlight: MutableState<Boolean>,
    private val flashlightStrobeMode: MutableState<Boolean>,
    private val forceMaxPerformance: MutableState<Boolean>,
    private val forceMuteMode: MutableState<Boolean>,
    private val forceBlockVolumeKeys: MutableState<Boolean>,
    private val forceBlockPowerKey: MutableState<Boolean>,
    private val forceBlackScreen: MutableState<Boolean>,
    private val forceScreenRotation: MutableState<Boolean>,
    private val forceBlockTouch: MutableState<Boolean>
) : (Boolean) -> Unit {
    // Receives the switch's new checked state and applies it to forceMaxVolume.
    override fun invoke(
        checked: Boolean
    ) {
        // Written before updateConfig, so a config built from these holders sees the new value.
        // Swapping the two lines would send the previous setting.
        setForceMaxVolume(forceMaxVolume,checked)
        // Every setting holder is passed, so each toggle sends the whole configuration through
        // onConfigChange rather than one changed field.
        updateConfig(onConfigChange, enabled, mode, startTime, endTime, activeDays, countdownMinutes, accessStartTime, accessEndTime, accessDays, blockSystemUI, blockBackButton, blockHomeButton, showCountdown, allowEmergencyExit, emergencyPassword, forceMaxVolume, forceMaxVibration, forceFlashlight, flashlightStrobeMode, forceMaxPerformance, forceMuteMode, forceBlockVolumeKeys, forceBlockPowerKey, forceBlackScreen, forceScreenRotation, forceBlockTouch)
    }
}
