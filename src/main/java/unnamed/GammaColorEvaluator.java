package unnamed;

import android.animation.TypeEvaluator;

/**
 * Blends two ARGB colors for property animations. Alpha is mixed linearly. Red, green and blue are
 * each raised to the power 2.2, mixed, then raised back by 1/2.2, so midpoints come out brighter
 * than a plain byte-wise mix.
 */
public class GammaColorEvaluator implements TypeEvaluator<Integer> {
	public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();
	public static GammaColorEvaluator getInstance() {
		return INSTANCE;
	}
	@Override
	public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
		// The 0xFF mask is needed because >> sign-extends, so an alpha of 128 or more would
		// otherwise leave high bits set.
		float startAlpha = (startValue >> 24 & 0x000000FF) / (float) 255;
		//linearization
		float startRed   = (float) Math.pow((startValue >> 16 & 0x000000FF) / (float) 255, 2.2);
		float startGreen = (float) Math.pow((startValue >> 8  & 0x000000FF) / (float) 255, 2.2);
		float startBlue  = (float) Math.pow((startValue       & 0x000000FF) / (float) 255, 2.2);

		float endAlpha   = (endValue >> 24 & 0x000000FF) / (float) 255;
		float endRed     = (float) Math.pow((endValue >> 16 & 0x000000FF) / (float) 255, 2.2);
		float endGreen   = (float) Math.pow((endValue >> 8  & 0x000000FF) / (float) 255, 2.2);
		float endBlue    = (float) Math.pow((endValue       & 0x000000FF) / (float) 255, 2.2);

		float alpha = startAlpha + fraction * (endAlpha - startAlpha);
		// Example: black to white at 0.5 gives a linear 0.5, and 0.5^(1/2.2) ≈ 0.73, times 255 ≈
		// 186. The result is 0xFFBABABA rather than about 0xFF808080.
		float red   = (float) Math.pow(startRed + fraction * (endRed - startRed),    1 / 2.2) * 255;
		float green = (float) Math.pow(startGreen + fraction * (endGreen - startGreen), 1 / 2.2) * 255;
		float blue  = (float) Math.pow(startBlue + fraction * (endBlue - startBlue),  1 / 2.2) * 255;

		int pix = Math.round(alpha * 255) << 24;
		pix    |= Math.round(red  ) << 16;
		pix    |= Math.round(green) << 8;
		pix    |= Math.round(blue);

		return pix;
	}
}
