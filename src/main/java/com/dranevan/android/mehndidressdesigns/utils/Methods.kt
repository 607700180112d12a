/*
 * Small helpers for Compose screens and app actions: toasts, sharing the app's store link, and
 * watching lifecycle events and list scrolling. The lifecycle helpers register an observer when
 * they enter composition and remove it in onDispose, so an observer never outlives the composable
 * that added it. OnBottomReached turns the list's layout info into a derived boolean and runs its
 * callback from a coroutine tied to composition.
 */
package com.dranevan.android.mehndidressdesigns.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dranevan.android.mehndidressdesigns.R

/**
 * Always shows the same fixed message, whatever screen calls it.
 */
fun displayToast(context: Context){
    Toast.makeText(context, "Press Back main screen!", Toast.LENGTH_SHORT).show()
}

@Composable
fun <LO: LifecycleObserver> LO.observeLifecycle(lifecycle: Lifecycle) {
    // Keyed on the lifecycle, so passing a different lifecycle removes the observer from the old
    // one and adds it to the new one.
    DisposableEffect(lifecycle){
        lifecycle.addObserver(this@observeLifecycle)
        onDispose {
            lifecycle.removeObserver(this@observeLifecycle)
        }
    }
}

@Composable
fun rememberLifecycleEvent(owner: LifecycleOwner = LocalLifecycleOwner.current): Lifecycle.Event {
    // Holds ON_ANY only until the observer is added; adding it replays the events up to the
    // owner's current state, so the value soon becomes, for example, ON_RESUME.
    var state by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    DisposableEffect(owner){
        val observer = LifecycleEventObserver { _, event -> state = event }
        owner.lifecycle.addObserver(observer)
        onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }
    return state
}

/**
 * Shares the app's full name plus a Play Store link built from the package name through the system
 * chooser.
 */
fun shareApp(context: Context){
    val appName = context.resources.getString(R.string.app_full_name)
    val appLink = "Download app from:\n https://play.google.com/store/apps/details?id=${context.packageName}"
    val shareBody = "${appName}\n${appLink}"

    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, appName)
    intent.putExtra(Intent.EXTRA_TEXT, shareBody)

    ContextCompat.startActivity(context, Intent.createChooser(intent, "Share With"), null)
}

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

// The activity behind a context, unwrapping ContextWrappers; null when there is none.
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Calls onBottomReached each time the list's last item comes into view, at first composition too
 * when the whole list fits.
 */
@Composable
fun LazyListState.OnBottomReached(onBottomReached: () -> Unit) {
    // derivedStateOf recomputes only when the layout info it reads changes; with 20 items and item
    // 19 visible it yields true, and with no visible items it also yields true.
    val bottomReached = remember {
        derivedStateOf {
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
            lastVisible == null || lastVisible.index == layoutInfo.totalItemsCount - 1
        }
    }
    LaunchedEffect(bottomReached) {
        // snapshotFlow emits only when the value changes, so the callback runs on each
        // false-to-true change, not on every scroll frame at the bottom.
        snapshotFlow { bottomReached.value }.collect { if (it) onBottomReached() }
    }
}

// A file name by time, like the saved designs': the current millis and four random digits.
fun newFileName() = "${System.currentTimeMillis()}${(1000..9999).random()}"
