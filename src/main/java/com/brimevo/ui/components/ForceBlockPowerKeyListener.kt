package com.brimevo.ui.components

import androidx.compose.runtime.MutableState
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

/**
 * Handler for the power-key block toggle. It follows the same pattern as the other listeners:
 * update one state, then rebuild and publish the full config from all states. Its constructor
 * omits nothing, so every field reaches updateConfig.
 */
internal class ForceBlockPowerKeyListener(
    private val forceBlockPowerKeyState: MutableState<Boolean>,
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
    private val forceBlockVolumeKeysState: MutableState<Boolean>,
    private val forceBlackScreenState: MutableState<Boolean>,
    private val forceScreenRotationState: MutableState<Boolean>,
    private val forceBlockTouchState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Assigned first so updateConfig reads the new value from this same state object.
        // Reordering these two steps would publish a stale power-key flag.
        forceBlockPowerKeyState.value = enabled
        // Positional and order-sensitive. This state belongs after forceBlockVolumeKeysState and
        // before forceBlackScreenState, and a misplaced Boolean state would not be flagged by the
        // compiler.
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
