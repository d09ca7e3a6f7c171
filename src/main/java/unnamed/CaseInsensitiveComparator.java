/*
 * Sorts Playlist objects by their name field with case ignored; the shared INSTANCE can be reused
 * because the comparator holds no state.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares playlists by name, ignoring case.
 */
public final class CaseInsensitiveComparator<T> implements Comparator
{

	public static final CaseInsensitiveComparator INSTANCE = new CaseInsensitiveComparator<>();

	@Override
	public int compare(Object first, Object second)
	{
		Playlist left = (Playlist)first;
		Playlist right = (Playlist)second;
		// Passing true makes the comparison ignore case, so "abc" against "ABD" is negative and
		// "Abc" against "aBC" is 0.
		return kotlin.text.StringsKt.compareTo(left.name, right.name, true);
	}

	public CaseInsensitiveComparator()
	{
	}
}
