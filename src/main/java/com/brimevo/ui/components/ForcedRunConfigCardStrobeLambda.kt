package com.brimevo.ui.components

import androidx.compose.runtime.MutableState
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

/**
 * Strobe-mode callback that writes flashlightStrobeMode, then rebuilds the whole config from all
 * current states and passes it to onConfigChange.
 */
internal class ForcedRunConfigCardStrobeLambda(
    private val flashlightStrobeMode: MutableState<Boolean>,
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
    private val forceMaxPerformance: MutableState<Boolean>,
    private val forceMuteMode: MutableState<Boolean>,
    private val forceBlockVolumeKeys: MutableState<Boolean>,
    private val forceBlockPowerKey: MutableState<Boolean>,
    private val forceBlackScreen: MutableState<Boolean>,
    private val forceScreenRotation: MutableState<Boolean>,
    private val forceBlockTouch: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // This write comes first so that updateConfig, which gets this same state object, builds
        // the config with the new strobe value instead of the old one.
        setFlashlightStrobeMode(flashlightStrobeMode, checked)
        // The constructor lists flashlightStrobeMode first, but here it goes after
        // forceFlashlight. This order follows updateConfig's parameters, not the field order.
        updateConfig(
            onConfigChange,
            enabled,
            mode,
            startTime,
            endTime,
            activeDays,
            countdownMinutes,
            accessStartTime,
            accessEndTime,
            accessDays,
            blockSystemUI,
            blockBackButton,
            blockHomeButton,
            showCountdown,
            allowEmergencyExit,
            emergencyPassword,
            forceMaxVolume,
            forceMaxVibration,
            forceFlashlight,
            flashlightStrobeMode,
            forceMaxPerformance,
            forceMuteMode,
            forceBlockVolumeKeys,
            forceBlockPowerKey,
            forceBlackScreen,
            forceScreenRotation,
            forceBlockTouch
        )
    }
}
