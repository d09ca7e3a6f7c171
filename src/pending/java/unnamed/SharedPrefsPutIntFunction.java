package unnamed;

import android.content.SharedPreferences.Editor;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to Editor.putInt. The editor comes first, then the key and the value.
 */
public final class SharedPrefsPutIntFunction extends FunctionReference implements Function3 {
public static final SharedPrefsPutIntFunction INSTANCE = new SharedPrefsPutIntFunction();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
      Editor p1 = (Editor) obj;
      String p2 = (String) obj2;
      // The value may be any Number and is narrowed to int.
      int p3 = ((Number) obj3).intValue();
      // Only the editor is null-checked. The key is passed on as given.
      if (p1 != null) {
        return p1.putInt(p2, p3);
      }
      Intrinsics.throwParameterIsNullException("p1");
      throw null;
    }

public SharedPrefsPutIntFunction() {
  super(3);
}

public final String getName() {
  return "putInt";
}

public final KDeclarationContainer getOwner() {
  return Reflection.getOrCreateKotlinClass(Editor.class);
}

public final String getSignature() {
  return "putInt(Ljava/lang/String;I)Landroid/content/SharedPreferences$Editor;";
}
}
