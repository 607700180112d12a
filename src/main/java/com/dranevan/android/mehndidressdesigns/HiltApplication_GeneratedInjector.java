/*
 * Declares the method that fills a HiltApplication's injected members; SingletonC implements it.
 */
package com.dranevan.android.mehndidressdesigns;

public interface HiltApplication_GeneratedInjector {
  void injectHiltApplication(HiltApplication hiltApplication);
}
