package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

public final class CommonUtilsF111RefA extends y40 implements n40 {
   public static final CommonUtilsF111RefA INSTANCE = new CommonUtilsF111RefA();

   @Override
   public Object ֏(Object value) {
      // Any Number is accepted; intValue() narrows a Long or Double, so out-of-range values wrap
      // or truncate.
      return CommonUtilsKt.f111(((Number)value).intValue());
   }

   public CommonUtilsF111RefA() {
      super(1);
   }

   @Override
   public final String ؠ() {
      return "f111";
   }

   @Override
   public final f60 ނ() {
      // Points at CommonUtilsKt as the owner of f111, under the name "core_release".
      return q50.֏(CommonUtilsKt.class, "core_release");
   }

   @Override
   public final String ރ() {
      return "f111(I)I";
   }
}
