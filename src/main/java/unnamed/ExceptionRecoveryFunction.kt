/*
 * Rebuilds a throwable through a reflective constructor with the original attached as cause,
 * choosing the constructor's argument shape by mode.
 */
package unnamed

import java.lang.reflect.Constructor

class ExceptionRecoveryFunction(private val mode: Int, private val ctor: Constructor<out Throwable>) :
    Function1<Throwable, Throwable?> {

    override fun invoke(e: Throwable): Throwable? {
        // Any failure, including a constructor of the wrong shape, makes the result null.
        return runCatching {
            when (mode) {
                0 -> ctor.newInstance(e.message, e) as Throwable
                1 -> ctor.newInstance(e) as Throwable
                2 -> (ctor.newInstance(e.message) as Throwable).apply { initCause(e) }
                else -> (ctor.newInstance() as Throwable).apply { initCause(e) }
            }
        }.getOrNull()
    }
}
