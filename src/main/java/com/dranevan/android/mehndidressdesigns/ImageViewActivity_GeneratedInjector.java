/*
 * Declares the method that injects an ImageViewActivity; ActivityC implements it.
 */
package com.dranevan.android.mehndidressdesigns;

public interface ImageViewActivity_GeneratedInjector {
  void injectImageViewActivity(ImageViewActivity imageViewActivity);
}
