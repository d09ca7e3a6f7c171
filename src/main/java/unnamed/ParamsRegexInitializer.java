/*
 * Builds a case-insensitive Regex for name=value pairs. Group 2 is the name (letters, digits,
 * hyphens); group 4 holds quoted content and group 5 an unquoted value, so a="x y" gives "a" and
 * "x y".
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.jvm.internal.Lambda;

public final class ParamsRegexInitializer extends Lambda implements Function0 {
    public static final ParamsRegexInitializer INSTANCE = new ParamsRegexInitializer();

    @Override
    public Object invoke() {
        return new Regex("(([a-z\\d-]+)\\s*=\\s*(\"([^\"]*)\"|([^\\s]*)))", RegexOption.IGNORE_CASE);
    }

    public ParamsRegexInitializer() {
        super(0);
    }
}
