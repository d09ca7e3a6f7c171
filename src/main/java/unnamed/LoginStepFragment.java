/*
 * Builds a leanback guided step where the user enters a server address, username and password,
 * plus an include-VOD checkbox, to form a playlist URL for the next step. onCreateActions adds the
 * three editable fields and the pre-checked VOD option, and onCreateButtonActions adds the connect
 * and continue buttons. onActionSelected re-reads the trimmed field texts and sets the connect
 * action's checked state to whether all three are non-empty. getContinueFragment reads them again,
 * builds the URL through PlaylistRepository and hands it to the next fragment.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;

import ar.zalvilin.core.util.CommonUtilsKt;
import ar.zalvilin.tv.R;

import java.util.HashMap;
import java.util.List;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import kotlin.text.StringsKt;

/**
 * This step is for entering playlist credentials in username-password-server format (see {@link PlaylistRepository#buildPlaylistUrl})
 */
public final class LoginStepFragment extends GuidedActionFragment {

  /**
   * Emptied by setupActions when the view is destroyed; while it is null the clearing is skipped.
   */
  public HashMap viewCache;

  /**
   * The Guidance constructor takes title, description, breadcrumb and then icon, in that order.
   */
  @Override
  public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {

    String title = getString(R.string.none_server_h);
    String breadcrumb = getString(2131755570);
    String description = getString(R.string.none_server_b);

    // requireContext throws IllegalStateException if the fragment is not attached when guidance is
    // created.
    Drawable logo = AppCompatResources.getDrawable(requireContext(), 2131165372);
    return new GuidanceStylist.Guidance(title, description, breadcrumb, logo);
  }

  @Override
public void onCreateButtonActions(List<GuidedAction> actions, Bundle savedInstanceState) {
  // Connect uses the id that onActionSelected passes to setButtonChecked, so its checked state
  // tracks whether all three fields are filled.
  GuidedAction.Builder connectBuilder = new GuidedAction.Builder(getContext());
  connectBuilder.id(ACTION_ID_ENABLE_CONNECT_BUTTON_CHECK_BOX);
  connectBuilder.title(R.string.none_server_o);
  connectBuilder.hasNext(true);
  actions.add(connectBuilder.build());

  GuidedAction.Builder continueBuilder = new GuidedAction.Builder(getContext());
  continueBuilder.id(ACTION_ID_CONTINUE);
  continueBuilder.title(R.string.none_router);
  actions.add(continueBuilder.build());
 }

 @Override
 public void onGuidedActionClicked(GuidedAction action) {
  // Paste actions fill the matching field with the clipboard text.
  if (action.getId() == ACTION_ID_PASTE_SERVER_ADDRESS) {
   // A null clipboard text leaves the field unchanged, because updateActionDescription returns
   // early on null.
   updateActionDescription(ACTION_ID_SERVER_ADDRESS, CommonUtilsKt.getClipboardText());
  } else if (action.getId() == ACTION_ID_PASTE_USER_NAME) {
   updateActionDescription(ACTION_ID_USERNAME, CommonUtilsKt.getClipboardText());
  } else if (action.getId() == ACTION_ID_PASTE_PASSWORD) {
   updateActionDescription(ACTION_ID_PASSWORD, CommonUtilsKt.getClipboardText());
  } else {
   // Connect clears the activity's ViewModelStore, as the first step's Continue does, so the
   // status step loads this login afresh and not the result of an earlier try.
   if (action.getId() == ACTION_ID_ENABLE_CONNECT_BUTTON_CHECK_BOX) {
    requireActivity().getViewModelStore().clear();
   }
   super.onGuidedActionClicked(action);
  }
 }

 @Override
 public void onActionSelected(final long actionId) {
  // actionId is ignored; every selection recomputes the state from all three descriptions. The
  // server address is trimmed and then passed through removeDotWithSpace, while username and
  // password are only trimmed.
  final GuidedAction serverAddressAction = findActionById(ACTION_ID_SERVER_ADDRESS);
  final CharSequence serverAddress = serverAddressAction.getDescription() != null
      ? CommonUtilsKt.removeDotWithSpace(
          StringsKt.trim(serverAddressAction.getDescription().toString()).toString()) : null;

  final GuidedAction usernameAction = findActionById(ACTION_ID_USERNAME);
  final CharSequence username =
      usernameAction.getDescription() != null ? StringsKt.trim(usernameAction.getDescription().toString())
          .toString() : null;

  final GuidedAction passwordAction = findActionById(ACTION_ID_PASSWORD);
  final CharSequence password =
      passwordAction.getDescription() != null ? StringsKt.trim(passwordAction.getDescription().toString())
          .toString() : null;

  // Example: a username of "  " trims to an empty string, so the state is false even when server
  // and password hold text.
  final boolean confirmEnabledState = !((serverAddress == null || serverAddress.length() == 0)
      || (username == null || username.length() == 0)
      || (password == null || password.length() == 0));

  setButtonChecked(ACTION_ID_ENABLE_CONNECT_BUTTON_CHECK_BOX, confirmEnabledState);
 }

