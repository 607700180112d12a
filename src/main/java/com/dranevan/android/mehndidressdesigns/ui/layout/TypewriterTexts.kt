/*
 * Types out a list of strings one character at a time in a bold card, then moves on to the next
 * string and repeats without end. TypewriterText keeps the list position and the visible prefix in
 * remembered state. A coroutine started by LaunchedEffect updates that state on a timer, and each
 * update recomposes the Text that reads it. TypewriterTexts only centers one such animation with
 * two fixed strings.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun TypewriterTexts() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TypewriterText(
            listOf(
                "👋 Not Found 👋",
                "💜 Not Found 💜",
            )
        )
    }
}

@Composable
fun TypewriterText(
    texts: List<String>
) {

    // Remembered state outlives recompositions, and index is not reset when texts changes, so a
    // new list resumes at the old position.
    var index by remember { mutableStateOf(0) }
    var displayText by remember { mutableStateOf("") }

    // Animate Texts
    LaunchedEffect(texts) {
        while (true) {
            // With an empty list, 0 >= 0 ends the loop at once, which leaves the text blank and
            // keeps the modulo below from dividing by zero.
            if (index >= texts.size) break

            val text = texts[index]

            // Indices count UTF-16 units, so a step that would end inside an emoji's surrogate
            // pair is skipped and no half-formed frame appears.
            for (i in text.indices) {
                if (text[i].isHighSurrogate()) continue
                // Each frame shows the whole prefix up to i, so the previous string is replaced
                // rather than appended to.
                displayText = text.substring(0, i + 1)
                // A 10-unit text with no emoji takes 1.6 s to type, then holds for 1 s.
                delay(160) // speed of typewriter
            }

            // With two texts, index runs 0, 1, 0, so typing repeats until the composable leaves
            // composition and the effect is cancelled.
            index = (index + 1) % texts.size
            delay(1000) // pause before next word
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(30.dp))
        Card{
            Column(
                modifier = Modifier.padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = displayText,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
