/*
 * Turns three actions into events on one SingleEventLiveData stream. selectGroup wraps the chosen
 * ChannelGroupData in a new ChannelGroupSelectedEvent, while reset and dismiss post shared
 * singleton instances. Observers read the stream through getEvents. Only the selected-group event
 * defines value equality; the two singletons compare by identity.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * ViewModel that publishes channel group events to its observers.
 */
public final class ChannelGroupViewModel2 extends ViewModel {
  /**
   * The single stream that selectGroup, reset and dismiss write to. It is public, so callers can
   * reach it with or without getEvents.
   */
  public final SingleEventLiveData<ChannelGroupEvent> events = new
      SingleEventLiveData<>();

  @NonNull public final SingleEventLiveData<ChannelGroupEvent> getEvents() {
    return this.events;
  }

  public final void selectGroup(@NonNull ChannelGroupData channelGroupData) {
    // Rejects null before any event is posted. If the helper call returned instead of throwing,
    // throw null would still raise a NullPointerException, so setValue is never reached with null.
    if (channelGroupData == null) {
      Intrinsics.throwParameterIsNullException("channelGroupData");
      throw null;
    }
    // A fresh event is built on each call, so selecting the same group twice posts two distinct
    // objects that are equal under equals.
    this.events.setValue(new
        ChannelGroupEvent.ChannelGroupSelectedEvent(channelGroupData));
  }

  public final void reset() {
    // reset and dismiss post the same shared instance every time, so two consecutive resets
    // deliver the identical object.
    this.events.setValue(ChannelGroupEvent.ResetEvent.INSTANCE);
  }

  public final void dismiss() {
    this.events.setValue(ChannelGroupEvent.DismissEvent.INSTANCE);
  }

  /**
   * Base of the three event kinds. The subclasses call the marker-taking constructor, which does
   * nothing more than the no-argument one.
   */
  public static abstract class ChannelGroupEvent {
    public ChannelGroupEvent() {
    }

    public ChannelGroupEvent(DefaultConstructorMarker marker) {
    }

    public static final class ChannelGroupSelectedEvent extends
        unnamed.ChannelGroupViewModel2.ChannelGroupEvent {
      @NonNull public final ChannelGroupData selectedGroup;

      @Override
      public boolean equals(@Nullable Object other) {
        // Returns true for the same instance, or for another selected-group event whose
        // selectedGroup compares equal through Intrinsics.areEqual. Any other type, and null,
        // gives false.
        if (this != other) {
          if (other instanceof
              unnamed.ChannelGroupViewModel2.ChannelGroupEvent.ChannelGroupSelectedEvent) {
            unnamed.ChannelGroupViewModel2.ChannelGroupEvent.ChannelGroupSelectedEvent event = (unnamed.ChannelGroupViewModel2.ChannelGroupEvent.ChannelGroupSelectedEvent)other;
            if (Intrinsics.areEqual(this.selectedGroup, event.selectedGroup)) {
              return true;
            }
          }

          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        // The hash is just the group's hash, or 0 for a null group, so it stays consistent with
        // equals, which compares only selectedGroup.
        ChannelGroupData group = this.selectedGroup;
        int hash;
        if (group != null) {
          hash = group.hashCode();
        } else {
          hash = 0;
        }

        return hash;
      }

      @NonNull @Override public String toString() {
        return "ChannelGroupSelectedEvent(selectedGroup=" + this.selectedGroup + ")";
      }

      public ChannelGroupSelectedEvent(@NonNull ChannelGroupData selectedGroup) {
        super((DefaultConstructorMarker)null);
        if (selectedGroup == null) {
          Intrinsics.throwParameterIsNullException("selectedGroup");
          throw null;
        }
        this.selectedGroup = selectedGroup;
      }
    }

    public static final class ResetEvent extends unnamed.ChannelGroupViewModel2.ChannelGroupEvent {
      /**
       * Singleton posted by reset(). It has no equals override, so it is compared by identity.
       */
      public static final unnamed.ChannelGroupViewModel2.ChannelGroupEvent.ResetEvent INSTANCE =
          new unnamed.ChannelGroupViewModel2.ChannelGroupEvent.ResetEvent();

      public ResetEvent() {
        super((DefaultConstructorMarker)null);
      }
    }

    public static final class DismissEvent extends unnamed.ChannelGroupViewModel2.ChannelGroupEvent {
      /**
       * Singleton posted by dismiss(). Like ResetEvent, it is compared by identity.
       */
      public static final unnamed.ChannelGroupViewModel2.ChannelGroupEvent.DismissEvent INSTANCE =
          new unnamed.ChannelGroupViewModel2.ChannelGroupEvent.DismissEvent();

      public DismissEvent() {
        super((DefaultConstructorMarker)null);
      }
    }
  }
}
