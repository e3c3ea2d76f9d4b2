package com.brimevo.ui.screens

// Progress callback for the share build; progress updates are ignored.
internal object BuildProgressReporter : (Int, String) -> Unit {
    /**
     * The body is empty. The share flow reports only its start and its final outcome.
     */
    override fun invoke(progress: Int, message: String) {
    }
}
