package com.brimevo.ui.components

import androidx.compose.runtime.MutableState

/**
 * 打开开始时间选择器
 */
internal class ShowStartTimePickerAction(
    private val showStartTimePicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Sets the flag to true only; nothing here ever resets it.
        setShowStartTimePicker(showStartTimePicker,true)
    }
}
