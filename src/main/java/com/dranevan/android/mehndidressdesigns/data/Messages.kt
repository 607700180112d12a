/*
 * Fixed user-facing texts for the reward-video prompt, a failed download, empty results and the
 * online-designs entry.
 */
package com.dranevan.android.mehndidressdesigns.data

class Messages
{
    companion object
    {
        const val VIEW_REWARD_VIDEO = "VIEW REWARD VIDEO"
        const val PLEASE_SUPPORT_US = "Please Support Us"
        const val PLEASE_SUPPORT_US_DETAILS = "View Reward Video And get points. Points help you view More Designs for free"
        const val DOWNLOAD_FAIL = "Download Fail !"
        const val NO_DESIGN_FOUND = "No Design Found !"
        const val MORE_DESIGN_FROM_ONLINE = "More Design from online"
    }
}
