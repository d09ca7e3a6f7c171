/*
 * An expand-button preference, placed by order 999 after lower-ordered preferences, whose summary
 * lists the titles of the preferences it stands for. The constructor walks similarPreferences in
 * order and leaves out the titles of preferences nested under a titled group it has already seen,
 * so children do not repeat their group's title.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import java.util.ArrayList;
import java.util.List;
import androidx.preference.PreferenceViewHolder;

public final class ExpandButtonPreference extends Preference {

    public long stableId;

    public ExpandButtonPreference(Context context, List<Preference> similarPreferences, long key) {
        super(context);
        setLayoutResource(LayoutIds.expand_button);
        setIcon(DrawableIds.ic_arrow_down_24dp);
        setTitle(StringIds.expand_button_title);
        setOrder(999);

        List<PreferenceGroup> parentGroups = new ArrayList<>();
        // This is used in the expand button summary to list the names of hidden preferences.
        CharSequence s = null;
        for (Preference preference : similarPreferences) {
            CharSequence title = preference.getTitle();
            boolean isExpandable = preference instanceof PreferenceGroup;
            if (isExpandable && !TextUtils.isEmpty(title)) {
                parentGroups.add((PreferenceGroup) preference);
            }
            // Example: a plain A, then a titled group B, then B's children C and D give a summary
            // of A combined with B through summary_collapsed_preference_list. C and D are skipped
            // because their parent B is tracked, and a child that is itself a group is tracked as
            // well.
            if (parentGroups.contains(preference.getParent())) {
                if (isExpandable) {
                    parentGroups.add((PreferenceGroup) preference);
                }
            } else {
                if (!TextUtils.isEmpty(title)) {
                    if (s == null) {
                        s = title;
                    } else {
                        s = getContext().getString(StringIds.summary_collapsed_preference_list, s, title);
                    }
                }
            }
        }
        setSummary(s);
        // For example, key 5 gives id 1000005, which getId returns.
        stableId = key + 1_000_000;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // No divider is drawn above the button.
        holder.dividerAllowedAbove = false;
    }

    @Override
    public long getId() {
        return stableId;
    }
}
