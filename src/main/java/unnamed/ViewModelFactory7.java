/*
 * Returns a new AssignTvgChannelsViewModel for any non-null class it is asked for, and throws
 * NullPointerException for a null class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory7 implements ViewModelProvider.Factory {
   @Override
   public <U extends ViewModel> U create(Class<U> modelClass) {
      if (modelClass != null) {
         return (U) new AssignTvgChannelsViewModel();
      } else {
         throw null;
      }
   }
}
