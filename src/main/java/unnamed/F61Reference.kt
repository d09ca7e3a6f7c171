package unnamed

import ar.zalvilin.core.util.f61
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Kotlin callable reference to CommonUtilsKt.f61 taking one Int; name, owner and signature back
 * reflection.
 */
internal object F61Reference : FunctionReference(1), (Int) -> Any? {
    override fun invoke(p1: Int): Int = f61(p1)
    override val name: String get() = "f61"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(
        Class.forName("ar.zalvilin.core.util.CommonUtilsKt"), "core_release"
    )
    /**
     * JVM descriptor for f61: one Int parameter and an Int result.
     */
    override fun getSignature(): String = "f61(I)I"
}
