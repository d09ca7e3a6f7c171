/*
 * Doubles its input, but never returns less than 8: 3 gives 8 and 6 gives 12.
 */
package unnamed;

public final class SizeCalculator
{
	public static int calculateSize(int paramInt)
	{
		if (paramInt <= 4) {
			return 2 * 4;
		}
		return paramInt * 2;
	}
}
