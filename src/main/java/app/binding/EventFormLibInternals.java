// The transport event-record builder the shrinker had merged into EventFormBinding; nothing in the app calls it, kept out of the build.
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.lorvotro.presentation.common.widget.PinEntryEditText;

import java.util.HashMap;

import app.support.ViewBindingHolder;

/**
 * Collects the parts of a transport.EventRecord in untyped slots and checks them only when build
 * is called.
 */
public final class EventFormLibInternals {
    /**
     * Slots by type: root is the transport name String, autoMetadata a HashMap<String,String>,
     * contentView the EncodedPayload, and detailView and footerView the event and uptime millis as
     * Long. extraView is an Integer. Storing any other type makes build throw ClassCastException.
     */
    public Object root, autoMetadata;
    public Object contentView, detailView;
    public Object extraView;
    public Object footerView;
    public final int variant;

    public EventFormLibInternals() {
        variant = 18;
    }

    /**
     * autoMetadata must already hold a map, or this throws IllegalStateException. A repeated key
     * replaces the earlier value, as HashMap.put does.
     */
    public void putAutoMetadata(@NonNull String key, @NonNull String metadata) {
        HashMap<String, String> metadataMap = (HashMap<String, String>) this.autoMetadata;
        if (metadataMap == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        metadataMap.put(key, metadata);
    }

    @NonNull
    public transport.EventRecord build() {
        // The names of all unset required slots are gathered, each with a leading space, so one
        // exception lists them all. With root and contentView both null, the message ends in "
        // transportName encodedPayload".
        String missing = "";
        if ((String) this.root == null) {
            missing = " transportName";
        }
        if ((transport.EncodedPayload) this.contentView == null) {
            missing += " encodedPayload";
        }
        if ((Long) this.detailView == null) {
            missing = androidx.compose.material.b_2.m(missing, " eventMillis");
        }
        if ((Long) this.footerView == null) {
            missing = androidx.compose.material.b_2.m(missing, " uptimeMillis");
        }
        if ((HashMap) this.autoMetadata == null) {
            missing = androidx.compose.material.b_2.m(missing, " autoMetadata");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // extraView is the only slot build lets stay null, and it is passed second, between the
        // transport name and the payload.
        return new transport.EventRecord((String) this.root, (Integer) this.extraView, (transport.EncodedPayload) this.contentView,
                (Long) this.detailView, (Long) this.footerView, (HashMap<String, String>) this.autoMetadata);
    }

}
