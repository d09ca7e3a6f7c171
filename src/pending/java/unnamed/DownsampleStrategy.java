package unnamed;

import com.bumptech.glide.load.Option;

/**
 * A number of common strategies for downsampling an image size to fit within
 * a requested size.
 */
public abstract class DownsampleStrategy {

 /**
  * Downsampling option that scales the image so that it fits within the requested dimensions,
  * keeping its aspect ratio.
  */
 public static final DownsampleStrategy fitCenter = new FitCenter();

 /**
  * Downsampling option that scales the image so that both dimensions of the
  * returned image are greater than or equal to the requested dimensions.
  */
 public static final DownsampleStrategy centerOutside = new CenterOutside();

 /**
  * Downsampling option that behaves like {@link #fitCenter} but never scales the image up.
  */
 public static final DownsampleStrategy centerInside = new CenterInside();

 /**
  * Downsampling option that disables all downsampling (the scale factor is always 1).
  */
 public static final DownsampleStrategy none = new NoneStrategy();

 /**
  * Default downsample strategy, uses {@link #centerOutside}.
  */
 public static final DownsampleStrategy defaultStrategy =centerOutside;

 /**
  * Stored under this key; a load that sets nothing gets defaultStrategy, which is centerOutside.
  */
 public static final Option<DownsampleStrategy> option =
     Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", defaultStrategy);

 /**
  * Returns a {@link SampleSizeRounding} constant telling how the sample size is rounded.
  *
  * @param sourceWidth  The width of the image before any modifications.
  * @param sourceHeight The height of the image before any modifications.
  */
 public abstract SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight,
     int requestedWidth, int requestedHeight);

 /**
  * Returns the factor by which the current image size is scaled.
  *
  * @param sourceWidth The width of the image before any modifications.
  * @param sourceHeight The height of the image before any modifications.
  * @param requestedWidth The width requested for the image.
  * @param requestedHeight The height requested for the image.
  */
 public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
     int requestedHeight);

 /**
  * How the sample size is rounded.
  */
 public enum SampleSizeRounding {
  MEMORY,
  QUALITY
 }

 /**
  * Every strategy here returns QUALITY rounding, so they differ only in the scale factor.
  */
 public static class FitCenter extends DownsampleStrategy {
  @Override
  public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight,
      int requestedWidth,
      int requestedHeight) {
   return SampleSizeRounding.QUALITY;
  }

  @Override
  public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
      int requestedHeight) {
   // The smaller ratio makes both sides fit. Example: source 400x200, requested 100x100 gives
   // min(0.25, 0.5) = 0.25, so the result is 100x50. A zero source side makes the float division
   // Infinity or NaN.
   return Math.min(
       (float) requestedWidth / sourceWidth,
       (float) requestedHeight / sourceHeight
   );
  }
 }

 public static class CenterOutside extends DownsampleStrategy {
  @Override
  public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight,
      int requestedWidth,
      int requestedHeight) {
   return SampleSizeRounding.QUALITY;
  }

  @Override
  public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
      int requestedHeight) {
   // The larger ratio makes both sides cover the request. The same 400x200 into 100x100 gives
   // max(0.25, 0.5) = 0.5, so the result is 200x100.
   return Math.max(
       (float) requestedWidth / sourceWidth,
       (float) requestedHeight / sourceHeight
   );
  }
 }

 public static class CenterInside extends DownsampleStrategy {
  @Override
  public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight,
      int requestedWidth,
      int requestedHeight) {
   return SampleSizeRounding.QUALITY;
  }

  @Override
  public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
      int requestedHeight) {
   // The cap at 1 stops upscaling. Example: source 50x50, requested 100x100 gives fitCenter 2.0,
   // which is capped to 1.
   return Math.min(1f, fitCenter.getScaleFactor(sourceWidth, sourceHeight, requestedWidth,
       requestedHeight));
  }
 }

 public static class NoneStrategy extends DownsampleStrategy {
  @Override
  public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight,
      int requestedWidth,
      int requestedHeight) {
   return SampleSizeRounding.QUALITY;
  }

  @Override
  public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
      int requestedHeight) {
   return 1f;
  }
 }
}
