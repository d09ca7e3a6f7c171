/*
 * Three scroll states, no scrolling, regular and fast, with ordinals 0, 1 and 2 in that order.
 */
package unnamed;

public enum ScrollMode
{
	NO_SCROLLING,
	REGULAR_SCROLLING,
	FAST_SCROLLING;
	
	private ScrollMode() {}
}
