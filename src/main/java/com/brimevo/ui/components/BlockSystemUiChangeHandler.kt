package com.brimevo.ui.components

import androidx.compose.runtime.MutableState
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

// Stores the new block-system-UI flag, then rebuilds the config and passes it to onConfigChange.
internal class BlockSystemUiChangeHandler(
    private val blockSystemUIDelegate: MutableState<Boolean>,
    private val onConfigChange: (ForcedRunConfig) -> Unit,
    private val enabledDelegate: MutableState<Boolean>,
    private val modeDelegate: MutableState<ForcedRunMode>,
    private val startTimeDelegate: MutableState<String>,
    private val endTimeDelegate: MutableState<String>,
    private val activeDaysDelegate: MutableState<List<Int>>,
    private val countdownMinutesDelegate: MutableState<Int>,
    private val accessStartTimeDelegate: MutableState<String>,
    private val accessEndTimeDelegate: MutableState<String>,
    private val accessDaysDelegate: MutableState<List<Int>>,
    private val blockBackButtonDelegate: MutableState<Boolean>,
    private val blockHomeButtonDelegate: MutableState<Boolean>,
    private val showCountdownDelegate: MutableState<Boolean>,
    private val allowEmergencyExitDelegate: MutableState<Boolean>,
    private val emergencyPasswordDelegate: MutableState<String>,
    private val forceMaxVolumeDelegate: MutableState<Boolean>,
    private val forceMaxVibrationDelegate: MutableState<Boolean>,
    private val forceFlashlightDelegate: MutableState<Boolean>,
    private val flashlightStrobeModeDelegate: MutableState<Boolean>,
    private val forceMaxPerformanceDelegate: MutableState<Boolean>,
    private val forceMuteModeDelegate: MutableState<Boolean>,
    private val forceBlockVolumeKeysDelegate: MutableState<Boolean>,
    private val forceBlockPowerKeyDelegate: MutableState<Boolean>,
    private val forceBlackScreenDelegate: MutableState<Boolean>,
    private val forceScreenRotationDelegate: MutableState<Boolean>,
    private val forceBlockTouchDelegate: MutableState<Boolean>,
) : (Boolean) -> Unit {
    // As a (Boolean) -> Unit, an instance can be handed directly to a switch or checkbox as its
    // change callback. Every call, even one repeating the current value, stores the flag and emits
    // one rebuilt config.
    override fun invoke(checked: Boolean) {
        // Must precede updateConfig, which receives this same blockSystemUIDelegate. Reversing the
        // order would emit a config still holding the old flag while the stored state already
        // shows the new one.
        setBlockSystemUi(blockSystemUIDelegate, checked)
        // Each remaining field is read from its own delegate at this moment, so settings other
        // than the block-system-UI flag pass through as they are. The many Boolean arguments can
        // be crossed without a compile error, so names must match.
        updateConfig(
            onConfigChange = onConfigChange,
            enabledDelegate = enabledDelegate,
            modeDelegate = modeDelegate,
            startTimeDelegate = startTimeDelegate,
            endTimeDelegate = endTimeDelegate,
            activeDaysDelegate = activeDaysDelegate,
            countdownMinutesDelegate = countdownMinutesDelegate,
            accessStartTimeDelegate = accessStartTimeDelegate,
            accessEndTimeDelegate = accessEndTimeDelegate,
            accessDaysDelegate = accessDaysDelegate,
            blockSystemUIDelegate = blockSystemUIDelegate,
            blockBackButtonDelegate = blockBackButtonDelegate,
            blockHomeButtonDelegate = blockHomeButtonDelegate,
            showCountdownDelegate = showCountdownDelegate,
            allowEmergencyExitDelegate = allowEmergencyExitDelegate,
            emergencyPasswordDelegate = emergencyPasswordDelegate,
            forceMaxVolumeDelegate = forceMaxVolumeDelegate,
            forceMaxVibrationDelegate = forceMaxVibrationDelegate,
            forceFlashlightDelegate = forceFlashlightDelegate,
            flashlightStrobeModeDelegate = flashlightStrobeModeDelegate,
            forceMaxPerformanceDelegate = forceMaxPerformanceDelegate,
            forceMuteModeDelegate = forceMuteModeDelegate,
            forceBlockVolumeKeysDelegate = forceBlockVolumeKeysDelegate,
            forceBlockPowerKeyDelegate = forceBlockPowerKeyDelegate,
            forceBlackScreenDelegate = forceBlackScreenDelegate,
            forceScreenRotationDelegate = forceScreenRotationDelegate,
            forceBlockTouchDelegate = forceBlockTouchDelegate,
        )
    }
}
