/*
 * Content-type function that returns null for every item, whatever is passed.
 */
package com.brimevo.ui.screens

internal object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
