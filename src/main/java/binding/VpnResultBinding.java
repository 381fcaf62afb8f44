/*
 * Binds the vpn_result layout's fifteen child views to typed fields. They cover the result icon
 * and text, a status view, and a native-ad block with headline, body, icon, media, call to action,
 * attribution and a loading label. inflate builds the layout and hands the view to bind. bind
 * finds every child by id and returns a binding holding all of them, or throws naming the first
 * one it could not find. The constructor is private, so instances come only from bind or inflate,
 * and the top view is reached through getRoot.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

import net.welvirix.hotspotproxy.R;

/**
 * Every public field is non-null once an instance exists, because bind returns only after all
 * fifteen lookups succeed.
 */
public final class VpnResultBinding {

    /**
     * Typed ConstraintLayout because bind casts the view it is given to that class.
     */
    private final ConstraintLayout rootView;
    /**
     * Each field name matches a layout id, for example adAttribution for ad_attribution, so
     * callers reach every child without findViewById.
     */
    public final AppCompatTextView adAttribution;
    public final View adBackground;
    public final AppCompatTextView adBody;
    public final View adClickArea;
    public final MaterialCardView adCta;
    public final AppCompatTextView adCtaText;
    public final AppCompatTextView adHeadline;
    public final AppCompatImageView adIcon;
    public final AppCompatTextView adLoading;
    public final MediaView adMedia;
    /**
     * adView is looked up like the other children, so it is a view inside the root and not the
     * root itself.
     */
    public final NativeAdView adView;
    public final AppCompatImageView icPop;
    public final AppCompatImageView icResult;
    /**
     * Fields typed as plain View are not cast in bind, so any view class with that id is accepted.
     */
    public final View itemStatus;
    public final AppCompatTextView resultText;

    /**
     * Stores the views as given, with no checks. bind, its only caller, has already found each one
     * non-null.
     */
    private VpnResultBinding(ConstraintLayout rootView, AppCompatTextView adAttribution, View adBackground, AppCompatTextView adBody, View adClickArea, MaterialCardView adCta, AppCompatTextView adCtaText, AppCompatTextView adHeadline, AppCompatImageView adIcon, AppCompatTextView adLoading, MediaView adMedia, NativeAdView adView, AppCompatImageView icPop, AppCompatImageView icResult, View itemStatus, AppCompatTextView resultText) {
        this.rootView = rootView;
        this.adAttribution = adAttribution;
        this.adBackground = adBackground;
        this.adBody = adBody;
        this.adClickArea = adClickArea;
        this.adCta = adCta;
        this.adCtaText = adCtaText;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adLoading = adLoading;
        this.adMedia = adMedia;
        this.adView = adView;
        this.icPop = icPop;
        this.icResult = icResult;
        this.itemStatus = itemStatus;
        this.resultText = resultText;
    }

    /**
     * Children are checked in a fixed order. missingId is set before each lookup, so the exception
     * names the first child that comes back null.
     */
    public static VpnResultBinding bind(View view) {
        // Starts at the first id, so a failure of the very first lookup names ad_attribution.
        int missingId = R.id.ad_attribution;
        // Each cast assumes the view with that id has the declared class. A view of another class
        // throws ClassCastException here rather than the NullPointerException at the end.
        AppCompatTextView adAttribution = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_attribution);
        if (adAttribution != null) {
            missingId = R.id.ad_background;
            View adBackground = ViewBindings.findChildViewById(view, R.id.ad_background);
            if (adBackground != null) {
                missingId = R.id.ad_body;
                AppCompatTextView adBody = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_body);
                if (adBody != null) {
                    missingId = R.id.ad_click_area;
                    View adClickArea = ViewBindings.findChildViewById(view, R.id.ad_click_area);
                    if (adClickArea != null) {
                        missingId = R.id.ad_cta;
                        MaterialCardView adCta = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.ad_cta);
                        if (adCta != null) {
                            missingId = R.id.ad_cta_text;
                            AppCompatTextView adCtaText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_cta_text);
                            if (adCtaText != null) {
                                missingId = R.id.ad_headline;
                                AppCompatTextView adHeadline = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_headline);
                                if (adHeadline != null) {
                                    missingId = R.id.ad_icon;
                                    AppCompatImageView adIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ad_icon);
                                    if (adIcon != null) {
                                        missingId = R.id.ad_loading;
                                        AppCompatTextView adLoading = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_loading);
                                        if (adLoading != null) {
                                            missingId = R.id.ad_media;
                                            // MediaView and NativeAdView come from the Google
                                            // Mobile Ads library, so the layout must use those
                                            // classes for ad_media and ad_view.
                                            MediaView adMedia = (MediaView) ViewBindings.findChildViewById(view, R.id.ad_media);
                                            if (adMedia != null) {
                                                missingId = R.id.ad_view;
                                                NativeAdView adView = (NativeAdView) ViewBindings.findChildViewById(view, R.id.ad_view);
                                                if (adView != null) {
                                                    missingId = R.id.ic_pop;
                                                    AppCompatImageView icPop = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_pop);
                                                    if (icPop != null) {
                                                        missingId = R.id.ic_result;
                                                        AppCompatImageView icResult = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_result);
                                                        if (icResult != null) {
                                                            missingId = R.id.item_status;
                                                            View itemStatus = ViewBindings.findChildViewById(view, R.id.item_status);
                                                            if (itemStatus != null) {
                                                                // Set last. If the chain still falls through after
                                                                // this, resultText was the only child not found.
                                                                missingId = R.id.result_text;
                                                                AppCompatTextView resultText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.result_text);
                                                                if (resultText != null) {
                                                                    // The root must be a ConstraintLayout, or this cast throws
                                                                    // ClassCastException.
                                                                    return new VpnResultBinding((ConstraintLayout) view, adAttribution, adBackground, adBody, adClickArea, adCta, adCtaText, adHeadline, adIcon, adLoading, adMedia, adView, icPop, icResult, itemStatus, resultText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the package:type/entry
        // form, so a missing icon yields a message ending in :id/ad_icon.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * root may be null when attachToParent is false. The inflated view then gets no layout params
     * from a parent.
     */
    public static VpnResultBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent) {
        // Inflated without attaching, so bind gets the inflated view and not the parent.
        View viewInflate = layoutInflater.inflate(R.layout.vpn_result, root, false);
        // root must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            // The view is added before bind runs, so root already holds it while the lookups check
            // its children.
            root.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Returns the view that was passed to bind, which is the layout's top view.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
