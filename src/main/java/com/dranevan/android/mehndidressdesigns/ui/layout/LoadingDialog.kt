/*
 * Shows two modal dialogs for waiting on work: a spinner with a message, and a download dialog
 * with an animated progress bar, a numeric label and two action buttons. Both show "Please wait.."
 * when no message is given, and both pass back-press or outside-tap dismissal to the caller's
 * onDismiss. The download dialog takes its progress as a Float on a 0..100 scale, where null means
 * no progress is known yet. The caller owns all state: it recomposes with new progress, and it
 * hides a dialog by no longer calling it.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Spinner dialog with no progress value; it stays on screen until the caller stops composing it,
 * because onDismiss only reports the request.
 */
@Composable
fun LoadingDialog(onDismiss: () -> Unit, text: String? = null) {
    // Dialog hands dismissal back through onDismiss and does not hide itself, so a caller that
    // ignores it keeps the dialog up.
    Dialog(
        onDismissRequest = {
            onDismiss()
        }
    ) {
        Card(
            modifier = Modifier,
            shape = RoundedCornerShape(8.dp)
        ) {
            // The white background inside the card keeps the black text readable whatever the
            // theme colours are.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(12.dp)
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(8.dp),
                    strokeWidth = 4.dp
                )
                // A null text falls back to the fixed wait message.
                Text(
                    text = text ?: "Please wait..",
                    modifier = Modifier.padding(4.dp),
                    color = Color.Black,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * The bar and the numeric label both read downloadProgress, but the bar follows the animated value
 * while the label jumps straight to the new one.
 */
@Composable
fun DownloadingDialog(
    onDismiss: () -> Unit, onBackground: () -> Unit,
    onCancel: () -> Unit, text: String? = null, downloadProgress: Float? = null
) {
    // Interpolates toward each new progress value, so the bar moves smoothly between updates. A
    // null progress targets 0, so a bar that was showing progress slides back to empty.
    val animatedProgress = animateFloatAsState(
        targetValue = downloadProgress ?: 0f,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    ).value

    Dialog(
        onDismissRequest = {
            onDismiss()
        }
    ) {
        Card(
            modifier = Modifier,
            shape = RoundedCornerShape(8.dp)
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 20.dp,
                        end = 20.dp
                    )
            ) {
                Spacer(modifier = Modifier.size(16.dp))

                // Draws a full-width grey track first, then the progress line over it from the
                // left edge. Both lines use the canvas height as their stroke width.
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                        .padding(start = 4.dp, end = 4.dp),
                    onDraw = {
                        // Track
                        drawLine(
                            color = Color.LightGray.copy(alpha = 1f),
                            start = Offset(0f, 0f),
                            end = Offset(
                                size.width,
                                0f
                            ),
                            strokeWidth = size.height,
                            cap = StrokeCap.Round
                        )
                        // Progress is on a 0..100 scale
                        val progressWidth = (animatedProgress / 100) * size.width
                        val progressColors = listOf(
                            Color(0xFF6CE0C4),
                            Color(0xFF40C7E7),
                            Color(0xFF6CE0C4),
                            Color(0xFF40C7E7),
                        )
                        drawLine(
                            brush = Brush.linearGradient(
                                if (downloadProgress == null) {
                                    // With no known progress the line is drawn in plain grey, so
                                    // only the track colour shows.
                                    listOf(
                                        Color.LightGray,
                                        Color.LightGray
                                    )
                                }
                                else {
                                    // Alternating teal and blue stops give the filled part a
                                    // striped gradient once real progress arrives.
                                    progressColors
                                }
                            ),
                            start = Offset(0f, 0f),
                            end = Offset(
                                progressWidth,
                                0f
                            ),
                            strokeWidth = size.height,
                            cap = StrokeCap.Round
                        )
                    }
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    Text(
                        text = text ?: "Please wait..",
                        modifier = Modifier.padding(vertical = 4.dp),
                        textAlign = TextAlign.Center
                    )
                    // The weighted spacer takes the free width, pushing the counter to the right
                    // edge and leaving the message on the left.
                    Spacer(modifier = Modifier.weight(1f))
                    // toInt truncates, so 45.7 shows as "45/100" and null shows as "0/100".
                    // Meanwhile the bar covers 0.457 of the width, 137.1 px of a 300 px canvas,
                    // once its animation settles.
                    Text(
                        text = "${downloadProgress?.toInt() ?: 0}/100",
                        modifier = Modifier.padding(vertical = 4.dp),
                        textAlign = TextAlign.Center
                    )
                }

                // Arrangement.End right-aligns both buttons, with Cancel to the left of the
                // background option.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Only calls onCancel; stopping the work and closing the dialog are left to
                    // the caller.
                    TextButton(
                        onClick = onCancel
                    ) {
                        Text(text = "Cancel")
                    }

                    // Calls onBackground and nothing else, so the caller decides whether the
                    // dialog goes away.
                    TextButton(
                        onClick = onBackground
                    ) {
                        Text(text = "Move to background")
                    }
                }

            }
        }
    }
}
