/*
 * Acts as a callback taking a theme id and its label: it passes the id to the view model, then
 * shows a toast naming the label.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import android.content.Context
import com.dranevan.android.mehndidressdesigns.ui.theme.ThemeViewModel
import com.dranevan.android.mehndidressdesigns.utils.toast

class ThemeSelectedHandler(private val vm: ThemeViewModel, private val context: Context ) :(Int,String)->Unit {
    override fun invoke(theme: Int, text: String) {
        vm.changeTheme(theme)
        context.toast("Selected: ${text}")
    }
}
