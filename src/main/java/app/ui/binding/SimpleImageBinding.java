/*
 * Binds the single ImageView inside R.layout.layout_simple_image: inflate builds and optionally
 * attaches the root, and bind looks up the image and wraps it together with the ConstraintLayout
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class SimpleImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;

    public SimpleImageBinding(ConstraintLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    public static SimpleImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true needs a non-null viewGroup, since addView is called on it.
     */
    public static SimpleImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_simple_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SimpleImageBinding bind(View view) {
        int id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        // A missing image throws NullPointerException naming its resource. The root cast runs only
        // after this check, so a root that is not a ConstraintLayout but still holds the image
        // fails with ClassCastException.
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new SimpleImageBinding((ConstraintLayout) view, imageView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
