/*
 * Base binding for a user image layout holding the container RelativeLayout, the image and a
 * status image. Subclasses pass the three views in that order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UserImageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView status;

  public UserImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView image, ImageView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.status = status;
  }
}
