package com.brimevo.ui.components

import androidx.compose.runtime.MutableState

import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

/**
 * 最大性能开关回调
 */
internal class ForcedRunMaxPerformanceToggle(
    private val forceMaxPerformance: MutableState<Boolean>,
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
    private val forceMaxVibration: MutableState<Boolean>,
    private val forceFlashlight: MutableState<Boolean>,
    private val flashlightStrobeMode: MutableState<Boolean>,
    private val forceMuteMode: MutableState<Boolean>,
    private val forceBlockVolumeKeys: MutableState<Boolean>,
    private val forceBlockPowerKey: MutableState<Boolean>,
    private val forceBlackScreen: MutableState<Boolean>,
    private val forceScreenRotation: MutableState<Boolean>,
    private val forceBlockTouch: MutableState<Boolean>,
) : (Boolean) -> Unit {
    // Takes the switch's new checked value, so an instance can serve directly as onCheckedChange.
    override fun invoke(value: Boolean) {
        // The state is written before updateConfig runs, so any read of
        // forceMaxPerformance inside it sees the new value; swapping the two lines
        // would pass the old one.
        forceMaxPerformance.value = value
        // The full set of holders goes to every call, so the config handed to
        // onConfigChange is built from all current settings, not just this toggle.
        // The order differs from the constructor (flashlightStrobeMode precedes
        // forceMaxPerformance), so it must follow updateConfig's parameter list.
        updateConfig(
            onConfigChange, enabled, mode, startTime, endTime, activeDays,
            countdownMinutes, accessStartTime, accessEndTime, accessDays,
            blockSystemUI, blockBackButton, blockHomeButton, showCountdown,
            allowEmergencyExit, emergencyPassword, forceMaxVolume, forceMaxVibration,
            forceFlashlight, flashlightStrobeMode, forceMaxPerformance, forceMuteMode,
            forceBlockVolumeKeys, forceBlockPowerKey, forceBlackScreen,
            forceScreenRotation, forceBlockTouch
        )
    }
}
