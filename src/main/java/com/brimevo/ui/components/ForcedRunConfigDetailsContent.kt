package com.brimevo.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode
import com.brimevo.core.i18n.Strings
import java.util.Locale

// Content of the forced-run configuration card's AnimatedVisibility; it holds the
// card's state holders and the callback that receives the edited config.
internal class ForcedRunConfigDetailsContent(
    // 基础配置
    internal val activeDays: MutableState<List<Int>>,
    internal val enabled: MutableState<Boolean>,
    internal val onConfigChange: (ForcedRunConfig) -> Unit,
    internal val mode: MutableState<ForcedRunMode>,
    internal val startTime: MutableState<String>,
    internal val endTime: MutableState<String>,
    internal val countdownMinutes: MutableState<Int>,
    // 访问控制
    internal val accessStartTime: MutableState<String>,
    internal val accessEndTime: MutableState<String>,
    internal val accessDays: MutableState<List<Int>>,
    // 系统控制
    internal val blockSystemUI: MutableState<Boolean>,
    internal val blockBackButton: MutableState<Boolean>,
    internal val blockHomeButton: MutableState<Boolean>,
    internal val showCountdown: MutableState<Boolean>,
    internal val allowEmergencyExit: MutableState<Boolean>,
    internal val emergencyPassword: MutableState<String>,
    // 强制行为 - 系统级
    internal val forceMaxVolume: MutableState<Boolean>,
    internal val forceMaxVibration: MutableState<Boolean>,
    internal val forceFlashlight: MutableState<Boolean>,
    internal val flashlightStrobeMode: MutableState<Boolean>,
    internal val forceMaxPerformance: MutableState<Boolean>,
    // 强制行为 - Kiosk
    internal val forceMuteMode: MutableState<Boolean>,
    internal val forceBlockVolumeKeys: MutableState<Boolean>,
    internal val forceBlockPowerKey: MutableState<Boolean>,
    internal val forceBlackScreen: MutableState<Boolean>,
    internal val forceScreenRotation: MutableState<Boolean>,
    internal val forceBlockTouch: MutableState<Boolean>,
    // Visibility of the time picker dialogs
    internal val showStartTimePicker: MutableState<Boolean>,
    internal val showEndTimePicker: MutableState<Boolean>,
    internal val showAccessStartTimePicker: MutableState<Boolean>,
    internal val showAccessEndTimePicker: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val password = remember(onConfigChange) { EmergencyPasswordAnimatedContent(emergencyPassword, enabled, onConfigChange, mode, startTime, endTime, activeDays, countdownMinutes, accessStartTime, accessEndTime, accessDays, blockSystemUI, blockBackButton, blockHomeButton, showCountdown, allowEmergencyExit, forceMaxVolume, forceMaxVibration, forceFlashlight, flashlightStrobeMode, forceMaxPerformance, forceMuteMode, forceBlockVolumeKeys, forceBlockPowerKey, forceBlackScreen, forceScreenRotation, forceBlockTouch) }
        val strobeRow = remember(onConfigChange) { StrobeModeRowContent(flashlightStrobeMode, enabled, onConfigChange, mode, startTime, endTime, activeDays, countdownMinutes, accessStartTime, accessEndTime, accessDays, blockSystemUI, blockBackButton, blockHomeButton, showCountdown, allowEmergencyExit, emergencyPassword, forceMaxVolume, forceMaxVibration, forceFlashlight, forceMaxPerformance, forceMuteMode, forceBlockVolumeKeys, forceBlockPowerKey, forceBlackScreen, forceScreenRotation, forceBlockTouch) }
        Column(Modifier.padding(top = 8.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(mode.value == ForcedRunMode.FIXED_TIME, modeHandler(::ForcedRunConfigCardFixedTimeMode), { Text(Strings.modeFixedTime) })
                FilterChip(mode.value == ForcedRunMode.COUNTDOWN, modeHandler(::ForcedRunConfigCardCountdownMode), { Text(Strings.modeCountdown) })
                FilterChip(mode.value == ForcedRunMode.DURATION, modeHandler(::ForcedRunConfigCardDurationMode), { Text(Strings.modeDuration) })
            }
            when (mode.value) {
                ForcedRunMode.FIXED_TIME -> {
                    TimeRow(Strings.startTime, startTime.value, ShowStartTimePickerAction(showStartTimePicker))
                    TimeRow(Strings.endTime, endTime.value) { showEndTimePicker.value = true }
                    DayChips(Strings.activeDays, activeDays.value) { activeDays.value = it; emit() }
                }
                // 只接受纯数字；含其它字符或为空时不改变
                ForcedRunMode.COUNTDOWN -> OutlinedTextField(
                    value = countdownMinutes.value.toString(),
                    onValueChange = { text ->
                        if (text.all(Char::isDigit)) text.toIntOrNull()?.let { countdownMinutes.value = it; emit() }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(Strings.countdownMinutes) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                ForcedRunMode.DURATION -> {
                    TimeRow(Strings.accessStartTime, accessStartTime.value) { showAccessStartTimePicker.value = true }
                    TimeRow(Strings.accessEndTime, accessEndTime.value) { showAccessEndTimePicker.value = true }
                    DayChips(Strings.accessDays, accessDays.value, AccessDaysChangeHandler(accessDays, onConfigChange, enabled, mode, startTime, endTime, activeDays, countdownMinutes, accessStartTime, accessEndTime, blockSystemUI, blockBackButton, blockHomeButton, showCountdown, allowEmergencyExit, emergencyPassword, forceMaxVolume, forceMaxVibration, forceFlashlight, flashlightStrobeMode, forceMaxPerformance, forceMuteMode, forceBlockVolumeKeys, forceBlockPowerKey, forceBlackScreen, forceScreenRotation, forceBlockTouch))
                }
            }
            SystemSwitch(Strings.blockSystemUI, blockSystemUI, ::BlockSystemUiChangeHandler)
            SystemSwitch(Strings.blockBackButton, blockBackButton, ::BlockBackButtonChangeHandler)
            SystemSwitch(Strings.blockHomeButton, blockHomeButton, ::BlockHomeButtonChangeHandler)
            SystemSwitch(Strings.showCountdown, showCountdown, ::ForcedRunConfigCardShowCountdownToggle)
            SystemSwitch(Strings.allowEmergencyExit, allowEmergencyExit, ::ForcedRunConfigCardAllowEmergencyExitToggle)
            AnimatedVisibility(allowEmergencyExit.value) { password(this) }
            ForceSwitch(Strings.forceMaxVolume, forceMaxVolume, ::ForceMaxVolumeChangeHandler)
            ForceSwitch(Strings.forceMaxVibration, forceMaxVibration, ::ForceMaxVibrationChangeHandler)
            ForceSwitch(Strings.forceFlashlight, forceFlashlight, ::ForcedRunConfigCardFlashlightLambda)
            AnimatedVisibility(forceFlashlight.value) { strobeRow(this) }
            ForceSwitch(Strings.forceMaxPerformance, forceMaxPerformance, ::ForcedRunMaxPerformanceToggle)
            ForceSwitch(Strings.forceMuteMode, forceMuteMode, ::ForceMuteModeListener)
            ForceSwitch(Strings.forceBlockVolumeKeys, forceBlockVolumeKeys, ::ForceBlockVolumeKeysListener)
            ForceSwitch(Strings.forceBlockPowerKey, forceBlockPowerKey, ::ForceBlockPowerKeyListener)
            ForceSwitch(Strings.forceBlackScreen, forceBlackScreen, ::ForceBlackScreenListener)
            SwitchSetting(Strings.forceScreenRotation, forceScreenRotation.value) { forceScreenRotation.value = it; emit() }
            SwitchSetting(Strings.forceBlockTouch, forceBlockTouch.value) { forceBlockTouch.value = it; emit() }
        }
        TimePickerDialog(showStartTimePicker, startTime, ::emit)
        TimePickerDialog(showEndTimePicker, endTime, ::emit)
        TimePickerDialog(showAccessStartTimePicker, accessStartTime, ::emit)
        TimePickerDialog(showAccessEndTimePicker, accessEndTime, ::emit)
    }
}

private typealias Flag = MutableState<Boolean>
private typealias Str = MutableState<String>
private typealias Days = MutableState<List<Int>>
private typealias Mode = MutableState<ForcedRunMode>
private typealias OnChange = (ForcedRunConfig) -> Unit

// 用全部状态的当前值回传完整配置
private fun ForcedRunConfigDetailsContent.emit() = updateConfig(onConfigChange, enabled, mode, startTime, endTime, activeDays, countdownMinutes, accessStartTime, accessEndTime, accessDays, blockSystemUI, blockBackButton, blockHomeButton, showCountdown, allowEmergencyExit, emergencyPassword, forceMaxVolume, forceMaxVibration, forceFlashlight, flashlightStrobeMode, forceMaxPerformance, forceMuteMode, forceBlockVolumeKeys, forceBlockPowerKey, forceBlackScreen, forceScreenRotation, forceBlockTouch)

// 处理类的构造参数依次为：自身状态、onConfigChange、其余状态（按 updateConfig 的顺序）
private fun ForcedRunConfigDetailsContent.modeHandler(new: (Mode, OnChange, Flag, Str, Str, Days, MutableState<Int>, Str, Str, Days, Flag, Flag, Flag, Flag, Flag, Str, Flag, Flag, Flag, Flag, Flag, Flag, Flag, Flag, Flag, Flag, Flag) -> () -> Unit) =
    new(mode, onConfigChange, enabled, startTime, endTime, activeDays, countdownMinutes, accessStartTime, accessEndTime, accessDays, blockSystemUI, blockBackButton, blockHomeButton, showCountdown, allowEmergencyExit, emergencyPassword, forceMaxVolume, forceMaxVibration, forceFlashlight, flashlightStrobeMode, forceMaxPerformance, forceMuteMode, forceBlockVolumeKeys, forceBlockPowerKey, forceBlackScreen, forceScreenRotation, forceBlockTouch)

// 系统控制开关：自身状态在 emergencyPassword 之前
@Composable
private fun ForcedRunConfigDetailsContent.SystemSwitch(label: String, own: Flag, new: (Flag, OnChange, Flag, Mode, Str, Str, Days, MutableState<Int>, Str, Str, Days, Flag, Flag, Flag, Flag, Str, Flag, Flag, Flag, Flag, Flag, Flag, Flag, Flag, Flag, Flag, Flag) -> (Boolean) -> Unit) {
    val others = listOf(blockSystemUI, blockBackButton, blockHomeButton, showCountdown, allowEmergencyExit).filter { it !== own }
    SwitchSetting(label, own.value, new(own, onConfigChange, enabled, mode, startTime, endTime, activeDays, countdownMinutes, accessStartTime, accessEndTime, accessDays, others[0], others[1], others[2], others[3], emergencyPassword, forceMaxVolume, forceMaxVibration, forceFlashlight, flashlightStrobeMode, forceMaxPerformance, forceMuteMode, forceBlockVolumeKeys, forceBlockPowerKey, forceBlackScreen, forceScreenRotation, forceBlockTouch))
}

// 强制行为开关：自身状态在 emergencyPassword 之后
@Composable
private fun ForcedRunConfigDetailsContent.ForceSwitch(label: String, own: Flag, new: (Flag, OnChange, Flag, Mode, Str, Str, Days, MutableState<Int>, Str, Str, Days, Flag, Flag, Flag, Flag, Flag, Str, Flag, Flag, Flag, Flag, Flag, Flag, Flag, Flag, Flag, Flag) -> (Boolean) -> Unit) {
    val others = listOf(forceMaxVolume, forceMaxVibration, forceFlashlight, flashlightStrobeMode, forceMaxPerformance, forceMuteMode, forceBlockVolumeKeys, forceBlockPowerKey, forceBlackScreen, forceScreenRotation, forceBlockTouch).filter { it !== own }
    SwitchSetting(label, own.value, new(own, onConfigChange, enabled, mode, startTime, endTime, activeDays, countdownMinutes, accessStartTime, accessEndTime, accessDays, blockSystemUI, blockBackButton, blockHomeButton, showCountdown, allowEmergencyExit, emergencyPassword, others[0], others[1], others[2], others[3], others[4], others[5], others[6], others[7], others[8], others[9]))
}

// 标签 + 时间，点击打开时间选择器
@Composable
private fun TimeRow(label: String, time: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp), Arrangement.SpaceBetween) {
        Text(label)
        Text(time, color = MaterialTheme.colorScheme.primary)
    }
}

// 周一到周日（1..7），点击切换该天
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DayChips(label: String, days: List<Int>, onChange: (List<Int>) -> Unit) {
    Text(label)
    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        for (day in 1..7) {
            FilterChip(day in days, { onChange(if (day in days) days - day else (days + day).sorted()) }, { Text(Strings.weekDays[day - 1].toString()) })
        }
    }
}

// 时间选择对话框：确定写入 "HH:mm"、关闭并回传；取消只关闭
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TimePickerDialog(show: Flag, time: Str, emit: () -> Unit) {
    if (!show.value) return
    val (h, m) = time.value.split(':').map { it.toIntOrNull() ?: 0 } + 0
    val state = rememberTimePickerState(h, m, is24Hour = true)
    AlertDialog(
        onDismissRequest = { show.value = false },
        confirmButton = {
            TextButton({
                time.value = "%02d:%02d".format(Locale.ROOT, state.hour, state.minute)
                show.value = false
                emit()
            }) { Text(Strings.btnOk) }
        },
        dismissButton = { TextButton({ show.value = false }) { Text(Strings.cancel) } },
        text = { TimePicker(state) }
    )
}
