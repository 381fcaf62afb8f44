/*
 * Binds the fragment_first layout: the root ConstraintLayout plus four required children looked up
 * by id, each failure reported by its resource name. inflate never attaches during inflation and
 * adds the view to root only on request before binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import net.welvirix.hotspotproxy.R;

public final class FragmentFirstBinding {

    private final ConstraintLayout rootView;
    /**
     * Holds the same object as rootView; bind passes the root layout for both.
     */
    public final ConstraintLayout container;
    public final View firstBg;
    public final FrameLayout flBg;
    public final AppCompatTextView progressText;
    public final View progressView;

    private FragmentFirstBinding(ConstraintLayout rootView, ConstraintLayout container, View firstBg, FrameLayout flBg, AppCompatTextView tvProgress, View viewProgress) {
        this.rootView = rootView;
        this.container = container;
        this.firstBg = firstBg;
        this.flBg = flBg;
        this.progressText = tvProgress;
        this.progressView = viewProgress;
    }

    public static FragmentFirstBinding bind(View view) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException before any missing child is reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Tracks the id currently being looked up so the exception names the first absent child,
        // for example tv_progress when first_bg and fl_bg exist but tv_progress does not.
        int missingId = R.id.first_bg;
        View firstBgView = ViewBindings.findChildViewById(view, R.id.first_bg);
        if (firstBgView != null) {
            missingId = R.id.fl_bg;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_bg);
            if (frameLayout != null) {
                missingId = R.id.tv_progress;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_progress);
                if (appCompatTextView != null) {
                    missingId = R.id.view_progress;
                    View progressView = ViewBindings.findChildViewById(view, R.id.view_progress);
                    if (progressView != null) {
                        // Constructor parameters tvProgress and viewProgress become the fields
                        // progressText and progressView.
                        return new FragmentFirstBinding(constraintLayout, constraintLayout, firstBgView, frameLayout, appCompatTextView, progressView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentFirstBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent) {
        // Inflating with attach false returns the new view rather than root; attachToParent true
        // needs a non-null root.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_first, root, false);
        if (attachToParent) {
            root.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
