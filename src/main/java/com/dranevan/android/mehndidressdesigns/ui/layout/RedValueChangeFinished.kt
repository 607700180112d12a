/*
 * Release callback for the red slider; finishing a drag does nothing.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

internal object RedValueChangeFinished :
        () -> Unit {
    override fun invoke() {
    }
}
