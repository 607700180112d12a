/*
 * Builds the body of a settings dialog: a title, the statistics, a theme chooser with one radio
 * row per entry of THEMES, and three buttons whose texts and actions come from the caller. The
 * rows read the current theme index from a ThemeViewModel and pass each choice, as its index and
 * name, to the handler from ThemeSelectedHandler, which is built from that same view model and the
 * given context.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dranevan.android.mehndidressdesigns.DialogButtons
import com.dranevan.android.mehndidressdesigns.DialogTitle
import com.dranevan.android.mehndidressdesigns.R
import com.dranevan.android.mehndidressdesigns.ui.theme.THEMES
import com.dranevan.android.mehndidressdesigns.ui.theme.ThemeViewModel

/**
 * The statistics, the theme choice and the dialog's buttons.
 */
@Composable
fun SettingsDialogContent(
    context: Context,
    title: String,
    onCancelClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit,
    cancelText: String,
    negativeText: String,
    positiveText: String
) {
    // viewModel() returns the instance kept by the nearest ViewModelStoreOwner, so under the same
    // owner this is the instance MehndiDressDesignsTheme takes its colours from.
    val themeViewModel: ThemeViewModel = viewModel()
    val themeSelected = ThemeSelectedHandler(themeViewModel, context)
    Column(modifier = Modifier.padding(16.dp)) {
        DialogTitle(title)
        StatisticsLayout(context)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_theme), contentDescription = null, modifier = Modifier.size(24.dp))
            Text("Theme", fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 8.dp))
        }
        // The whole row is clickable as well as its radio button, and both call the same handler,
        // so a tap anywhere on the row chooses that theme.
        THEMES.forEachIndexed { index, name ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { themeSelected(index, name) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Checked when the stored index equals this row's position: with theme 1 only the
                // second entry, Dark, is checked, and an index outside THEMES checks none.
                RadioButton(selected = themeViewModel.theme == index, onClick = { themeSelected(index, name) })
                Text(name)
            }
        }
        DialogButtons(cancelText, negativeText, positiveText, onCancelClick, onNegativeClick, onPositiveClick)
    }
}
