/*
 * Provides Compose modifiers for a shimmering placeholder background, a radial-gradient background
 * and pinch, pan and double-tap zooming. zoomable keeps scale and translation in two remembered
 * Animatables. A drag or pinch path driven by customDetectTransformGestures and a double-tap path
 * driven by detectTapGestures both write these values, and graphicsLayer applies them. Both paths
 * bound translation by half the layout size times (scale − 1), and both report the new scale
 * through returnValue. customDetectTransformGestures passes per-event changes to onGesture only
 * after touch slop is crossed.
 */
package com.dranevan.android.mehndidressdesigns.utils

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.toSize
import kotlin.math.abs
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineStart

/**
 * Each double tap multiplies the scale by this factor, so it steps 1 → 1.5 → 2.25 → 3.375 → 5
 * (5.0625 capped), and the next double tap resets it to 1.
 */
private const val zoomRatio = 1.5f

/**
 * Lower and upper limits shared by the pinch path and the double-tap path; scale 1 means unzoomed.
 */
private const val minScale = 1f

private const val maxScale = 5f

/**
 * With enable set, a gradient band slides diagonally: its start moves from 0 to 400 px on both
 * axes every 1500 ms and then restarts. The band is 100 px wide on each axis, and Mirror tiling
 * repeats it across the shape. With enable unset, the shape gets a flat 0.9-alpha gray.
 */
