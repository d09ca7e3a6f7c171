/*
 * Compares SettingAction items for list diffing: two items are the same when both are null or
 * their keys match, and have the same contents when every listed field matches. The callback holds
 * no state, so the one INSTANCE can be shared.
 */
package unnamed;

import android.text.TextUtils;

public class SettingDiffCallback extends BaseDiffCallback {
    public static final SettingDiffCallback INSTANCE = new SettingDiffCallback();

    @Override
    public boolean areItemsTheSame(Object obj1, Object obj2) {
        // Both arguments must be SettingAction or null; any other type throws ClassCastException.
        ActionKey key1 = (SettingAction) obj1;
        ActionKey key2 = (SettingAction) obj2;
        return key1 == null ? key2 == null : key2 != null && key1.key == key2.key;
    }

    @Override
    public boolean areContentsTheSame(Object obj1, Object obj2) {
        SettingAction action1 = (SettingAction) obj1;
        SettingAction action2 = (SettingAction) obj2;
        // Text fields go through TextUtils.equals, which counts two nulls as equal; all other
        // fields are compared with ==.
        return action1 == null ? action2 == null : action2 != null
                && action1.checkSetId == action2.checkSetId && action1.id == action2.id
                && TextUtils.equals(action1.title, action2.title)
                && TextUtils.equals(action1.description, action2.description)
                && action1.icon == action2.icon
                && TextUtils.equals(action1.editTitle, action2.editTitle)
                && TextUtils.equals(action1.editDescription, action2.editDescription)
                && action1.editable == action2.editable
                && action1.hasNext == action2.hasNext;
    }
}
