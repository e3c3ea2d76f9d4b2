package com.brimevo.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.brimevo.core.i18n.Strings

/**
 * Changelog card body. The header row gets 16dp below it, and sections run newest to oldest with
 * 12dp spacers between them.
 */
@Composable
internal fun ColumnScope.ChangelogContent() {
    // This Column is laid out by the caller's column, so the 20dp padding insets every side of
    // the whole list.
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // A null contentDescription keeps the icon out of accessibility output, since the
            // title text beside it already names the card. The tint 0xFF4CAF50 is ARGB with
            // alpha 0xFF, so it is fully opaque.
            Icon(Icons.Outlined.History, null, Modifier.size(20.dp), tint = Color(0xFF4CAF50))
            Spacer(Modifier.width(8.dp))
            Text(Strings.changelog, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        }

        Spacer(Modifier.height(16.dp))

        // v1.8.0 (Latest)
        VersionSection("v1.8.0", isLatest = true) { 
            SimpleItem("🚀", Strings.v180OptimizationsAndNavFix)
            SimpleItem("⚡", Strings.v180ArtifactCachePerformance)
            SimpleItem("🎭", Strings.v180AlwaysBackgroundAudio)
            SimpleItem("🤖", Strings.v180AiToolsMigratedGen)
            SimpleItem("🔧", Strings.v180ProviderApkCombination)
            SimpleItem("🌐", Strings.v180UpdatesMovedHeader)
            SimpleItem("✨", Strings.v180AppsListSpacing)
            SimpleItem("🔐", Strings.v180OfflineWhitelistAcceptMode)
        }

        // Spacers are placed by hand between sections, so a new section needs its own 12dp
        // spacer to keep the gaps even.
        Spacer(Modifier.height(12.dp))

        // This section has the same "v1.8.0" label as the one above but passes isLatest =
        // false, so only the first one is marked latest.
        VersionSection("v1.8.0", isLatest = false) {
            ChangeItem("🚀", Strings.v180PerformanceFix)
            ChangeItem("🤖", Strings.v180ProviderUpdatesAppAiTools)
            ChangeItem("🌐", Strings.v180BrowserAPIWorkflow)
            ChangeItem("🎭", Strings.v180NavigationAudioFixes)
        }

        Spacer(Modifier.height(12.dp))

        // New releases go above older ones; keep the descending order when inserting.
        VersionSection("v1.7.7", isLatest = false) {
            ChangeItem("🚀", Strings.v177AiToolsTitle)
            ChangeItem("🐛", Strings.v177ArsenalModuleFixTitle)
            ChangeItem("🔄", Strings.v177AiCompactTitle)
        }

        Spacer(Modifier.height(12.dp))

        VersionSection("v1.7.6", isLatest = false) {
            ChangeItem("📁", Strings.v176ModuleDirInit)
            ChangeItem("📖", Strings.v176ModuleUsageFix)
            ChangeItem("📋", Strings.v176HeaderInjection)
        }

        Spacer(Modifier.height(12.dp))

        VersionSection("v1.7.5", isLatest = false) {
            ChangeItem("🔧", Strings.v175BugFixes)
            ChangeItem("✨", Strings.v175ProjectExport)
            ChangeItem("⚡", Strings.v175PerformanceOptimizations)
        }

        Spacer(Modifier.height(12.dp))

        VersionSection("v1.7.4", isLatest = false) {
            ChangeItem("🌙", Strings.v174WebViewDarkMode)
            ChangeItem("🤖", Strings.v174AiInput)
            ChangeItem("🔐", Strings.v174ActivationCodeAnnouncement)
            ChangeItem("🔧", Strings.v174FrameworkUpgrade)
            ChangeItem("🐛", Strings.v174BugFixes)
        }

        Spacer(Modifier.height(12.dp))

        VersionSection("v1.7.3", isLatest = false) {
            ChangeItem("✨", Strings.v173AiModel)
            ChangeItem("💓", Strings.v173Watchdog)
            ChangeItem("🎨", Strings.v173AiPanel)
            ChangeItem("🔐", Strings.v173SecurityProtection)
            ChangeItem("🔧", Strings.v173ResourceProtocol)
        }

        Spacer(Modifier.height(12.dp))

        VersionSection("v1.7.2", isLatest = false) {
            ChangeItem("✨", Strings.v172CaCert)
            ChangeItem("🔐", Strings.v172DevProtection)
            ChangeItem("🌐", Strings.v172Http)
            ChangeItem("👆", Strings.v172Clickable)
        }

        Spacer(Modifier.height(12.dp))

        VersionSection("v1.7.1", isLatest = false) {
            ChangeItem("✨", Strings.v171Update)
            ChangeItem("💾", Strings.v171DraftPersistence)
            ChangeItem("👻", Strings.v171Transparency)
            ChangeItem("⬆️", Strings.v171UpdateChecking)
        }

        Spacer(Modifier.height(12.dp))

        VersionSection("v1.7.0", isLatest = false) {
            ChangeItem("🔌", Strings.v170Extension)
            ChangeItem("🤖", Strings.v170AiTools)
            ChangeItem("🕷️", Strings.v170Crawler)
            ChangeItem("📝", Strings.v170Templates)
            ChangeItem("🎵", Strings.v170MusicPlayer)
        }

        Spacer(Modifier.height(12.dp))

        VersionSection("v1.6.0", isLatest = false) {
            // v1.6.0 版本
            Version160Changes.content(this)
        }

        Spacer(Modifier.height(12.dp))

        VersionSection("v1.5.0", isLatest = false) {
            // v1.5.0 版本
            Version150Changes.content(this)
        }

        Spacer(Modifier.height(12.dp))

        VersionSection("v1.3.0", isLatest = false) {
            // v1.3.0 版本
            Version130Changes.content(this)
        }

        Spacer(Modifier.height(12.dp))

        // These four entries match Version12xChanges in order and icon; change both
        // together.
        VersionSection("v1.2.x", isLatest = false) {
            ChangeItem("✨", Strings.fullscreenModeFeature)
            ChangeItem("🐛", Strings.fixApkIconCrop)
            ChangeItem("🐛", Strings.fixReleaseIconNotWorking)
            ChangeItem("🐛", Strings.fixApkPackageConflict)
        }

        Spacer(Modifier.height(12.dp))

        // These five entries match Version110Changes; keep the two lists in step.
        VersionSection("v1.1.0", isLatest = false) {
            ChangeItem("✨", Strings.oneClickBuildApk)
            ChangeItem("✨", Strings.appModifierFeature)
            ChangeItem("✨", Strings.cloneInstallFeature)
            ChangeItem("✨", Strings.desktopModeFeature)
            ChangeItem("🎨", Strings.materialDesign3UI)
        }

        Spacer(Modifier.height(12.dp))

        // These four entries match Version100Changes in icon and order.
        VersionSection("v1.0.0", isLatest = false) {
            ChangeItem("🎉", Strings.initialVersionRelease)
            ChangeItem("✨", Strings.urlToShortcutBasic)
            ChangeItem("✨", Strings.activationCodeAnnouncementAdBlock)
            ChangeItem("✨", Strings.projectTemplateExport)
        }
    }
}
