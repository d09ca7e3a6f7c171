/*
 * Creates a Typeface from a single font family by calling Typeface's declared method
 * createFromFamiliesWithDefault through reflection. findCreateMethod looks the method up by its
 * parameter types and makes it callable. createTypeface wraps the family in a one-element array,
 * passes "sans-serif" as the default family name and rethrows reflection failures as
 * RuntimeException.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTypefaceCreator extends TypefaceCreator {

    @Override
    public Typeface createTypeface(Object fontFamily) {
        try {
            Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, fontFamily);
            // The null receiver works only because the method is static; the two int arguments are
            // passed as -1.
            return (Typeface) createFromFamiliesMethod.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method findCreateMethod(Class<?> fontFamilyClass) throws NoSuchMethodException {
        // The one-element array is built only to obtain the array class needed as the first
        // parameter type.
        final Object familyArray = Array.newInstance(fontFamilyClass, 1);
        Method createFromFamiliesMethod = Typeface.class.getDeclaredMethod(
                "createFromFamiliesWithDefault",
                familyArray.getClass(),
                String.class,
                int.class,
                int.class
        );
        // getDeclaredMethod can return a method that is not public, so access must be enabled
        // before invoke is called.
        createFromFamiliesMethod.setAccessible(true);
        return createFromFamiliesMethod;
    }

}
