/*
 * Binds the fragment_vpn_item layout: its ConstraintLayout root, an image view, a RecyclerView and
 * one further plain view, all required. bind checks ic_pop, item_status and rv_item in that order
 * and throws NullPointerException naming the first that is missing; inflate builds the tree,
 * optionally attaches it, then binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import net.welvirix.hotspotproxy.R;

public final class FragmentVpnItemBinding {

    private final ConstraintLayout rootView;
    public final AppCompatImageView icPop;
    /**
     * Bound from rv_item; the constructor names this parameter rvItem.
     */
    public final RecyclerView itemList;
    public final View itemStatus;

    /**
     * itemStatus holds the view bound from item_status.
     */
    private FragmentVpnItemBinding(ConstraintLayout rootView, AppCompatImageView icPop, RecyclerView rvItem, View vpnItemView) {
        this.rootView = rootView;
        this.icPop = icPop;
        this.itemList = rvItem;
        this.itemStatus = vpnItemView;
    }

    public static FragmentVpnItemBinding bind(View view) {
        // missingId follows the lookup order, so item_status is reported before rv_item when both
        // are absent.
        int missingId = R.id.ic_pop;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_pop);
        if (appCompatImageView != null) {
            missingId = R.id.item_status;
            View itemStatusView = ViewBindings.findChildViewById(view, R.id.item_status);
            if (itemStatusView != null) {
                missingId = R.id.rv_item;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_item);
                if (recyclerView != null) {
                    // Arguments are reordered here: the constructor takes the RecyclerView before
                    // the status view, though bind found the status view first.
                    return new FragmentVpnItemBinding((ConstraintLayout) view, appCompatImageView, recyclerView, itemStatusView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentVpnItemBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent) {
        // Inflates without attaching so the new view itself is returned; attachToParent true
        // requires a non-null root for addView.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_vpn_item, root, false);
        if (attachToParent) {
            root.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
