/*
 * Shows one picture in a rounded, clickable tile by turning a name or address into a Glide model
 * for Landscapist's GlideImage. The source type picks the model: a drawable id looked up by name,
 * or the url string for online and file sources. A shimmer shows while loading, and an error item
 * shows on failure.
 */
package com.dranevan.android.mehndidressdesigns.ui.theme.item

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum
import com.dranevan.android.mehndidressdesigns.ui.layout.ImageItemError
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun GlideImageItem(
    url: String,
    imageSourceType: ImageSourceTypeEnum,
    options: ImageOptions = ImageOptions(),
    context: Context,
    onClick: () -> Unit
){
    var image:Any = ""
    when(imageSourceType) {
        ImageSourceTypeEnum.DRAWBLE -> {
            // Resolve the drawable resource id by name
            image = remember(url) {
                // Keyed on url, so the lookup reruns only when the name changes; getIdentifier
                // returns 0 when no drawable has that name.
                context.resources.getIdentifier(url, "drawable", context.packageName)
            }
        }
        ImageSourceTypeEnum.ONLINE -> {
            // Glide resolves the string itself.
            image = url
        }
        ImageSourceTypeEnum.FILE -> {
            image = url
        }
        else -> {
        }
    }
    // ALL caches both source data and resized results on disk.
    val requestOptionsBuilder = RequestOptions().diskCacheStrategy(
        DiskCacheStrategy.ALL
    )
    Column{
        GlideImage(
            imageModel = {
                image
            },
            modifier = Modifier
                .padding(4.dp)
                .fillMaxSize()
                .graphicsLayer {
                    // Clipping here also rounds the press ripple, since clickable comes later.
                    shape = RoundedCornerShape(8.dp)
                    clip = true
                }
                .clickable {
                    onClick()
                },
            requestOptions = {
                requestOptionsBuilder
            },
            imageOptions = options,
            loading = {
                ImageItemShimmer(4.dp, true)
            },
            failure = {
                ImageItemError()
            },
        )

    }
}
