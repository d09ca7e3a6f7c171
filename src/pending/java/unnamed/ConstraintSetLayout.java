/*
 * Defines a ViewGroup whose children get ConstraintSetLayoutParams, which add alpha, elevation,
 * rotation, scale, pivot and translation values read from XML on top of ConstraintLayout's params.
 * It also holds a ConstraintSet that is created lazily and that getConstraintSet applies to this
 * layout on every call. onLayout is empty, so this class places no children itself.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintSetLayout extends ViewGroup {

    public ConstraintSet constraintSet;

    protected ConstraintSetLayout() {
        super(null);
    }

    /**
     * Creates the ConstraintSet on first use and calls applyTo(this) on every call, the first
     * included, before returning it; a value assigned to the public field beforehand is used as
     * is.
     */
    public ConstraintSet getConstraintSet() {
        if (constraintSet == null) {
            constraintSet = new ConstraintSet();
        }
        constraintSet.applyTo(this);
        return constraintSet;
    }

    @Override
    public ConstraintSetLayoutParams generateDefaultLayoutParams() {
        // Both dimensions are WRAP_CONTENT and every transform field starts at its default.
        return new ConstraintSetLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ConstraintSetLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ConstraintSetLayout.ConstraintSetLayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Returns a plain ConstraintLayout.LayoutParams, not a ConstraintSetLayoutParams, so
        // params converted this way carry no transform fields.
        return new ConstraintLayout.LayoutParams(p);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    public static class ConstraintSetLayoutParams extends ConstraintLayout.LayoutParams {
        /**
         * Marks whether elevation came from XML, since 0 is both the default and a value an
         * attribute can set.
         */
        public boolean elevationSet = false;
        public float elevation = 0f;
        public float rotation = 0f;
        public float rotationX = 0f;
        public float rotationY = 0f;
        /**
         * Scale and alpha default to 1; rotation, pivot and translation default to 0.
         */
        public float scaleX = 1f;
        public float scaleY = 1f;
        public float transformPivotX = 0f;
        public float transformPivotY = 0f;
        public float translationX = 0f;
        public float translationY = 0f;
        public float translationZ = 0f;
        public float alpha = 1f;

        public ConstraintSetLayoutParams(int width, int height) {
            super(width, height);
        }

        public ConstraintSetLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConstraintSet);
            // getIndexCount counts only the attributes present, so any that are absent keep the
            // defaults above.
            final int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.ConstraintSet_android_alpha) {
                    alpha = a.getFloat(attr, alpha);
                } else if (attr == R.styleable.ConstraintSet_android_elevation) {
                    // Elevation is the only value that records it was set; the others can't be
                    // told apart from their defaults.
                    elevation = a.getFloat(attr, elevation);
                    elevationSet = true;
                } else if (attr == R.styleable.ConstraintSet_android_rotationX) {
                    rotationX = a.getFloat(attr, rotationX);
                } else if (attr == R.styleable.ConstraintSet_android_rotationY) {
                    rotationY = a.getFloat(attr, rotationY);
                } else if (attr == R.styleable.ConstraintSet_android_rotation) {
                    rotation = a.getFloat(attr, rotation);
                } else if (attr == R.styleable.ConstraintSet_android_scaleX) {
                    scaleX = a.getFloat(attr, scaleX);
                } else if (attr == R.styleable.ConstraintSet_android_scaleY) {
                    scaleY = a.getFloat(attr, scaleY);
                } else if (attr == R.styleable.ConstraintSet_android_transformPivotX) {
                    transformPivotX = a.getFloat(attr, transformPivotX);
                } else if (attr == R.styleable.ConstraintSet_android_transformPivotY) {
                    transformPivotY = a.getFloat(attr, transformPivotY);
                } else if (attr == R.styleable.ConstraintSet_android_translationX) {
                    translationX = a.getFloat(attr, translationX);
                } else if (attr == R.styleable.ConstraintSet_android_translationY) {
                    translationY = a.getFloat(attr, translationY);
                } else if (attr == R.styleable.ConstraintSet_android_translationZ) {
                    translationZ = a.getFloat(attr, translationZ);
                }
            }
            // Releases the TypedArray, which must not be read after this call.
            a.recycle();
        }

    }

}