fun Modifier.shimmerBackground(shape: Shape = RectangleShape, enable: Boolean): Modifier = composed {
    val transition = rememberInfiniteTransition()
    // Read through delegation, so every animation frame recomposes and rebuilds the brush with the
    // new offsets.
    val targetValue by transition.animateFloat(
        initialValue = 0f,
        targetValue = 400f,
        animationSpec = infiniteRepeatable(
            animation = tween(1500, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    val colors = listOf(Color.LightGray.copy(0.9f), Color.LightGray.copy(0.4f))
    val brush = Brush.linearGradient(
        colors = colors,
        start = Offset(x = targetValue, y = targetValue),
        end = Offset(x = targetValue + 100, y = targetValue + 100),
        tileMode = TileMode.Mirror
    )
    if (enable) this.then(background(brush = brush, shape = shape))
    else this.then(background(color = Color.LightGray.copy(0.9f), shape = shape))
}

/**
 * radialGradient gets no center or radius here, so the gradient spreads from the middle of the
 * drawn area.
 */
fun Modifier.shadowColors(colors: List<Color>): Modifier = composed {
    this.then(background(brush = Brush.radialGradient(colors)))
}

/**
 * returnValue receives the clamped scale after every pinch or pan event and every double tap.
 */
fun Modifier.zoomable(
    onLongPress: PointerInputScope.(Offset) -> Unit = {},
    onTap: PointerInputScope.(Offset) -> Unit = {},
    returnValue: (Float) -> Unit
): Modifier = composed {
    val coroutineScope = rememberCoroutineScope()
    val scale = remember { Animatable(initialValue = 1f) }
    //to pan image
    val translation = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
    this
        .clipToBounds()
        .pointerInput(Unit) {
            // Keeps the point under the fingers fixed, because graphicsLayer scales around the
            // layout centre. Example: a 200×200 layout at scale 1, pinched ×2 at (150,100), gives
            // newScale 2 and translation (0,0)·2 − (50,0)·1 = (−50,0), inside the bound (100,100).
            customDetectTransformGestures(
                onGesture = { centroid, pan, gestureZoom ->
                    val newScale =
                        (scale.value * gestureZoom).coerceIn(minimumValue = minScale, maximumValue = maxScale)
                    val zoomX = newScale / scale.value
                    val offsetX = size.toSize().center

                    val newTranslation =
                        ((translation.value * zoomX) - (centroid - offsetX) * (zoomX - 1)) + pan

                    val maxTranslation = offsetX * (newScale - 1)

                    translation.updateBounds(
                        lowerBound = -maxTranslation,
                        upperBound = maxTranslation
                    )

                    coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                        // Started undispatched, scale and translation snap at once inside the
                        // gesture callback; while a double-tap animation runs, the snap waits for
                        // it to be cancelled instead of blocking the main thread that cancels it.
                        scale.snapTo(newScale)
                        // snapTo clamps to the bounds just set, so translation can drop below
                        // newTranslation. The boolean below is still judged on the unclamped
                        // value.
                        translation.snapTo(newTranslation)
                    }

                    returnValue(newScale)
                    // the gesture counts as used while the new translation stays inside the horizontal bounds
                    newTranslation.x > -maxTranslation.x && newTranslation.x < maxTranslation.x
                }
            )
        }
        .pointerInput(Unit) {
            // Runs as a separate pointerInput from the pinch detector, so double taps, taps and
            // long presses are recognised alongside drags.
            detectTapGestures(
                onDoubleTap = { offset ->
                    val newScale = if (scale.value >= maxScale || scale.value < minScale) {
                        minScale
                    } else {
                        (scale.value * zoomRatio).coerceIn(minimumValue = minScale, maximumValue = maxScale)
                    }

                    val zoomX = newScale / scale.value
                    val offsetX = size.toSize().center

                    val newTranslation = (translation.value * zoomX) - (offset - offsetX) * (zoomX - 1)

                    val maxTranslation = offsetX * (newScale - 1)

                    translation.updateBounds(
                        lowerBound = -maxTranslation,
                        upperBound = maxTranslation
                    )

                    coroutineScope.launch {
                        // Scale and translation run in separate coroutines so the two animations
                        // play together and neither waits for the other.
                        scale.animateTo(newScale)
                    }

                    coroutineScope.launch {
                        translation.animateTo(newTranslation)
                    }
                    returnValue(newScale)
                },
                onLongPress = {
                    onLongPress(it)
                },
                onTap = { onTap(it) }
            )
        }
        .graphicsLayer(
            scaleX = scale.value,
            scaleY = scale.value,
            translationX = translation.value.x,
            translationY = translation.value.y
        )
}

/**
 * Reports each centroid, pan and zoom step to onGesture once motion crosses the touch slop. If
 * onGesture returns false on the first pan-only step, the loop stops without consuming, so an
 * enclosing scroller can take the drag. At scale 1 the bound is 0, so any horizontal pan is
 * unused.
 */
suspend fun PointerInputScope.customDetectTransformGestures(
    onGesture: (centroid: Offset, pan: Offset, zoom: Float) -> Boolean,
    onFling: (velocity: Velocity) -> Unit = {}
) = forEachGesture {
    awaitPointerEventScope {

        // zoom and pan add up only until the slop is crossed; after that each step goes straight
        // to onGesture.
        var zoom = 1f
        var pan = Offset.Zero
        var pastTouchSlop = false
        val touchSlop = viewConfiguration.touchSlop
        var firstGesture = true

        val velocityTracker = VelocityTracker()

        var enableFling = true

        // requireUnconsumed = false lets the gesture start even when a child has already consumed
        // the down event.
        awaitFirstDown(requireUnconsumed = false)

        do {
            val event = awaitPointerEvent()
            // Once any change is consumed elsewhere, this event is skipped and the loop ends.
            val canceled = event.changes.any { it.isConsumed }
            if (!canceled) {
                val zoomChange = event.calculateZoom()
                val panChange = event.calculatePan()

                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    pan += panChange

                    val centroidSize = event.calculateCentroidSize(useCurrent = false)
                    // Turns the zoom factor into pixels: zoom 1.1 with a centroid size of 100 px
                    // is 10 px of motion, compared against touchSlop.
                    val zoomMotion = abs(1 - zoom) * centroidSize
                    val panMotion = pan.getDistance()

                    if (zoomMotion > touchSlop ||
                        panMotion > touchSlop
                    ) {
                        pastTouchSlop = true
                    }
                }

                if (pastTouchSlop) {
                    val centroid = event.calculateCentroid(useCurrent = false)

                    // With two or more pointers the tracker resets, so the fling velocity comes
                    // only from single-finger movement after the last pinch.
                    if (event.changes.size >= 2) {
                        velocityTracker.resetTracking()
                    } else if (centroid.isSpecified) {
                        event.changes.firstOrNull()?.let {
                            if (it.pressed)
                                velocityTracker.addPosition(it.uptimeMillis, centroid)
                        }
                    }

                    if (zoomChange != 1f ||
                        panChange != Offset.Zero
                    ) {
                        val used = onGesture(centroid, panChange, zoomChange)
                        // A pinch step is never treated as unused. A refused first pan ends this
                        // gesture and skips the fling.
                        if (firstGesture && !used && zoomChange == 1f) {
                            enableFling = false
                            break
                        } else {
                            firstGesture = false
                        }
                    }

                    // Moved changes are consumed so parent scroll handlers don't also act on them.
                    event.changes.forEach {
                        if (it.positionChanged()) {
                            it.consume()
                        }
                    }
                }
            }
        } while (!canceled &&
            event.changes.any { it.pressed }
        )

        // zoomable passes no onFling, so the default no-op receives this velocity there.
        if (enableFling)  onFling(velocityTracker.calculateVelocity())
    }
}
