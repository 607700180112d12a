/*
 * Shows the caller's content above one or two buttons that bring a photo, from the gallery or the
 * camera, into a named directory of the app's files. Both launchers end in the same copy through
 * RootFileProvider, and onChanged runs only when that copy returns a non-null result. The camera
 * writes into a cache file whose Uri is remembered across recompositions, and that file is what
 * gets copied.
 */
package com.dranevan.android.mehndidressdesigns.utils

import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddPhotoAlternate
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dranevan.android.mehndidressdesigns.provider.RootFileProvider

/**
 * Adds the user's own photo, from the gallery or (where the device has one) the camera, into the
 * files dir named by dir, then calls onChanged. Files are named by time, like the saved designs.
 */
@Composable
fun ImagePicker(imageContent: @Composable () -> Unit, onChanged: () -> Unit, dir: String) {
    val context = LocalContext.current
    // Lowercased, so dir "Camera" and dir "camera" fill the same directory.
    val directory = dir.lowercase()
    // fromCamera is passed on to the copy; a null result means nothing was added, and then
    // onChanged is not called.
    val addToDirectory = { uri: Uri, fromCamera: Boolean ->
        if (RootFileProvider.copyCacheUriToFilesDirectory(context, uri, directory, newFileName(), fromCamera) != null) {
            onChanged()
        }
    }
    // GetContent hands back null when the user leaves the picker without choosing, and then
    // nothing is copied.
    val gallery = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { addToDirectory(it, false) }
    }
    // The camera writes into an empty cache file, which is moved into the directory.
    val cameraUri = remember { RootFileProvider.createEmptyFileUriInCache(context, directory, "temp_file.jpg") }
    // taken is false when the camera returns no picture, and then the cache file is not copied.
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        if (taken) addToDirectory(cameraUri, true)
    }
    // On a device without any camera, only the Gallery button is shown.
    val hasCamera = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.End) {
        imageContent()
        if (hasCamera) {
            ExtendedFloatingActionButton(
                text = { Text("Camera") },
                icon = { Icon(Icons.Outlined.PhotoCamera, "") },
                onClick = { camera.launch(cameraUri) }
            )
        }
        ExtendedFloatingActionButton(
            text = { Text("Gallery") },
            icon = { Icon(Icons.Outlined.AddPhotoAlternate, "") },
            onClick = { gallery.launch("image/*") }
        )
    }
}
