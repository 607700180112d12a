/*
 * Shows a modal dialog whose card body comes from SettingsDialogContent, and a two-column strip
 * showing a design view count and a points total read from Pref. SettingsDialog passes its labels
 * and callbacks straight through. It routes dismiss requests from the Dialog to onDismiss,
 * separately from the three other callbacks. StatisticsLayout reads its numbers from Pref with the
 * context it is given each time it composes.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.dranevan.android.mehndidressdesigns.utils.Pref

@Composable
fun SettingsDialog(
    context: Context,
    onDismiss:()->Unit,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit,
    onCancelClick: () -> Unit,
    positiveText :String="YES",
    negativeText :String="NO",
    cancelText :String="CANCEL",
    title : String ="",
) {
    // With default dialog properties, a back press or a tap outside the card triggers onDismiss.
    Dialog(onDismissRequest = onDismiss ) {
        Card(
            shape = RoundedCornerShape(12.dp),
        ) {
            // Arguments are positional in the order cancel, negative, positive, first for the
            // callbacks and then for the texts. Swapping two adjacent arguments of the same type
            // still compiles but pairs the wrong callback or label.
            SettingsDialogContent(context, title, onCancelClick, onNegativeClick, onPositiveClick, cancelText, negativeText, positiveText)
        }
    }
}
@SuppressLint("SuspiciousIndentation")
@Composable
fun StatisticsLayout(context: Context) {
    // These spacers go into the caller's layout, not into the Row. They add vertical gaps only
    // when the caller stacks its children vertically.
    Spacer(modifier = Modifier.height(12.dp))
    // IntrinsicSize.Min sizes the row to its taller column's minimum height. This gives the
    // divider's fillMaxHeight a bounded height to stretch to.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // Both columns have weight 1f, so the two stats split the row width equally whatever their
        // digit counts.
        Column(
            modifier = Modifier
                .padding(4.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Text(
                text = "Design Views"

                ,fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // The value is read directly during composition and is not held in Compose state, so
            // nothing in this function observes later changes to it.
            val value = Pref.getInt(context, key= Pref.Key.countViewDesign).toString()
            // Weight inside the column lets the number take the height left under the heading.
            Text(
                text = value,
                modifier = Modifier.padding(4.dp).weight(1f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 25.sp
                )
            )
        }

        // A 2dp vertical rule between the columns. Its height comes from the row's intrinsic
        // sizing.
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(2.dp)
        )
        Column(
            modifier = Modifier
                .padding(4.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "Total Points", fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center)
            // Uses the same read-at-composition pattern as the view count, under the totalPoints
            // key.
            val value =Pref.getInt(context, Pref.Key.totalPoints).toString()
            Text(
                text = value,
                modifier = Modifier.padding(4.dp).weight(1f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 25.sp
                )
            )
        }
    }
    Spacer(modifier = Modifier.height(12.dp))
}
