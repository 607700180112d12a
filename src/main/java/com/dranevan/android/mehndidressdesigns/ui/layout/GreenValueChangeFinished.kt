/*
 * Release callback for the green slider; finishing a drag does nothing.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

internal object GreenValueChangeFinished :
    () -> Unit {
    override fun invoke() {
    }
}
