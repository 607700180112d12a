/*
 * Holds compile-time app settings: names, the server root that AllUrl builds on, a view limit, a
 * file-provider suffix and UI labels.
 */
package com.dranevan.android.mehndidressdesigns.data

public class Constant
{
    companion object
    {
        const val APP_NAME = "Mehndi Dress Designs"
        const val PACKAGE_NAME = "com.dranevan.android.mehndidressdesigns"
        const val PACKAGE_NAME_FASHION_DESIGN = "com.newbiedesk.android.fashiondesign"
        const val SHARE_IMAGE_NAME = "$APP_NAME.jpg"
        const val BASE_URL = "http://app.designs.example/"
        // Resolves to BASE_URL, then PACKAGE_NAME, then a trailing slash, so paths can be added
        // directly.
        const val BASE_APP_URL = "${BASE_URL}${PACKAGE_NAME}/"

        const val DESIGN_VIEW_LIMIT = 60

        const val ROOT_FILE_PROVIDER = ".root_file_provider"

        const val SHARE = "Share"
        const val FAVOURITE = "Favourite"
        const val MORE = "More"
        const val CAMERA = "Camera"
        const val FILE = "File"
        const val SAVED = "Saved"
    }
}
