/*
 * Renders a padded column with a title, a single-line name field and an icon picker, and writes
 * every edit straight into state objects the caller owns. Picking a gallery image only launches
 * the caller's launcher, so appIcon is set by whatever result callback that launcher was
 * registered with. Choosing a library icon sets appIconPath here instead.
 */
package com.brimevo.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings
import com.brimevo.ui.components.IconPickerWithLibrary

/**
 * Content of the App Info card: app name field and icon picker
 */
@Composable
internal fun AppInfoContent(
    appName: MutableState<String>,
    appIcon: MutableState<Uri?>,
    appIconPath: MutableState<String?>,
    iconPickerLauncher: ManagedActivityResultLauncher<String, Uri?>
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            Strings.labelAppInfo,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(12.dp))

        // Every keystroke replaces appName, and an empty name shows the from-media placeholder
        // instead.
        OutlinedTextField(
            value = appName.value,
            onValueChange = { appName.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(Strings.appName) },
            placeholder = { Text(Strings.appNameFromMedia) },
            singleLine = true
        )

        Spacer(modifier = Modifier.height(12.dp))

        IconPickerWithLibrary(
            selectedIcon = appIcon.value,
            selectedIconPath = appIconPath.value,
            onIconSelected = { iconPickerLauncher.launch("image/*") },
            onLibraryIconSelected = { filename ->
                appIconPath.value = filename
                appIcon.value = null
            }
        )
    }
}
