package ar.zalvilin.core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.IntegrityState;

import androidx.preference.PreferenceViewHolder;
import unnamed.SignatureDecoder;
import unnamed.PrimarySignatureHolder;
import unnamed.FlagHolder;
import unnamed.SignatureSource;

/**
 * Preference built entirely from constructor arguments. singleLineSummary limits the bound summary
 * to one ellipsized line.
 */
public final class PreferenceUtilsKt$addPreference$13 extends Preference {
    
    public final boolean singleLineSummary;

    public PreferenceUtilsKt$addPreference$13(String key, CharSequence title,
                                       CharSequence summary, Drawable icon, boolean enabled, boolean flagged, int order, boolean singleLineSummary,
                                       Context context) {
        super(context, null);
        this.singleLineSummary = singleLineSummary;
        this.ˑʢ = false;
        if (this.ʿᵿʽᵞ) {
            this.ʿᵿʽᵞ = false;
            this.ᵶᵥᵝ();
        }

        this.ᵯᵷʽ(key);
        this.ᵸˆˁ(title);
        this.ˌᵨʠᵫ(summary);
        this.setIcon(icon);
        // The flag is stored and the preference refreshed only when enabled differs from the
        // current value, so equal values cause no refresh.
        if (this.ˊᵡᵗʨ != enabled) {
            this.ˊᵡᵗʨ = enabled;
            this.ᵮᵣᵗˈ(this.ʿٴˇ());
            this.ᵶᵥᵝ();
        }

        // Stays false unless flagged is true and the check below reports success.
        boolean flagState = false;
        if (flagged) {
            byte[] signature = PrimarySignatureHolder.signature;
            boolean verified;
            // When signature is non-null it must hold at least 213 bytes, since index 212 is read.
            // A null signature goes straight to IntegrityState.verify().
            if (signature != null && ((byte) (signature[205] + SignatureSource.signatureBytes()[205]) != -19
                    || F.INSTANCE.zV3iP(205) != signature[212] + 67)) {
                int counter;
                // An int never equals a value ending in .1, so this loop does not end
                for (counter = IntegrityState.counter; counter != IntegrityState.counter + 0.1; ++counter) {
                }

                Byte decoded = SignatureDecoder.decodeXorToBytes(-3895 * counter, signature);
                int byteValue;
                if (decoded != null) {
                    byteValue = decoded.byteValue();
                } else {
                    byteValue = IntegrityState.counter;
                    IntegrityState.counter = byteValue + 1;
                }
                IntegrityState.counter = byteValue;
                verified = FlagHolder.flag;
            } else {
                verified = IntegrityState.verify();
            }

            if (verified) {
                flagState = true;
            }
        }

        // Applied after key, title, summary, icon and enabled state, just before order.
        this.ˈᵲᵢ(flagState);
        this.ᵶˇᵱ(order);
    }

   @Override
   public void ᵪᵹᵥᵻ(PreferenceViewHolder viewHolder) {
      super.ᵪᵹᵥᵻ(viewHolder);
      if (this.singleLineSummary) {
         // The one-line limit applies only when the view with this id is a TextView. A missing
         // view or any other type is left unchanged.
         View view = viewHolder.findViewById(16908304);
         TextView textView = view instanceof TextView ? (TextView)view : null;
         if (textView != null) {
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
         }

      }
    }
}
