/*
 * Typed holder for the activity_invite_friends layout: an included copy-code binding, three text
 * views, a logo image and a points widget. A subclass passes the views in from a mapped view tree,
 * and the constructor links the include so that this binding drives its rebinds.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.PointsLayout;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class ActivityInviteFriendsBinding extends ViewDataBinding {

    public final CopyCodeLayoutBinding codeInclude;
    public final TPFontableTextView descriptionText;
    public final ImageView logoImage;
    public final PointsLayout pointsLayout;
    public final TPFontableTextView subtitleText;
    public final TPFontableTextView titleText;

    public ActivityInviteFriendsBinding(Object obj, View view, int i, CopyCodeLayoutBinding codeInclude, TPFontableTextView titleText, ImageView logoImage, TPFontableTextView subtitleText, TPFontableTextView descriptionText, PointsLayout pointsLayout) {
        super(obj, view, i);
        this.codeInclude = codeInclude;
        // make this binding the parent of the included one
        ViewDataBinding codeIncludeBinding = this.codeInclude;
        // Only a non-null include is registered as contained. After that, its rebind requests go
        // through this binding instead of running on their own.
        if (codeIncludeBinding != null) {
            setContainedBinding(codeIncludeBinding);
        }
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.pointsLayout = pointsLayout;
    }

    /**
     * Returns the binding already tagged on the view, or builds one for this layout id. The cast
     * needs that id to map to this type.
     */
    public static ActivityInviteFriendsBinding bind(View view) {
        return (ActivityInviteFriendsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_invite_friends);
    }
}
