/*
 * Fixed layout sizes for the bottom bar and drawer; drawerWidth evaluates to 320.
 */
package com.dranevan.android.mehndidressdesigns.data

public class Measurement
{
    companion object
    {
        val bottomBarHeight = 56
        val bottomBarRadius = 20
        val drawerWidth = 80 * 4
    }
}
