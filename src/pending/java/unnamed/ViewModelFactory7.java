package unnamed;

import androidx.lifecycle.ViewModel;

public final class ViewModelFactory7 implements ModelProvider.Factory {
   @Override
   public <U extends ViewModel> U create(Class<U> modelClass) {
      if (modelClass != null) {
         return (U) new AssignTvgChannelsViewModel();
      } else {
         throw null;
      }
   }
}
