package com.brimevo.ui.components

import androidx.compose.runtime.MutableState
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

// Stores the new block-back-button flag, then rebuilds the config and passes it to onConfigChange.
internal class BlockBackButtonChangeHandler(
    private val blockBackButtonDelegate: MutableState<Boolean>,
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
    private val blockSystemUIDelegate: MutableState<Boolean>,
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
    // Typed as (Boolean) -> Unit so an instance can serve directly as a toggle's change callback.
    // Each invocation performs exactly one write and one onConfigChange call, including when the
    // flag is set to the value it already has.
    override fun invoke(checked: Boolean) {
        // The write goes first because updateConfig is given this same blockBackButtonDelegate.
        // Run in the other order, the emitted config would carry the previous flag and lag one
        // change behind the stored state.
        setBlockBackButton(blockBackButtonDelegate, checked)
        // Every other setting is taken from its delegate's current state, so only the back-button
        // flag differs from the last emitted config. Arguments of matching type can be swapped
        // without a compile error, so each name must match its delegate.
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
