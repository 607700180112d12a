/*
 * Builds the server URLs the app requests by joining Constant's base URL and package names into
 * paths. The companion functions add query parameters or a thumbnail file name for one
 * fashion-design type.
 */
package com.dranevan.android.mehndidressdesigns.data

import java.net.URLEncoder

public class AllUrl
{
    companion object
    {
        // COUNT_IMAGE_FROM_ONLINE and ARCHIVE_URL have no BASE_URL in front, so they are relative
        // paths.
        const val COUNT_IMAGE_FROM_ONLINE = "${Constant.PACKAGE_NAME}/getPage"
        const val ARCHIVE_IMAGE_URL = "${Constant.BASE_URL}${Constant.PACKAGE_NAME}/image/"
        const val ARCHIVE_IMAGE_URL_THUMB = "${Constant.BASE_URL}${Constant.PACKAGE_NAME}/thumb/"
        const val ARCHIVE_URL = "${Constant.PACKAGE_NAME}/getImage?datatype=filecount"

        const val GET_FASHION_DESIGN = "${Constant.BASE_URL}${Constant.PACKAGE_NAME_FASHION_DESIGN}/"
        const val GET_FASHION_DESIGN_PAGE = "${Constant.BASE_URL}${Constant.PACKAGE_NAME_FASHION_DESIGN}//getPage"

    fun GET_FASHION_DESIGN_IMAGE_URL(type: String, cat: String, subcat: String): String {
        // Parameters are URL-encoded, so values containing spaces or "&" (e.g. "Flower & Leaves")
        // stay one parameter each.
        return "${GET_FASHION_DESIGN}getImage?type=${URLEncoder.encode(type, "UTF-8")}&cat=${URLEncoder.encode(cat, "UTF-8")}&subcat=${URLEncoder.encode(subcat, "UTF-8")}"
    }

    // Unlike the image URL, type and url go in without encoding; for example, "Tattoo" and "a.jpg"
    // give GET_FASHION_DESIGN + "Tattoo/sm_a.jpg".
    fun GET_FASHION_DESIGN_THUMB_URL(type: String, url: String): String {
        return "${GET_FASHION_DESIGN}${type}/sm_${url}"
    }
}
}
