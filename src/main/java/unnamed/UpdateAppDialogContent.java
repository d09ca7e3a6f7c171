/*
 * A Kotlin lambda that configures an alert dialog for UpdateAppActivity. It adds a positive
 * button, a cancel button and a cancel listener, each backed by an UnknownSourcesClickHandler
 * tagged 0, 1 or 2 that holds this lambda.
 */
package unnamed;

import ar.zalvilin.tv.ui.UpdateAppActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateAppDialogContent extends Lambda implements Function1 {
  public final UpdateAppActivity activity;

  @Override public Object invoke(Object receiver) {
    AlertBuilder scope = (AlertBuilder) receiver;
    if (scope == null) {
      Intrinsics.throwParameterIsNullException("$receiver");
      throw null;
    }
    UnknownSourcesClickHandler handler = new UnknownSourcesClickHandler(0,
        this);
    // The receiver must also be a DialogBuilder; any other AlertBuilder makes this cast throw
    // ClassCastException.
    DialogBuilder builder = (DialogBuilder) scope;
    builder.positiveButton(2131755343, handler);
    builder.negativeButton(android.R.string.cancel, new UnknownSourcesClickHandler(1, this));
    builder.setOnCancelListener(new UnknownSourcesClickHandler(2, this));
    return Unit.INSTANCE;
  }

  public UpdateAppDialogContent(UpdateAppActivity activity) {
    super(1);
    this.activity = activity;
  }
}
