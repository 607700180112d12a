package com.dranevan.android.mehndidressdesigns.data

public class AllUrl
{
    companion object
    {
        // Relative path with no BASE_URL prefix, unlike the image URLs below, so callers must
        // supply the host themselves.
        const val COUNT_IMAGE_FROM_ONLINE = "${Constant.PACKAGE_NAME}/getPage"
        const val ARCHIVE_IMAGE_URL = "${Constant.BASE_URL}${Constant.PACKAGE_NAME}/image/"
        const val ARCHIVE_IMAGE_URL_THUMB = "${Constant.BASE_URL}${Constant.PACKAGE_NAME}/thumb/"
        const val ARCHIVE_URL = "${Constant.PACKAGE_NAME}/getImage?datatype=filecount"

        const val GET_FASHION_DESIGN = "${Constant.BASE_URL}${Constant.PACKAGE_NAME_FASHION_DESIGN}/"
        // The double slash is part of the path sent to the server.
        const val GET_FASHION_DESIGN_PAGE = "${Constant.BASE_URL}${Constant.PACKAGE_NAME_FASHION_DESIGN}//getPage"

    fun GET_FASHION_DESIGN_IMAGE_URL(type: String, cat: String, subcat: String): String {
        // Parameters are inserted without URL encoding, so values containing spaces or "&" (e.g.
        // "Flower & Leaves") reach the query string raw.
        return "${GET_FASHION_DESIGN}getImage?type=${type}&cat=${cat}&subcat=${subcat}"
    }

    fun GET_GET_FASHION_DESIGN_THUMB_URL(type: String, url: String): String {
        // Thumbnail name is the image name prefixed with "sm_" inside the type folder.
        return "${GET_FASHION_DESIGN}${type}/sm_${url}"
    }
}
}
