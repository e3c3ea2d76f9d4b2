package com.brimevo.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.brimevo.core.i18n.Strings

/**
 * 紧急退出密码输入框的标签（lambda-9）与占位文字（lambda-10）
 */
internal object `ComposableSingletons$ForcedRunConfigCardKt` {
    val `lambda-9`: @Composable () -> Unit = { Text(Strings.emergencyPasswordLabel) }
    val `lambda-10`: @Composable () -> Unit = { Text(Strings.emergencyPasswordPlaceholder) }
}
