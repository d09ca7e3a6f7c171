/*
 * Mutable record of a named entry: name is fixed at construction, while the other five public
 * fields stay writable, and the constructor does no validation.
 */
package unnamed;

public final class ThemeEntry {
	public final String name;
	public int count;
	public boolean enabled;
	public String hint;
	public int left;
	public int right;

	public ThemeEntry(String name, int count, boolean enabled, String hint, int left, int right) {
		this.name = name;
		this.count = count;
		this.enabled = enabled;
		this.hint = hint;
		this.left = left;
		this.right = right;
	}
}
