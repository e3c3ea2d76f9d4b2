package com.brimevo.ui.components

import androidx.compose.runtime.MutableState
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

/**
 * Handler for the volume-key block toggle. The constructor lists its own state first, but
 * updateConfig expects it in its fixed slot, so the two orders differ. It keeps every form state
 * so the emitted config is always complete.
 */
internal class ForceBlockVolumeKeysListener(
    private val forceBlockVolumeKeysState: MutableState<Boolean>,
    private val onConfigChange: (ForcedRunConfig) -> Unit,
    private val enabledState: MutableState<Boolean>,
    private val modeState: MutableState<ForcedRunMode>,
    private val startTimeState: MutableState<String>,
    private val endTimeState: MutableState<String>,
    private val activeDaysState: MutableState<List<Int>>,
    private val countdownMinutesState: MutableState<Int>,
    private val accessStartTimeState: MutableState<String>,
    private val accessEndTimeState: MutableState<String>,
    private val accessDaysState: MutableState<List<Int>>,
    private val blockSystemUIState: MutableState<Boolean>,
    private val blockBackButtonState: MutableState<Boolean>,
    private val blockHomeButtonState: MutableState<Boolean>,
    private val showCountdownState: MutableState<Boolean>,
    private val allowEmergencyExitState: MutableState<Boolean>,
    private val emergencyPasswordState: MutableState<String>,
    private val forceMaxVolumeState: MutableState<Boolean>,
    private val forceMaxVibrationState: MutableState<Boolean>,
    private val forceFlashlightState: MutableState<Boolean>,
    private val flashlightStrobeModeState: MutableState<Boolean>,
    private val forceMaxPerformanceState: MutableState<Boolean>,
    private val forceMuteModeState: MutableState<Boolean>,
    private val forceBlockPowerKeyState: MutableState<Boolean>,
    private val forceBlackScreenState: MutableState<Boolean>,
    private val forceScreenRotationState: MutableState<Boolean>,
    private val forceBlockTouchState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Must precede updateConfig. Otherwise the config passed to onConfigChange carries the old
        // volume-key setting.
        forceBlockVolumeKeysState.value = enabled
        // Same positional order as every sibling listener. This state sits after
        // forceMuteModeState and before forceBlockPowerKeyState. Swapping two Boolean states
        // compiles silently.
        updateConfig(
            onConfigChange,
            enabledState, modeState, startTimeState, endTimeState, activeDaysState,
            countdownMinutesState, accessStartTimeState, accessEndTimeState, accessDaysState,
            blockSystemUIState, blockBackButtonState, blockHomeButtonState, showCountdownState,
            allowEmergencyExitState, emergencyPasswordState, forceMaxVolumeState,
            forceMaxVibrationState, forceFlashlightState, flashlightStrobeModeState,
            forceMaxPerformanceState, forceMuteModeState, forceBlockVolumeKeysState,
            forceBlockPowerKeyState, forceBlackScreenState, forceScreenRotationState,
            forceBlockTouchState
        )
    }
}
