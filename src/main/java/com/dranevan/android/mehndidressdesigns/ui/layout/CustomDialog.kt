/*
 * Shows a modal card with red, green and blue sliders and returns the mixed colour when OK is
 * pressed. Each slider writes its float into remembered state, and that state change makes the
 * dialog recompose. On each pass the colour is rebuilt from the three values and handed to
 * PositiveClick. Cancel and dismissal go straight to the caller's own callbacks.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
private fun CustomDialog(
    onDismiss: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveClick: (Color) -> Unit,

    ) {
    val red = remember { mutableStateOf(0f) } // -> This is the red value
    val green = remember { mutableStateOf(0f) } // -> This is the green value
    val blue = remember { mutableStateOf(0f) } // -> This is the blue value

    // Combine the RGB values into a Color object
    val color = Color(red.value.toInt(), green.value.toInt(), blue.value.toInt(), 255)

    Dialog(onDismissRequest = onDismiss) {
        Card(shape = RoundedCornerShape(12.dp)
        )
        {
            Column {
                // The 0..255 range matches the integer channel range that Color expects.
                Slider(
                    value = red.value,
                    onValueChange = RedValueChange(red),
                    onValueChangeFinished = RedValueChangeFinished,
                    valueRange = 0f..255f
                )
                Slider(
                    value = green.value,
                    onValueChange = GreenValueChange(green),
                    onValueChangeFinished = GreenValueChangeFinished,
                    valueRange = 0f..255f
                )
                Slider(
                    value = blue.value,
                    onValueChange = BlueValueChange(blue),
                    onValueChangeFinished = BlueValueChangeFinished,
                    valueRange = 0f..255f
                )
                Row {
                    TextButton(onClick = onNegativeClick) {
                        Text("Cancel")
                    }
                    // Built with the colour of the current composition, so OK reports the slider
                    // values as last drawn.
                    TextButton(onClick = PositiveClick(onPositiveClick, color)) {
                        Text("OK")
                    }
                }
            }
        }

    }
}
