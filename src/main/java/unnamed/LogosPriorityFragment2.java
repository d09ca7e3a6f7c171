/*
 * Shows a preference screen for picking the logo priority of one playlist, whose id arrives in
 * Args. onCreatePreferences builds four keyed rows; onViewCreated observes the view model's
 * LiveData and each emitted Playlist goes to updatePreferences, which marks the row matching its
 * logosPriority or leaves the screen when the playlist is null. A click on a row stores that
 * priority through the view model and pops the parent's child back stack. Args and the view model
 * sit in Lazy holders built from initializer functions; the view model initializer also runs
 * checks that write shared static AppConfig fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class LogosPriorityFragment2 extends BasePreferenceFragment {
   /**
    * Kotlin property metadata for the two delegated properties, index 0 for args and index 1 for
    * viewModel, filled once in the static block below.
    */
   public static final KProperty[] $$delegatedProperties;
   /**
    * Only cleared in this class; it stays null until something assigns it, which the null check in
    * onDestroyView allows.
    */
   public HashMap viewCache;
   /**
    * Holds the navigation arguments; its initializer reads them through CommonUtilsKt.getArgs when
    * getValue is first called.
    */
   public final Lazy args$delegate;
   /**
    * Holds the PriorityViewModel; its initializer, defined in the constructor, picks how the model
    * is obtained.
    */
   public final Lazy viewModel$delegate;

   static {
      KProperty[] properties = new KProperty[2];
      PropertyReference1Impl argsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LogosPriorityFragment2.class), "args",
            "getArgs()Lar/zalvilin/tv/ui/settings/playlists/LogosPriorityFragment$Args;");
      Reflection.property1(argsProperty);
      properties[0] = argsProperty;
      PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LogosPriorityFragment2.class), "viewModel",
            "getViewModel()Lar/zalvilin/tv/ui/settings/playlists/LogosPriorityViewModel;");
      Reflection.property1(viewModelProperty);
      properties[1] = viewModelProperty;
      $$delegatedProperties = properties;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing keeps the same map, so it can be refilled if the view is created again.
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The observer is tied to the view lifecycle, so LiveData stops calling it once the view is
      // destroyed and a recreated view registers a fresh one.
      LiveData liveData = ((PriorityViewModel)this.viewModel$delegate.getValue()).getLiveData();
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      // Bound reference to updatePreferences with this fragment as receiver; invoke casts each
      // emitted value to Playlist (a null value passes the cast) and returns Unit.
      final class UpdatePreferencesFunction extends FunctionReference implements Function1 {
         public UpdatePreferencesFunction(LogosPriorityFragment2 fragment) {
            super(1, fragment);
         }

         @Override
         public Object invoke(Object value) {
            LogosPriorityFragment2.access$updatePreferences((LogosPriorityFragment2)this.receiver, (Playlist)value);
            return Unit.INSTANCE;
         }

         @Override
         public final String getName() {
            return "updatePreferences";
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(LogosPriorityFragment2.class);
         }

         @Override
         public final String getSignature() {
            return "updatePreferences(Lar/zalvilin/core/data/room/entities/Playlist;)V";
         }
      }
      UpdatePreferencesFunction updateFunction = new UpdatePreferencesFunction(this);
      // ConsumerAdapter2 is the observer handed to LiveData and wraps updateFunction.
      liveData.observe(viewLifecycleOwner, new ConsumerAdapter2(updateFunction));
   }

   @Override
   public boolean onPreferenceTreeClick(Preference pref) {
      // A click the base class already handled ends here, before any key is looked at.
      if(super.onPreferenceTreeClick(pref)) {
         return true;
      } else {
         String key = pref.getKey();
         if(key != null) {
            LogoPriority priority = null;
            // Maps each of the four row keys created in onCreatePreferences to a LogoPriority; any
            // other key leaves priority null.
            switch(key) {
            case "priorityDefault":
               priority = LogoPriority.DEFAULT;
               break;
            case "priorityFolder":
               priority = LogoPriority.FOLDER;
               break;
            case "priorityTvGuide":
               priority = LogoPriority.TV_GUIDE;
               break;
            case "priorityPlaylist":
               priority = LogoPriority.PLAYLIST;
               break;
            default:
               break;
            }

            // Example: a click on priorityFolder calls setLogosPriority(playlistId, FOLDER), pops
            // this screen off the parent's child back stack and returns true. With no parent
            // fragment the priority is still stored but nothing is popped.
            if(priority != null) {
               ((PriorityViewModel)this.viewModel$delegate.getValue()).setLogosPriority(((Args)this.args$delegate.getValue()).playlistId, priority);
               Fragment parentFragment = getParentFragment();
               if(parentFragment != null) {
                  FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
                  if(fragmentManager != null) {
                     CommonUtilsKt.popBackStackImmediateSafe(fragmentManager);
                  }
               }

               return true;
            }
         }

         // Reached for a null key or a key with no case above, so a new row needs a matching case
         // or clicking it throws.
         throw new IllegalStateException("Unhandled preference, key: " + pref);
      }
   }

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      // The screen is built in code; it is created, titled from a string resource and installed
      // before the rows are added.
      PreferenceScreen screen = this.getPreferenceManager().createPreferenceScreen(this.getContext());
      screen.setTitle((CharSequence)this.getString(2131755459));
      this.setPreferenceScreen(screen);
      String title = this.getString(2131755184);
      // Only the default row gets a summary here: the global priority that it stands for. The
      // rows receive their icons in updatePreferences.
      MediaSessionCompat.֏(this, "priorityDefault", title, DrawableResolver.getLogosPriorityText(this), null, false, false, 0, 120);
      title = this.getString(2131755462);
      // The keys passed here must match those in onPreferenceTreeClick and in the keys array of
      // updatePreferences, or clicks throw and icons are not set.
      MediaSessionCompat.֏(this, "priorityPlaylist", title, null, null, false, false, 0, 124);
      title = this.getString(2131755460);
      MediaSessionCompat.֏(this, "priorityFolder", title, null, null, false, false, 0, 124);
      title = this.getString(2131755463);
      MediaSessionCompat.֏(this, "priorityTvGuide", title, null, null, false, false, 0, 124);
      MediaSessionCompat.֏(this, false);
   }

   public final void updatePreferences(Playlist playlist) {
      // A null playlist closes the screen through the parent's child back stack; no row is
      // updated.
      if(playlist == null) {
         Fragment parentFragment = getParentFragment();
         if(parentFragment != null) {
            FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
            if(fragmentManager != null) {
               CommonUtilsKt.popBackStackImmediateSafe(fragmentManager);
            }
         }

      } else {
         MediaSessionCompat.֏(this, true);
         // icon goes on every row that does not match the playlist's priority, checkedIcon on the
         // one that does.
         Drawable icon = DrawableResolver.resolve(this, false, 1);
         Drawable checkedIcon = DrawableResolver.resolveAlt(this);
         // keys and priorities are parallel arrays: index i pairs a row key with its LogoPriority,
         // so both must keep the same order and length, since the loop is bounded by keys.length.
         String[] keys = new String[]{"priorityDefault", "priorityPlaylist", "priorityFolder", "priorityTvGuide"};
         LogoPriority[] priorities = new LogoPriority[]{LogoPriority.DEFAULT, LogoPriority.PLAYLIST, LogoPriority.FOLDER, LogoPriority.TV_GUIDE};

         for(int i = 0; i < keys.length; ++i) {
            String key = keys[i];
            Preference preference;
            // Example: with logosPriority PLAYLIST, index 1 gets checkedIcon and is scrolled to,
            // while indices 0, 2 and 3 get icon; if no entry matches, every row gets icon and
            // nothing scrolls.
            if(playlist.logosPriority == priorities[i]) {
               preference = this.findPreference((CharSequence)key);
               // findPreference returns null for a key with no row, and that row is then skipped.
               if(preference != null) {
                  preference.setIcon(checkedIcon);
               }

               this.scrollToPreference(key);
            } else {
               preference = this.findPreference((CharSequence)key);
               if(preference != null) {
                  preference.setIcon(icon);
               }
            }
         }

      }
   }

   public LogosPriorityFragment2() {
      this.args$delegate = ByteUtils.createParams(new Function0() {
         @Override
         public Object invoke() {
            return (Args)CommonUtilsKt.getArgs(LogosPriorityFragment2.this);
         }
      });
      this.viewModel$delegate = ByteUtils.createParams(new Function0() {
         @Override
         public Object invoke() {
            // The checks below write only static AppConfig fields; their outcome reaches this
            // method only through blockValid, which picks the provider.
            Fragment fragment = LogosPriorityFragment2.this;
            // Integrity check of blockA; a mismatch clears flagA and overwrites unitShort
            if(AppConfig.blockA != null) {
               if(AppConfig.blockA[184] != 50
                     || ((Number)F1FunctionRef.INSTANCE.invoke(Integer.valueOf(184))).intValue() != (AppConfig.blockA[187] & 0xff) + 32) {
                  AppConfig.flagA = false;
                  int unitShort = AppConfig.unitShort;
                  AppConfig.unitShort = unitShort / (unitShort - 8);
                  AppConfig.unitShort = AppConfig.blockA[9200];
               }
            }

            // Integrity check of blockJ; a mismatch clears flagB and overwrites unitLong
            if(AppConfig.blockJ != null) {
               if(AppConfig.blockJ[364] != 123) {
                  AppConfig.flagB = false;
                  int unitLong = AppConfig.unitLong;
                  AppConfig.unitLong = unitLong / (unitLong - 12);
                  AppConfig.unitLong = AppConfig.blockJ[44772];
               }
            }

            // Checks the app strings and the invoked method name; a mismatch wipes both blocks
            if(AppConfig.allowedNames != null) {
               boolean namesValid = false;
               // namesValid becomes true only when all three hold: the index of appTitle in
               // appSummary equals unitLong minus unitShort, the method name (or getDefaultName
               // when the method or its name is null) is not in allowedNames, and appLabel has the
               // length getLabelLength returns.
               if(StringsKt.indexOf((CharSequence)AppConfig.appSummary, AppConfig.appTitle, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                  HashSet<String> allowedNames = AppConfig.allowedNames;
                  Method method = AppConfig.invokeMethodAlt;
                  String name;
                  if(method == null || (name = method.getName()) == null) {
                     name = AppConfig.getDefaultName();
                  }

                  if(!allowedNames.contains(name) && AppConfig.appLabel.length() == AppConfig.getLabelLength()) {
                     namesValid = true;
                  }
               }

               if(!namesValid) {
                  AppConfig.flagC = false;
                  ByteUtils.wipe(AppConfig.blockA);
                  CollectionUtils.wipe(AppConfig.blockJ);
               }
            }

            FragmentViewModelFactory factory = new FragmentViewModelFactory(LogosPriorityFragment2.this);
            boolean blockValid;
            // blockValid is true when blockA is null or its check passes; on a failed check it
            // takes flagA right after flagA is set to false.
            if(AppConfig.blockA != null) {
               if(AppConfig.blockA[56] == 48
                     && ((Number)CommonUtilsF29Function2.instance.invoke(Integer.valueOf(56))).intValue() == (AppConfig.blockA[62] & 0xff) + 50) {
                  blockValid = true;
               } else {
                  AppConfig.flagA = false;
                  int unitShort = AppConfig.unitShort;
                  AppConfig.unitShort = unitShort / (unitShort - 8);
                  AppConfig.unitShort = AppConfig.blockA[2688];
                  blockValid = AppConfig.flagA;
               }
            } else {
               blockValid = true;
            }

            ViewModel viewModel;
            // This path builds the key ViewModelProvider uses by default for the class and asks a
            // provider over this fragment's store with FragmentViewModelFactory.
            if(blockValid) {
               ViewModelStore viewModelStore = fragment.getViewModelStore();
               String canonicalName = PriorityViewModel.class.getCanonicalName();
               // getCanonicalName returns null for local and anonymous classes, which cannot serve
               // as a key.
               if(canonicalName == null) {
                  throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
               }

               String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
               // ViewModelProvider looks the key up in the store, creates the model through the
               // factory when the slot is missing or holds another type, and stores it under the key.
               viewModel = new ViewModelProvider(viewModelStore, factory).get(key, PriorityViewModel.class);
            } else {
               // This path uses the fragment itself as the factory, so the fragment must implement
               // ViewModelProvider.Factory for the cast to succeed.
               viewModel = new ViewModelProvider(fragment, (ViewModelProvider.Factory)fragment).get(PriorityViewModel.class);
            }

            return (PriorityViewModel)viewModel;
         }
      });
   }

   /**
    * Static accessors for the nested function classes: this one reads the args holder, and the
    * next one forwards to updatePreferences.
    */
   public static final Args access$getArgs$p(LogosPriorityFragment2 $this) {
      return (Args)$this.args$delegate.getValue();
   }

   public static final void access$updatePreferences(LogosPriorityFragment2 $this, Playlist playlist) {
      $this.updatePreferences(playlist);
   }

   /**
    * Parcelable arguments holding only the playlist id; writeToParcel and ArgsCreator must write
    * and read the same single long.
    */
   public static final class Args implements Parcelable {
      public static final Parcelable.Creator CREATOR = new LogosPriorityFragment2.Args.ArgsCreator();
      public final long playlistId;

      @Override
      public int describeContents() {
         return 0;
      }

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         parcel.writeLong(this.playlistId);
      }

      public Args(long playlistId) {
         this.playlistId = playlistId;
      }

      @Override
      public String toString() {
         return "Args(playlistId=" + this.playlistId + ")";
      }

      @Override
      public int hashCode() {
         // Hashes only playlistId, consistent with equals comparing only that field.
         return Long.hashCode(this.playlistId);
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof LogosPriorityFragment2.Args) {
               LogosPriorityFragment2.Args args = (LogosPriorityFragment2.Args)other;
               if(this.playlistId == args.playlistId) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      /**
       * Rebuilds Args from the one long that writeToParcel wrote.
       */
      public static final class ArgsCreator implements Parcelable.Creator {
         @Override
         public final Object createFromParcel(Parcel in) {
            return new LogosPriorityFragment2.Args(in.readLong());
         }

         @Override
         public final Object[] newArray(int size) {
            return new LogosPriorityFragment2.Args[size];
         }
      }
   }
}
