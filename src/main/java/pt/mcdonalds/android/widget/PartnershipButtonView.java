/*
 * A clickable view that shows a partnership's image and name and, when tapped, launches the
 * partner app or opens its store page. init inflates the layout into this view and registers the
 * view as its own click listener. setupData stores the partnership and fills the image and text.
 * onClick reads that stored data, so setupData must run before the first click.
 */
package pt.mcdonalds.android.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.social.facebook.AppUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.dao.model.GarveVelSettings;
import pt.mcdonalds.android.util.ImageUtils;

public class PartnershipButtonView extends ConstraintLayout implements View.OnClickListener {

    public static final String TAG = "PartnershipButtonView";

    public ImageView picture;
    public TextView text;
    /**
     * Set only by setupData; onClick reads its bundle as a package name.
     */
    public GarveVelSettings.GarveVelPartnership data;

    public PartnershipButtonView(Context context) {
        this(context, null);
    }

    public PartnershipButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartnershipButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context paramContext) {
        LayoutInflater.from(paramContext).inflate(R.layout.view_partnership_button, this, true);

        picture = findViewById(R.id.picture);
        text = findViewById(R.id.text);

        setOnClickListener(this);
    }

    /**
     * Check if a package is installed
     *
     * @param context     the Context
     * @param packageName the package to check
     * @return true if the package is installed or false if it is not
     */
    private boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            // A package that exists but whose application is disabled counts as not installed.
            return info != null && info.applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private Intent getPackageLaunchIntent(Context context, String packageName) {
        // The package manager returns null when the package has no launchable activity.
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    private void loadPicture(Cover image) {
        // The picture is hidden for a null cover, a null thumb, or a thumb that is only
        // whitespace.
        if (image == null ||
                image.getThumb() == null ||
                image.getThumb().trim().isEmpty()) {
            picture.setVisibility(GONE);
        } else {
            AppUtils.loadCover(getContext(),
                    image, 0,
                    false, true, true,
                    ImageUtils.CROP_TYPE.FIT_CENTER,
                    new BitmapImageViewTarget(picture) {
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);

                            view.setVisibility(GONE);
                        }

                        @Override
                        public void setResource(Bitmap resource) {
                            super.setResource(resource);

                            view.setVisibility(VISIBLE);
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        String bundle = data.getBundle();

        // The bundle doubles as the package name for both the installed check and the store
        // fallback.
        if (isPackageInstalled(getContext(), bundle)) {
            Intent launchIntent = getPackageLaunchIntent(getContext(), bundle);
            // If the package is installed but has no launch intent, the tap does nothing.
            if (launchIntent != null) {
                getContext().startActivity(launchIntent);
            }
        } else {
            // A missing or disabled package sends the user to the store page for the same bundle.
            AppUtils.openPlayStore(getContext(), bundle);
        }
    }

    public void setupData(GarveVelSettings.GarveVelPartnership data) {
        this.data = data;

        // The image loads asynchronously, so the picture's final visibility is settled later by
        // the target's callbacks.
        loadPicture(data.getImage());

        text.setText(data.getName());
    }
}
