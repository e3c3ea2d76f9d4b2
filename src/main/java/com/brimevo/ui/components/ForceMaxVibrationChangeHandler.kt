package com.brimevo.ui.components

import androidx.compose.runtime.MutableState
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

/**
 * 强制最大震动开关切换处理
 */
internal class ForceMaxVibrationChangeHandler(
    private val forceMaxVibration: MutableState<Boolean>,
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
    private val forceMaxVolume: MutableState<Boolean>,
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
    // Receives the switch's new checked state and applies it to forceMaxVibration.
    override fun invoke(
        checked: Boolean
    ) {
        // Must run before updateConfig, so the configuration built from the holders already
        // carries the new vibration setting. In the other order, the old value would be sent.
        setForceMaxVibration(forceMaxVibration,checked)
        // The whole configuration is rebuilt from all holders and sent through onConfigChange, not
        // only the vibration field that changed.
        updateConfig(onConfigChange, enabled, mode, startTime, endTime, activeDays, countdownMinutes, accessStartTime, accessEndTime, accessDays, blockSystemUI, blockBackButton, blockHomeButton, showCountdown, allowEmergencyExit, emergencyPassword, forceMaxVolume, forceMaxVibration, forceFlashlight, flashlightStrobeMode, forceMaxPerformance, forceMuteMode, forceBlockVolumeKeys, forceBlockPowerKey, forceBlackScreen, forceScreenRotation, forceBlockTouch)
    }
}
