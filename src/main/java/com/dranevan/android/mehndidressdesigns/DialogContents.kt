/*
 * Builds the bodies of the program's dialogs as Compose columns padded 16 dp. Each body starts
 * with DialogTitle, puts one middle element under it and ends with a row of text buttons aligned
 * to the right edge. AdaptiveBannerDialogContent and SupportDialogContent share DialogButtons, so
 * their three buttons always run cancel, negative, positive from left to right.
 * EarnPointsDialogContent builds its own two-button row. Callers pass in the labels and click
 * lambdas, and none of these composables keeps state of its own.
 */
package com.dranevan.android.mehndidressdesigns

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dranevan.android.mehndidressdesigns.data.Messages
import com.dranevan.android.mehndidressdesigns.ui.layout.CancelLabel
import com.dranevan.android.mehndidressdesigns.ui.layout.StatisticsLayout

// The contents of the dialogs in AdMob.kt and SettingsDialog.kt, in the argument order they are called with.

@Composable
fun DialogTitle(title: String) {
    Text(title, style = MaterialTheme.typography.titleLarge)
}

/**
 * The dialogs' button row: cancel, negative, positive.
 */
@Composable
fun DialogButtons(
    cancelText: String,
    negativeText: String,
    positiveText: String,
    onCancelClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit
) {
    // Arrangement.End packs the buttons against the right edge and keeps the order in which they
    // are declared.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = onCancelClick) { AdaptiveBannerCancelText(cancelText)(this) }
        TextButton(onClick = onNegativeClick) { AdaptiveBannerNegativeText(negativeText)(this) }
        // TextButton gets the lambda returned by AdaptiveBannerPositiveClick(onPositiveClick)
        // rather than onPositiveClick itself, so a positive click goes through that wrapper first.
        TextButton(onClick = AdaptiveBannerPositiveClick(onPositiveClick)) { AdaptiveBannerPositiveText(positiveText)(this) }
    }
}

@Composable
fun AdaptiveBannerDialogContent(
    title: String,
    context: Context,
    onCancelClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit,
    cancelText: String,
    negativeText: String,
    positiveText: String
) {
    Column(modifier = Modifier.padding(16.dp)) {
        DialogTitle(title)
        // The banner sits between the title and the buttons, with 12 dp of padding above and below
        // it.
        AdaptiveBanner(Modifier.padding(vertical = 12.dp))
        DialogButtons(cancelText, negativeText, positiveText, onCancelClick, onNegativeClick, onPositiveClick)
    }
}

@Composable
fun SupportDialogContent(
    title: String,
    onCancelClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit,
    cancelText: String,
    negativeText: String,
    positiveText: String
) {
    Column(modifier = Modifier.padding(16.dp)) {
        DialogTitle(title)
        // The fixed support text fills the middle slot where the other dialog shows a banner, so
        // the button row looks the same in both.
        Text(Messages.PLEASE_SUPPORT_US_DETAILS, modifier = Modifier.padding(vertical = 12.dp))
        DialogButtons(cancelText, negativeText, positiveText, onCancelClick, onNegativeClick, onPositiveClick)
    }
}

@Composable
fun EarnPointsDialogContent(
    context: Context,
    subTitle: String,
    title: String,
    onCancelClick: () -> Unit,
    onPositiveClick: () -> Unit,
    cancelText: String,
    positiveText: String
) {
    Column(modifier = Modifier.padding(16.dp)) {
        DialogTitle(title)
        Text(subTitle, modifier = Modifier.padding(top = 12.dp))
        // The statistics take the middle slot under the subtitle, and they get the context that
        // the caller passed in.
        StatisticsLayout(context)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // This row has no negative button, and its cancel label comes from CancelLabel instead
            // of the adaptive-banner label used in DialogButtons.
            TextButton(onClick = onCancelClick) { CancelLabel(cancelText) }
            TextButton(onClick = AdaptiveBannerPositiveClick(onPositiveClick)) { AdaptiveBannerPositiveText(positiveText)(this) }
        }
    }
}
