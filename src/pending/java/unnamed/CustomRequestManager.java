/*
 * A Glide request manager that stores its default options as GlideRequestOptions and hands out
 * TypedRequestBuilder instances.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

public class CustomRequestManager extends BaseRequestManager {
  public CustomRequestManager(@NonNull Glide glide, @NonNull Listener3 lifecycle,
      @NonNull Lifecycle treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Sets the default options, wrapping options that are not already {@link GlideRequestOptions}
   * in a new {@link GlideRequestOptions}.
   */
  public void setDefaultRequestOptions(@NonNull BaseOptions requestOptions) {
    // Options that are already GlideRequestOptions go through unchanged. Any other options are
    // applied onto a fresh GlideRequestOptions, so both branches pass that subclass to the base
    // class.
    if (requestOptions instanceof GlideRequestOptions) {
      super.setDefaultRequestOptions(requestOptions);
    } else {
      super.setDefaultRequestOptions(
          new GlideRequestOptions().apply(requestOptions));
    }
  }

  @NonNull
  @Override
  public RequestBuilder as(
      @NonNull Class resourceClass) {
    // Every typed request goes through this builder, which receives this manager, glide and the
    // stored context.
    return new TypedRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestBuilder asDrawable() {
    // The cast requires the base method to return a TypedRequestBuilder; otherwise it throws
    // ClassCastException.
    return (TypedRequestBuilder) super.asDrawable();
  }

  @Override
  @NonNull
  @CheckResult
  public RequestBuilder asBitmap() {
    return (TypedRequestBuilder) super.asBitmap();
  }
}
