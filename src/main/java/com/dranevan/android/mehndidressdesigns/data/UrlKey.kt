/*
 * Key names for queries and arguments; TYPE, CAT and SUBCAT match the parameter names that AllUrl
 * writes.
 */
package com.dranevan.android.mehndidressdesigns.data

class UrlKey
{
    companion object
    {
        const val PAGE = "page"
        const val ARG = "arg"
        const val TYPE = "type"
        const val CAT = "cat"
        const val SUBCAT = "subcat"
    }
}