 @Override
 public GuidedStepSupportFragment getContinueFragment() {
  // Reads the same three values as onActionSelected; a field whose description is still null
  // throws NullPointerException in the checks below.
  final GuidedAction serverAddressAction = findActionById(ACTION_ID_SERVER_ADDRESS);
  final String serverAddress = serverAddressAction.getDescription() != null
      ? CommonUtilsKt.removeDotWithSpace(
          StringsKt.trim(serverAddressAction.getDescription().toString()).toString()) : null;

  final GuidedAction usernameAction = findActionById(ACTION_ID_USERNAME);
  final String username =
      usernameAction.getDescription() != null ? StringsKt.trim(usernameAction.getDescription().toString())
          .toString() : null;

  final GuidedAction passwordAction = findActionById(ACTION_ID_PASSWORD);
  final String password =
      passwordAction.getDescription() != null ? StringsKt.trim(passwordAction.getDescription().toString())
          .toString() : null;

  if (serverAddress == null) {
   throw new NullPointerException();
  }
  if (username == null) {
   throw new NullPointerException();
  }
  if (password == null) {
   throw new NullPointerException();
  }
  final String playlistUrl =
      PlaylistRepository.INSTANCE.buildPlaylistUrl(serverAddress, username, password, "");
  final boolean includeVod =
      findActionById(ACTION_ID_INCLUDE_VOD).isChecked();

  // includeVod comes from the checkbox, which starts checked; the trailing true is passed to
  // createContinueFragment unchanged.
  return DrawableResolver.createContinueFragment(playlistUrl, includeVod, true);
 }

 @Override
 public void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
  GuidedAction.Builder serverAddressBuilder = new GuidedAction.Builder(getContext());
  serverAddressBuilder.id(ACTION_ID_SERVER_ADDRESS);
  serverAddressBuilder.title(R.string.none_server);
  serverAddressBuilder.descriptionEditable(true);
  actions.add(serverAddressBuilder.build());

  GuidedAction.Builder usernameBuilder = new GuidedAction.Builder(getContext());
  usernameBuilder.id(ACTION_ID_USERNAME);
  usernameBuilder.title(R.string.none_user);
  usernameBuilder.descriptionEditable(true);
  actions.add(usernameBuilder.build());

  GuidedAction.Builder passwordBuilder = new GuidedAction.Builder(getContext());
  passwordBuilder.id(ACTION_ID_PASSWORD);
  passwordBuilder.title(R.string.none_password);
  passwordBuilder.descriptionEditable(true);
  // The visible-password variation shows the characters as typed instead of masking them.
  passwordBuilder.descriptionEditInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
  actions.add(passwordBuilder.build());

  GuidedAction.Builder includeVodBuilder = new GuidedAction.Builder(getContext());
  includeVodBuilder.id(ACTION_ID_INCLUDE_VOD);
  includeVodBuilder.title(R.string.none_yt);
  // A check set id of -1 is GuidedAction's checkbox id, so this action toggles on its own rather
  // than acting as a radio button in a group.
  includeVodBuilder.checkSetId(CHECK_SET_ID);
  // Mark as checked; an editable action cannot be checked.
  // This builder never calls editable, so checked passes. Adding editable(true) above would make
  // it throw.
  includeVodBuilder.checked(true);
  actions.add(includeVodBuilder.build());
 }

 /**
  * Finds the action's position in the list, sets its description and notifies the list so that row
  * redraws. findActionPositionById returns -1 for an unknown id, which makes get throw
  * IndexOutOfBoundsException.
  */
 public final void updateActionDescription(long actionId, String text) {
  if (text == null) {
   return;
  }
  int pos = findActionPositionById(actionId);
  GuidedAction action = (GuidedAction) getActions().get(pos);
  action.setDescription(text);
  notifyActionChanged(pos);
 }

 /**
  * The field ids 100 to 102, paste ids 103 to 105 and VOD id 106 are matched through getId in the
  * handlers above; the button ids 2 and 3 lie in a separate range.
  */
 private final static long ACTION_ID_SERVER_ADDRESS = 100;
 private final static long ACTION_ID_USERNAME = 101;
 private final static long ACTION_ID_PASSWORD = 102;

 private final static long ACTION_ID_PASTE_SERVER_ADDRESS = 103;
 private final static long ACTION_ID_PASTE_USER_NAME = 104;
 private final static long ACTION_ID_PASTE_PASSWORD = 105;

 private final static long ACTION_ID_INCLUDE_VOD = 106;

 private final static long ACTION_ID_CONTINUE = 3;
 private final static long ACTION_ID_ENABLE_CONNECT_BUTTON_CHECK_BOX = 2;

 private final static int CHECK_SET_ID = -1;

/**
 * The view cache is cleared only after the superclass has torn the view down, so no cached entry
 * outlives it.
 */
@Override
public void onDestroyView() {
  super.onDestroyView();
  setupActions();
 }

public void setupActions() {
  HashMap hashMap = this.viewCache;
  if (hashMap != null) {
   hashMap.clear();
  }
 }
}
