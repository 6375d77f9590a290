/*
 * Shows the maintenance message and turns each part annotated with the value text_highlight into a
 * white, tappable link. Taps on that link are handled by a MaintenanceActivityHolder built with
 * this activity. The static openAppStore and the instance openAppStorePage open the app's store
 * page.
 */
package pt.mcdonalds.android.ui.general;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.ui.warning.MaintenanceActivityHolder;
import app.social.facebook.AppUtils;
import app.ui.link.ClickableLinkSpan;

import pt.mcdonalds.R;

/**
 * Maintenance screen.
 * The highlighted part of the message opens the store page of the app.
 */
public class MaintenanceActivity extends AppCompatActivity
{
    /**
     * Static entry point that forwards to the instance method, for callers that hold only the
     * activity.
     */
    public static void openAppStore(MaintenanceActivity activity)
    {
        activity.openAppStorePage();
    }

    public final void openAppStorePage()
    {
        AppUtils.openPlayStore(this, "com.example.mobileapp");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);

        TextView tvUpdateMessage = findViewById(R.id.message);

        // getText keeps the resource's markup. The cast needs the string to contain annotations,
        // since a string without markup comes back as a plain String.
        SpannedString text = (SpannedString)getText(R.string.maintenance_message);
        SpannableString str = new SpannableString(text);

        // Span positions are read from the original text and applied to the mutable copy, which
        // has the same characters and length.
        Annotation[] spans = text.getSpans(0, text.length(), Annotation.class);

        for (Annotation span : spans) {
            if(span.getValue().equals("text_highlight"))
            {
                str.setSpan(new ClickableLinkSpan("",
                        new MaintenanceActivityHolder(this)),
                        text.getSpanStart(span),
                        text.getSpanEnd(span),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)),
                        text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        tvUpdateMessage.setText(str);
        // A transparent highlight stops the tapped link from flashing a colored background.
        tvUpdateMessage.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the clickable span never receives taps.
        tvUpdateMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
