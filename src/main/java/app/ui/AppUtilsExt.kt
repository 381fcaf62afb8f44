/*
 * Each function forwards to the matching static helper in AppUtilsKt and passes its receiver as
 * the first argument. Kotlin code can then write context.applyStatusBarPadding(view) or
 * fileName.loadAssetBitmap() instead of the static form. None of these functions add logic, so
 * their results and failures are those of AppUtilsKt.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions

// The Kotlin forms in which the app's Kotlin files call AppUtilsKt's static helpers.
fun applyAdConfig(adJson: String) = AppUtilsKt.applyAdConfig(adJson)

fun navOptionsVpn(): NavOptions = AppUtilsKt.navOptionsVpn()

fun navOptionsDefault(): NavOptions = AppUtilsKt.navOptionsDefault()

fun Context.applyStatusBarPadding(view: View) = AppUtilsKt.applyStatusBarPadding(this, view)

fun <T> Fragment.getSavedLiveData(key: String): MutableLiveData<T>? = AppUtilsKt.getSavedLiveData(this, key)

fun <T> Fragment.setSavedValue(t: T, key: String) = AppUtilsKt.setSavedValue(this, t, key)

fun String.loadAssetBitmap(): Bitmap? = AppUtilsKt.loadAssetBitmap(this)

fun Float.scaleDp(): Float = AppUtilsKt.scaleDp(this)

fun Context.loadImage(any: Any, iv: ImageView) = AppUtilsKt.loadImage(this, any, iv)
