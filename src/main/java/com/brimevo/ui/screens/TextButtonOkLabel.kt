/*
 * Shows the localized OK text and can only be called inside a RowScope, such as a button's
 * content.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.brimevo.core.i18n.Strings

@Composable
fun RowScope.TextButtonOkLabel() {
    Text(Strings.btnOk)
}
