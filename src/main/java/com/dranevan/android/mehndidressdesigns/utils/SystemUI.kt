package com.dranevan.android.mehndidressdesigns.utils

import android.app.ActionBar
import android.os.Build
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.core.view.WindowCompat
import android.view.WindowManager

fun keepScreenOn(window: Window) { // KEEP SCREEN ON
    window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

fun hideActionBar(actionBar: ActionBar?){
    actionBar?.hide()
}

fun fullScreenSupport(window: Window) {
    WindowCompat.setDecorFitsSystemWindows(window, false)// Tells the system that app will handle insets to draw behind the system bars
    // Lets the window extend past screen bounds, drawing under the system bars.
    window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    // WindowInsetsController exists only from API 30; older versions use the deprecated flag.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // Below API 30
    }else{ // Switch to immersive mode by hiding Status Bar
        window.insetsController?.let {
            it.hide(WindowInsets.Type.statusBars())
            // Hidden bars reappear briefly on a swipe, then hide again.
            it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
