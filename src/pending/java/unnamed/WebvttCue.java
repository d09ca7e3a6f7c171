/*
 * Carries a subtitle cue with start and end times on top of SubtitleCue's text and layout fields.
 * WebvttCueBuilder gathers the fields through public members and chainable setters, and uses
 * Integer.MIN_VALUE and Float.MIN_VALUE as markers for unset values. reset returns every field to
 * its marker, to null or to 0. build derives an integer text alignment from the layout alignment
 * when a position was set without one, then creates a WebvttCue. Values stay in the builder after
 * build, including a derived alignment, until reset is called.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import com.google.android.exoplayer2.util.Log;

/**
 * A representation of a WebVTT cue.
 */
public final class WebvttCue extends SubtitleCue {

    /**
     * Start of the cue's display window, copied unchanged from the builder.
     */
    public final long startTimeUs;

   
    public final long endTimeUs;

    public WebvttCue(long startTimeUs, long endTimeUs, CharSequence text,
                     Layout.Alignment textAlignment,
                     float line,
                     int lineType,
                     int lineAnchor,
                     float position,
                     int positionAnchor,
                     float size) {
        super(text, textAlignment, line, lineType, lineAnchor, position, positionAnchor, size);
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    public static class WebvttCueBuilder {
        public SpannableStringBuilder text;
        public long startTimeUs;
        public long endTimeUs;
        public Layout.Alignment alignment;
        public float line;
        public int lineAnchor;
        public int lineType;
        public float position;
        public int textAlignment;
        public float size;

        public WebvttCueBuilder() {
            reset();
        }

        public void reset() {
            startTimeUs = 0;
            endTimeUs = 0;
            text = null;
            alignment = null;
            // Float.MIN_VALUE is the smallest positive float, not a negative number, and it marks
            // a value as unset only by exact equality.
            line = Float.MIN_VALUE;
            lineAnchor = Integer.MIN_VALUE;
            lineType = Integer.MIN_VALUE;
            position = Float.MIN_VALUE;
            textAlignment = Integer.MIN_VALUE;
            size = Float.MIN_VALUE;
        }

        /**
         * Sets the alignment within the cue's enclosing box.
         */
        public WebvttCueBuilder setTextAlignment(int textAlignment) {
            this.textAlignment = textAlignment;
            return this;
        }

        /**
         * Sets the anchor of the cue box and the cue's line position.
         */
        public WebvttCueBuilder setLineAnchor(int lineAnchor) {
            this.lineAnchor = lineAnchor;
            return this;
        }

        /**
         * Sets the line position.
         */
        public WebvttCueBuilder setLine(float line) {
            this.line = line;
            return this;
        }

        /**
         * Sets the line type.
         */
        public WebvttCueBuilder setLineType(int lineType) {
            this.lineType = lineType;
            return this;
        }

        /**
         * Build and return the cue.
         */
        public WebvttCue build() {
            // Alignment specified in the cue settings always takes priority.
            if (position != Float.MIN_VALUE && textAlignment == Integer.MIN_VALUE) {
                // This is reached when a position was set but no text alignment was; without a
                // layout alignment, the text alignment stays unset.
                if (alignment == null) {
                    textAlignment = Integer.MIN_VALUE;
                } else {
                    // Derive the alignment value from the text layout alignment.
                    switch (alignment) {
                        // Example: position 0.5, alignment ALIGN_CENTER and no text alignment give
                        // textAlignment 1, which stays in the builder until reset is called.
                        case ALIGN_CENTER:
                            textAlignment = 1;
                            break;
                        case ALIGN_OPPOSITE:
                            textAlignment = 2;
                            break;
                        case ALIGN_NORMAL:
                            textAlignment = 0;
                            break;
                        // Any other layout alignment logs a warning and falls back to 0, the same
                        // value as ALIGN_NORMAL.
                        default:
                            Log.w("WebvttCueBuilder", "Unrecognized alignment: " + alignment);
                            textAlignment = 0;
                            break;
                    }
                }
            }

            // text is passed as held, so it is null if it was never set.
            return new WebvttCue(
                    startTimeUs,
                    endTimeUs,
                    text,
                    /* textAlignment= */ alignment,
                    /* line= */ line,
                    /* lineType= */ lineType,
                    lineAnchor,
                    position,
                    textAlignment,
                    /* size= */ size);
        }
    }

}
