/*
 * Checks that ForcedRunConfigCard reports each user edit as exactly one complete ForcedRunConfig
 * through onConfigChange, with every earlier edit kept. The card sits in a scrollable Column so
 * lower controls can be reached with performScrollTo. Every emitted config is collected in
 * emitted. step compares the count before and after a single action, and compares the last value
 * with the expected config.
 */
package com.brimevo.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode
import com.brimevo.core.i18n.Strings
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 强制运行卡片：每次修改恰好回传一次完整配置 */
@RunWith(RobolectricTestRunner::class)
class ForcedRunConfigCardTest {
    @get:Rule val rule = createComposeRule()
    /**
     * Filled in emission order and never cleared; JUnit creates a new test instance for each test
     * method.
     */
    private val emitted = mutableListOf<ForcedRunConfig>()

    private fun showCard() = rule.setContent {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // The card is always given the default config and never receives the emitted values.
            // The tests can therefore pass only if the card carries earlier edits forward itself.
            ForcedRunConfigCard(ForcedRunConfig(), onConfigChange = { emitted += it })
        }
    }

    // 启用开关是卡片里的第一个开关；其余开关与其标签同在一行
    private fun enableSwitch() = rule.onAllNodes(isToggleable()).onFirst()
    private fun switchOf(label: String) = rule.onNodeWithText(label)

    /**
     * Both checks must hold: zero or two emissions fail just as a wrong value does.
     */
    private fun step(expected: ForcedRunConfig, action: () -> Unit) {
        val before = emitted.size
        action()
        rule.waitForIdle()
        assertEquals(before + 1, emitted.size)
        assertEquals(expected, emitted.last())
    }

    @Test fun everyStepEmitsOneConfigHoldingAllEarlierChanges() {
        showCard()
        var want = ForcedRunConfig(enabled = true)
        step(want) { enableSwitch().performClick() }
        want = want.copy(mode = ForcedRunMode.COUNTDOWN)
        step(want) { rule.onNodeWithText(Strings.modeCountdown).performClick() }
        want = want.copy(countdownMinutes = 30)
        // Replacing the text clears the field and types 30, but only one config may result.
        step(want) { rule.onNodeWithText(Strings.countdownMinutes).performTextReplacement("30") }
        want = want.copy(blockBackButton = true)
        step(want) { switchOf(Strings.blockBackButton).performScrollTo().performClick() }
        want = want.copy(allowEmergencyExit = true)
        step(want) { switchOf(Strings.allowEmergencyExit).performScrollTo().performClick() }
        want = want.copy(emergencyPassword = "1234")
        step(want) { rule.onNodeWithText(Strings.emergencyPasswordLabel).performScrollTo().performTextInput("1234") }
        // 关闭再打开强制运行，之前的设置都保留
        step(want.copy(enabled = false)) { enableSwitch().performScrollTo().performClick() }
        step(want) { enableSwitch().performClick() }
        // The minutes field must still show 30 after the off and on toggle.
        rule.onNodeWithText("30").assertExists()
    }

    @Test fun timePickerWritesOnlyItsFieldAndMinutesTakeDigitsOnly() {
        showCard()
        enableSwitch().performClick()
        // 取消只关闭对话框，不回传
        rule.onNodeWithText(Strings.startTime).performClick()
        val before = emitted.size
        rule.onNodeWithText(Strings.cancel).performClick()
        // No OK button left means the picker dialog closed.
        rule.onAllNodesWithText(Strings.btnOk).assertCountEquals(0)
        assertEquals(before, emitted.size)
        // 确定把所选时间以 HH:mm 写入结束时间，其它时间不变
        step(ForcedRunConfig(enabled = true, endTime = "09:00")) {
            rule.onNodeWithText(Strings.endTime).performClick()
            // Picks hour 9 on the picker dial by its content description. The expected 09:00 shows
            // that the time is written zero-padded and only to endTime, leaving startTime at its
            // default.
            rule.onNodeWithContentDescription("9 hours").performClick()
            rule.onNodeWithText(Strings.btnOk).performClick()
        }
        rule.onNodeWithText("09:00").assertExists()
        // 非数字的分钟数被拒绝
        rule.onNodeWithText(Strings.modeCountdown).performClick()
        val count = emitted.size
        // Letters, a minus sign and empty text must each be rejected without any emission.
        for (text in listOf("3a", "-5", "")) {
            rule.onNodeWithText(Strings.countdownMinutes).performTextReplacement(text)
        }
        assertEquals(count, emitted.size)
        // The field must still show 60, the value it had before the rejected inputs.
        rule.onNodeWithText("60").assertExists()
    }
}
