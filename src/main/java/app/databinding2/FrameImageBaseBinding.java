/*
 * Abstract binding holding a frame layout and an image view, both fixed at construction; the
 * component, root and local field count go to ViewDataBinding unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBaseBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ImageView imageView;

    public FrameImageBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }
}
