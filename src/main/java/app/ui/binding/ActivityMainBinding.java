/*
 * Holds typed references into the activity_main layout: inflate creates the view tree, optionally
 * attaches it, and bind looks up the one required child, vpn_nav.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import net.welvirix.hotspotproxy.R;

public final class ActivityMainBinding {

    private final ConstraintLayout rootView;
    public final FragmentContainerView vpnNav;

    private ActivityMainBinding(ConstraintLayout rootView, FragmentContainerView vpnNav) {
        this.rootView = rootView;
        this.vpnNav = vpnNav;
    }

    public static ActivityMainBinding bind(View view) {
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.vpn_nav);
        if (fragmentContainerView != null) {
            // The view is cast to ConstraintLayout, so a root of another type fails here with
            // ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) view, fragmentContainerView);
        }
        // Reached only when vpn_nav is absent; the message carries its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.vpn_nav)));
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent) {
        // Inflating with attach false lets root supply layout params while returning the inflated
        // view itself; attaching is done by hand below and then needs a non-null root.
        View viewInflate = layoutInflater.inflate(R.layout.activity_main, root, false);
        if (attachToParent) {
            root.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
