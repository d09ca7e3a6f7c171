/*
 * Two bitmap config choices; Companion is another reference to PREFER_ARGB_8888.
 */
package unnamed;

public enum BitmapConfigPreference {
   PREFER_ARGB_8888,
   PREFER_RGB_565;

   public static final BitmapConfigPreference Companion = BitmapConfigPreference.PREFER_ARGB_8888;
}
