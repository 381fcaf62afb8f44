/*
 * Binds the fragment_vpn_home layout to 28 required child views plus its ConstraintLayout root.
 * bind looks the children up one at a time in alphabetical order of their id names, keeping the id
 * being tried in missingId; the first null result ends the search and the method throws
 * NullPointerException naming that id, while success passes all views to the private constructor
 * in one positional call. inflate builds the tree without attaching it, optionally adds it to
 * root, and then binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

import net.welvirix.hotspotproxy.R;

public final class FragmentVpnHomeBinding {

    /**
     * The inflated root itself, exposed only through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Bound from bt_privacy; it is the first lookup in bind, so its absence is reported before any
     * other.
     */
    public final MaterialCardView btPrivacy;
    /**
     * Bound from bt_rating, looked up second.
     */
    public final MaterialCardView btRating;
    /**
     * Bound from bt_share.
     */
    public final MaterialCardView btShare;
    /**
     * Bound from cd_ad; the constructor calls this parameter cdAd.
     */
    public final MaterialCardView adCard;
    /**
     * Bound from cd_connect.
     */
    public final MaterialCardView cdConnect;
    /**
     * Bound from cd_home.
     */
    public final MaterialCardView cdHome;
    /**
     * Bound from cd_native through constructor parameter cdNative.
     */
    public final MaterialCardView nativeContainer;
    /**
     * A nested ConstraintLayout found by ct_vpn, a separate view from the root.
     */
    public final ConstraintLayout ctVpn;
    /**
     * Bound from ic_arrow through parameter arrowIcon.
     */
    public final AppCompatImageView arrowIcon;
    /**
     * Bound from ic_drawer; the constructor calls its parameter drawerIcon.
     */
    public final AppCompatImageView icDrawer;
    /**
     * Bound from ic_left.
     */
    public final AppCompatImageView icLeft;
    /**
     * Bound from ic_location.
     */
    public final AppCompatImageView locationIcon;
    /**
     * Bound from ic_native through parameter icNative.
     */
    public final AppCompatImageView nativeModeIcon;
    /**
     * Bound from ic_title.
     */
    public final AppCompatImageView icTitle;
    /**
     * Bound from native_bt through parameter nativeBt.
     */
    public final MaterialCardView nativeButton;
    /**
     * Bound from native_card through parameter nativeCard.
     */
    public final MaterialCardView nativeAdCard;
    /**
     * Bound from native_icon through parameter nativeIcon.
     */
    public final AppCompatImageView nativeAdIcon;
    /**
     * Bound from native_install.
     */
    public final AppCompatTextView nativeInstallText;
    /**
     * Bound from native_msg.
     */
    public final AppCompatTextView nativeMessageText;
    /**
     * Bound from native_title.
     */
    public final AppCompatTextView nativeTitleText;
    /**
     * The Google Mobile Ads NativeAdView found by native_view.
     */
    public final NativeAdView nativeAdView;
    /**
     * Bound from tv_host_name through parameter tvHostName.
     */
    public final AppCompatTextView hostNameText;
    /**
     * Bound from tv_state.
     */
    public final AppCompatTextView stateText;
    /**
     * Bound from tv_version.
     */
    public final AppCompatTextView versionText;
    /**
     * A plain View found by view_connect; bind applies no cast to it.
     */
    public final View viewConnect;
    /**
     * Plain View from view_dismiss, also uncast.
     */
    public final View viewDismiss;
    /**
     * Plain View from view_title, also uncast.
     */
    public final View viewTitle;
    /**
     * Lottie animation view found by vpn_off, the last id checked in bind.
     */
    public final LottieAnimationView vpnOff;

    /**
     * Takes the views positionally in the same order bind finds them; many neighbours share a type
     * (seven MaterialCardViews before ctVpn, six image views after it, two runs of three text
     * views), so a reordering here or at the call in bind compiles yet binds the wrong view to a
     * field.
     */
    private FragmentVpnHomeBinding(ConstraintLayout rootView, MaterialCardView btPrivacy, MaterialCardView btRating, MaterialCardView btShare, MaterialCardView cdAd, MaterialCardView cdConnect, MaterialCardView cdHome, MaterialCardView cdNative, ConstraintLayout ctVpn, AppCompatImageView arrowIcon, AppCompatImageView drawerIcon, AppCompatImageView icLeft, AppCompatImageView locationIcon, AppCompatImageView icNative, AppCompatImageView icTitle, MaterialCardView nativeBt, MaterialCardView nativeCard, AppCompatImageView nativeIcon, AppCompatTextView nativeInstall, AppCompatTextView nativeMsg, AppCompatTextView nativeTitle, NativeAdView nativeView, AppCompatTextView tvHostName, AppCompatTextView tvState, AppCompatTextView tvVersion, View viewConnect, View viewDismiss, View viewTitle, LottieAnimationView vpnOff) {
        // Each field is assigned exactly once and the class has no setters, so a binding stays
        // fixed to the views found at bind time.
        this.rootView = rootView;
        this.btPrivacy = btPrivacy;
        this.btRating = btRating;
        this.btShare = btShare;
        this.adCard = cdAd;
        this.cdConnect = cdConnect;
        this.cdHome = cdHome;
        this.nativeContainer = cdNative;
        this.ctVpn = ctVpn;
        this.arrowIcon = arrowIcon;
        this.icDrawer = drawerIcon;
        this.icLeft = icLeft;
        this.locationIcon = locationIcon;
        this.nativeModeIcon = icNative;
        this.icTitle = icTitle;
        this.nativeButton = nativeBt;
        this.nativeAdCard = nativeCard;
        this.nativeAdIcon = nativeIcon;
        this.nativeInstallText = nativeInstall;
        this.nativeMessageText = nativeMsg;
        this.nativeTitleText = nativeTitle;
        this.nativeAdView = nativeView;
        this.hostNameText = tvHostName;
        this.stateText = tvState;
        this.versionText = tvVersion;
        this.viewConnect = viewConnect;
        this.viewDismiss = viewDismiss;
        this.viewTitle = viewTitle;
        this.vpnOff = vpnOff;
    }

    public static FragmentVpnHomeBinding bind(View view) {
        // Seeded with bt_privacy because that is the first id tried; each later step overwrites it
        // just before its own lookup.
        int missingId = R.id.bt_privacy;
        // findChildViewById returns null when no child carries the id, which is the only failure
        // the nested checks handle; a found view of another class instead fails the cast with
        // ClassCastException.
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.bt_privacy);
        if (materialCardView != null) {
            missingId = R.id.bt_rating;
            MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.bt_rating);
            if (materialCardView2 != null) {
                missingId = R.id.bt_share;
                MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.bt_share);
                if (materialCardView3 != null) {
                    missingId = R.id.cd_ad;
                    // The cd_ad result ends up in the field adCard.
                    MaterialCardView materialCardView4 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cd_ad);
                    if (materialCardView4 != null) {
                        missingId = R.id.cd_connect;
                        MaterialCardView materialCardView5 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cd_connect);
                        if (materialCardView5 != null) {
                            missingId = R.id.cd_home;
                            MaterialCardView materialCardView6 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cd_home);
                            if (materialCardView6 != null) {
                                missingId = R.id.cd_native;
                                MaterialCardView materialCardView7 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cd_native);
                                if (materialCardView7 != null) {
                                    missingId = R.id.ct_vpn;
                                    // ct_vpn is cast to ConstraintLayout independently of the
                                    // root, which is cast only at the final step.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ct_vpn);
                                    if (constraintLayout != null) {
                                        missingId = R.id.ic_arrow;
                                        // The image lookups from ic_arrow to ic_title run back to
                                        // back; their results must keep this order in the
                                        // constructor call.
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_arrow);
                                        if (appCompatImageView != null) {
                                            missingId = R.id.ic_drawer;
                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_drawer);
                                            if (appCompatImageView2 != null) {
                                                missingId = R.id.ic_left;
                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_left);
                                                if (appCompatImageView3 != null) {
                                                    missingId = R.id.ic_location;
                                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_location);
                                                    if (appCompatImageView4 != null) {
                                                        missingId = R.id.ic_native;
                                                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_native);
                                                        if (appCompatImageView5 != null) {
                                                            missingId = R.id.ic_title;
                                                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_title);
                                                            if (appCompatImageView6 != null) {
                                                                missingId = R.id.native_bt;
                                                                // native_bt and native_card return to
                                                                // MaterialCardView casts after the run of image
                                                                // views.
                                                                MaterialCardView materialCardView8 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.native_bt);
                                                                if (materialCardView8 != null) {
                                                                    missingId = R.id.native_card;
                                                                    MaterialCardView materialCardView9 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.native_card);
                                                                    if (materialCardView9 != null) {
                                                                        missingId = R.id.native_icon;
                                                                        AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.native_icon);
                                                                        if (appCompatImageView7 != null) {
                                                                            missingId = R.id.native_install;
                                                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.native_install);
                                                                            if (appCompatTextView != null) {
                                                                                missingId = R.id.native_msg;
                                                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.native_msg);
                                                                                if (appCompatTextView2 != null) {
                                                                                    missingId = R.id.native_title;
                                                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.native_title);
                                                                                    if (appCompatTextView3 != null) {
                                                                                        missingId = R.id.native_view;
                                                                                        // The layout must declare NativeAdView or a subclass
                                                                                        // at native_view for this cast to succeed.
                                                                                        NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(view, R.id.native_view);
                                                                                        if (nativeAdView != null) {
                                                                                            missingId = R.id.tv_host_name;
                                                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_host_name);
                                                                                            if (appCompatTextView4 != null) {
                                                                                                missingId = R.id.tv_state;
                                                                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_state);
                                                                                                if (appCompatTextView5 != null) {
                                                                                                    missingId = R.id.tv_version;
                                                                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_version);
                                                                                                    if (appCompatTextView6 != null) {
                                                                                                        missingId = R.id.view_connect;
                                                                                                        // The three view_ lookups keep the plain View type,
                                                                                                        // so any widget class at those ids is accepted.
                                                                                                        View connectView = ViewBindings.findChildViewById(view, R.id.view_connect);
                                                                                                        if (connectView != null) {
                                                                                                            missingId = R.id.view_dismiss;
                                                                                                            View dismissView = ViewBindings.findChildViewById(view, R.id.view_dismiss);
                                                                                                            if (dismissView != null) {
                                                                                                                missingId = R.id.view_title;
                                                                                                                View titleView = ViewBindings.findChildViewById(view, R.id.view_title);
                                                                                                                if (titleView != null) {
                                                                                                                    missingId = R.id.vpn_off;
                                                                                                                    // Last lookup; a missing vpn_off is reported only
                                                                                                                    // when all 27 earlier views were found.
                                                                                                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.vpn_off);
                                                                                                                    if (lottieAnimationView != null) {
                                                                                                                        // Sole success path: the root is cast to
                                                                                                                        // ConstraintLayout here, after every child was
                                                                                                                        // found, so a wrong root type surfaces as
                                                                                                                        // ClassCastException only when all children are
                                                                                                                        // present.
                                                                                                                        return new FragmentVpnHomeBinding((ConstraintLayout) view, materialCardView, materialCardView2, materialCardView3, materialCardView4, materialCardView5, materialCardView6, materialCardView7, constraintLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, materialCardView8, materialCardView9, appCompatImageView7, appCompatTextView, appCompatTextView2, appCompatTextView3, nativeAdView, appCompatTextView4, appCompatTextView5, appCompatTextView6, connectView, dismissView, titleView, lottieAnimationView);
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
        // Falls through from any failed null check; for example, if cd_connect is absent the
        // message names cd_connect, because missingId was set to it just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentVpnHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent) {
        // attachToParent is not passed to inflate, so the returned view is the fragment_vpn_home
        // root rather than root; root only supplies layout parameters.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_vpn_home, root, false);
        if (attachToParent) {
            // Needs a non-null root whenever attachToParent is true.
            root.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public ConstraintLayout getRoot() {
        // The same object that was passed as view to bind.
        return this.rootView;
    }
}
