/*
 * Groups six nullable ad-setting sections, so a reader must null-check each section before using
 * it.
 */
package net.welvirix.hotspotproxy.bean

import androidx.annotation.Keep

@Keep
data class FirebaseADBean(
    val AllConfig: AllConfig?,
    val ConnectInterstitial: ConnectInterstitial?,
    val DisInterstitial: DisInterstitial?,
    val HomeNative: HomeNative?,
    val LoadingInterstitial: LoadingInterstitial?,
    val ResultNative: ResultNative?
)
