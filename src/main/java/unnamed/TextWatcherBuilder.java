/*
 * Lets a Kotlin lambda act as an Android TextWatcher: addTextWatcher stores one callback, and
 * afterTextChanged alone passes the edited text to it, while the other two hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A TextWatcher whose afterTextChanged hands the text to the callback given to addTextWatcher. */
public final class TextWatcherBuilder implements TextWatcher {
   private Function1<? super Editable, Unit> afterTextChanged;

   /**
    * Each call replaces the stored callback; only the latest one is invoked.
    */
   public final void addTextWatcher(Function1<? super Editable, Unit> callback) {
      this.afterTextChanged = callback;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public void afterTextChanged(Editable s) {
      Function1<? super Editable, Unit> callback = this.afterTextChanged;
      // Until addTextWatcher is called, edits are ignored.
      if (callback != null) {
         callback.invoke(s);
      }
   }
}
