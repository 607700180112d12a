/*
 * Release callback for the blue slider; finishing a drag does nothing.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

internal object BlueValueChangeFinished :
    () -> Unit {
    override fun invoke() {
    }
}
