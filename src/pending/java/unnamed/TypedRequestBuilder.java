/*
 * Narrows the return type of BaseRequestBuilder's option setters so chained calls keep the typed
 * builder. Nearly every override calls the superclass method and casts the result back to
 * TypedRequestBuilder, so each one depends on the superclass returning this or another
 * TypedRequestBuilder. model and addListener instead return this directly, model sets its fields
 * without calling the superclass, and transform delegates to the two-argument overload.
 * applyOptions, applyOptionsTyped and apply all route to the superclass applyOptions and differ
 * only in declared return type.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;

public class TypedRequestBuilder<TranscodeType> extends BaseRequestBuilder implements Cloneable {
    public TypedRequestBuilder(RequestContext requestContext, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(requestContext, requestManager, cls, context);
    }

    @Override
    public LoadOptions setAllowHardware(boolean z) {
        // If the superclass returned any other builder type, this cast would throw
        // ClassCastException.
        return (TypedRequestBuilder) super.setAllowHardware(z);
    }

    @Override
    public LoadOptions applyFitCenter() {
        return (TypedRequestBuilder) super.applyFitCenter();
    }

    @Override
    public LoadOptions applyCenterCrop() {
        return (TypedRequestBuilder) super.applyCenterCrop();
    }

    @Override
    public LoadOptions applyCenterInside() {
        return (TypedRequestBuilder) super.applyCenterInside();
    }

    @Override
    public LoadOptions sizeMultiplier(float f) {
        return (TypedRequestBuilder) super.sizeMultiplier(f);
    }

    @Override
    public LoadOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (TypedRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> clone() {
        // The cast requires the superclass clone to keep the runtime class, which is what lets the
        // copy keep its type parameter.
        return (TypedRequestBuilder) super.clone();
    }

    @Override
    public LoadOptions priority(Priority priority) {
        return (TypedRequestBuilder) super.priority(priority);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (TypedRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public LoadOptions skipMemoryCache(boolean z) {
        return (TypedRequestBuilder) super.skipMemoryCache(z);
    }

    @Override
    public LoadOptions override(int i, int i2) {
        return (TypedRequestBuilder) super.override(i, i2);
    }

    @Override
    public LoadOptions signature(DigestUpdatable makeDigestUpdatable) {
        return (TypedRequestBuilder) super.signature(makeDigestUpdatable);
    }

    @Override
    public LoadOptions set(Option option, Object obj) {
        return (TypedRequestBuilder) super.set(option, obj);
    }

    @Override
    public LoadOptions asType(Class cls) {
        return (TypedRequestBuilder) super.asType(cls);
    }

    @Override
    public LoadOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (TypedRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public BaseRequestBuilder model(Object obj) {
        // The superclass is not called here. isModelSet is raised even when obj is null, so an
        // explicit null model still counts as set.
        this.model = obj;
        this.isModelSet = true;
        return this;
    }

    public TypedRequestBuilder<TranscodeType> applyOptionsTyped(LoadOptions<?> loadOptions) {
        // Same as applyOptions, but declared with the typed return so callers need no cast.
        return (TypedRequestBuilder) super.applyOptions(loadOptions);
    }

    @Override
    public BaseRequestBuilder applyOptions(LoadOptions loadOptions) {
        return (TypedRequestBuilder) super.applyOptions(loadOptions);
    }

    @Override
    public LoadOptions apply(LoadOptions loadOptions) {
        // apply calls the superclass applyOptions, not the superclass apply, so any separate apply
        // logic in BaseRequestBuilder is bypassed.
        return (TypedRequestBuilder) super.applyOptions(loadOptions);
    }

    @Override
    public BaseRequestBuilder addListener(RequestListener listener) {
        // The superclass return value is discarded, and this instance is returned for chaining.
        super.addListener(listener);
        return this;
    }

    @Override
    public LoadOptions transform(ResourceTransformation transformation) {
        // The call goes to this class's two-argument transform with the flag set to true, and the
        // cast requires that overload to return a TypedRequestBuilder.
        return (TypedRequestBuilder) transform(transformation, true);
    }
}
