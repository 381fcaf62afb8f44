/*
 * Binds the dialog_rate layout to six required child views plus its ConstraintLayout root. inflate
 * creates the tree without attaching, adds it to root on request, then bind looks up each child by
 * id and either returns a complete binding or throws NullPointerException naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.welvirix.hotspotproxy.R;

public final class DialogRateBinding {

    private final ConstraintLayout rootView;
    public final MaterialCardView btRate;
    public final AppCompatImageView icClose;
    public final AppCompatImageView icTitle;
    public final LinearLayout llRate;
    public final AppCompatTextView tvMsg;
    public final AppCompatTextView tvTitle;

    private DialogRateBinding(ConstraintLayout root, MaterialCardView btRate, AppCompatImageView icClose, AppCompatImageView icTitle, LinearLayout llRate, AppCompatTextView tvMsg, AppCompatTextView tvTitle) {
        this.rootView = root;
        this.btRate = btRate;
        this.icClose = icClose;
        this.icTitle = icTitle;
        this.llRate = llRate;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    public static DialogRateBinding bind(View view) {
        // missingId is set to each id just before its lookup, so when a lookup returns null the
        // throw below names that id; for example, if bt_rate is found but ic_close is not, the
        // message names ic_close.
        int missingId = R.id.bt_rate;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.bt_rate);
        if (materialCardView != null) {
            missingId = R.id.ic_close;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_close);
            if (appCompatImageView != null) {
                missingId = R.id.ic_title;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_title);
                if (appCompatImageView2 != null) {
                    missingId = R.id.ll_rate;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_rate);
                    if (linearLayout != null) {
                        missingId = R.id.tv_msg;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_msg);
                        if (appCompatTextView != null) {
                            missingId = R.id.tv_title;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (appCompatTextView2 != null) {
                                // Reached only when all six lookups succeed; the argument order
                                // must match the constructor, where both icons and both texts
                                // share a type, so a swap would still compile.
                                return new DialogRateBinding((ConstraintLayout) view, materialCardView, appCompatImageView, appCompatImageView2, linearLayout, appCompatTextView, appCompatTextView2);
                            }
                        }
                    }
                }
            }
        }
        // Falls through from any failed check; getResourceName turns the int id into its readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static DialogRateBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent) {
        // Attach is always false here so inflate returns the dialog view itself; when
        // attachToParent is true, root must be non-null for addView.
        View viewInflate = layoutInflater.inflate(R.layout.dialog_rate, root, false);
        if (attachToParent) {
            root.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
