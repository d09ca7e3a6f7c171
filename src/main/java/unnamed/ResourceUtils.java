/*
 * Serves the integrity checks a few basic operations under many interchangeable names. Every
 * Configuration getter goes through appConfiguration0, every one-int index method returns its
 * argument, every two-int method adds, every function-taking method invokes the function and casts
 * its result to Number, and every byte-array getter passes one of two AppConfig arrays through
 * failedBlock. The remaining methods start or finish StringBuilders for messages, or read a
 * dimension resource. No method keeps state of its own. The only shared state read is
 * AppContextHolder's context and the two AppConfig arrays, so calls may come in any order.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import kotlin.jvm.functions.Function1;

/**
 * Small helpers of the integrity checks: the current configuration (the checks read its
 * navigation), index arithmetic, applying an index function, the failure paths' divide-and-read of
 * a block, and the string building of generated toString and error messages.
 */
public final class ResourceUtils {
    /**
     * The constructor is private and nothing here creates an instance, so the class is reached
     * only through its static members.
     */
    private ResourceUtils() {
    }

    /**
     * The application's current configuration; name is the expression it stands for, kept for the
     * message when the context is missing.
     */
    private static Configuration appConfiguration0(String name) {
        // Nothing is cached here, so each call reads whatever configuration the application's
        // resources hold at that moment.
        Context context = AppContextHolder.getAppContext();
        // A missing context fails fast with NullPointerException carrying the name argument as its
        // message; for example, configuration("cfg") throws NullPointerException("cfg"). The name
        // is not read anywhere else.
        if (context == null) {
            throw new NullPointerException(name);
        }
        // The Configuration comes straight from the application's resources and must be treated as
        // read-only, so callers read fields such as navigation and do not modify it.
        return context.getResources().getConfiguration();
    }

    /**
     * The failure path of a check: the divisor value minus the offset is zero when the value still
     * holds its starting offset, and the division then throws ArithmeticException; otherwise the
     * checked block is returned for the caller to read.
     */
    static byte[] failedBlock(int offset, int value, byte[] block) {
        // Worked cases: offset 8 with value 8 gives 8 / (8 - 8) and throws ArithmeticException;
        // offset 8 with value 11 gives 11 / 3 = 3, and the block is returned. Math.abs drops the
        // sign, so offset -8 with value 8 also throws. The division must stay even though nothing
        // reads quotient, since its throw is the check itself.
        int quotient = value / (value - Math.abs(offset));
        // The array is returned as it is, not copied, so a caller that writes into it changes the
        // array the AppConfig field holds for every later read. A null block is passed back as
        // null, because it is never dereferenced here.
        return block;
    }

    /**
     * This and each Configuration method down to resultConfiguration are the same call under
     * another name. Changing appConfiguration0 changes all of them at once, and none of them adds
     * a check of its own.
     */
    public static Configuration appConfiguration(String name) {
        return appConfiguration0(name);
    }

    /**
     * Adds no check beyond appConfiguration0's null-context test.
     */
    public static Configuration checkedConfiguration(String name) {
        return appConfiguration0(name);
    }

    public static Configuration configOf(String name) {
        return appConfiguration0(name);
    }

    /**
     * ResourceHelper.configuration delegates here.
     */
    public static Configuration configuration(String name) {
        return appConfiguration0(name);
    }

    public static Configuration configurationFor(String name) {
        return appConfiguration0(name);
    }

    public static Configuration configurationOf(String name) {
        return appConfiguration0(name);
    }

    public static Configuration currentConfiguration(String name) {
        return appConfiguration0(name);
    }

    /**
     * Both ResourceHelper.getConfiguration and ResourceHelper.getResources end here, and both
     * return a Configuration, not a Resources object.
     */
    public static Configuration getConfiguration(String name) {
        return appConfiguration0(name);
    }

    public static Configuration getConfigurationByName(String name) {
        return appConfiguration0(name);
    }

    public static Configuration getConfigurationFor(String name) {
        return appConfiguration0(name);
    }

    public static Configuration getNamedResources(String name) {
        return appConfiguration0(name);
    }

    public static Configuration getResourceByName(String name) {
        return appConfiguration0(name);
    }

    public static Configuration getResourceConfig(String name) {
        return appConfiguration0(name);
    }

    public static Configuration getResourceConfiguration(String name) {
        return appConfiguration0(name);
    }

    public static Configuration getResourceValue(String name) {
        return appConfiguration0(name);
    }

    public static Configuration getResourcesByName(String name) {
        return appConfiguration0(name);
    }

    public static Configuration getResourcesConfiguration(String name) {
        return appConfiguration0(name);
    }

    public static Configuration getResourcesFor(String name) {
        return appConfiguration0(name);
    }

    /**
     * Returns a Configuration like its neighbours; the String parameter is only the message used
     * when the context is missing.
     */
    public static Configuration getString(String name) {
        return appConfiguration0(name);
    }

    /**
     * Like every method in this group, it throws only when the context is missing; a present
     * context always yields a Configuration.
     */
    public static Configuration requireConfiguration(String name) {
        return appConfiguration0(name);
    }

    public static Configuration resolveConfiguration(String name) {
        return appConfiguration0(name);
    }

    public static Configuration resolveResources(String name) {
        return appConfiguration0(name);
    }

    /**
     * ResourceHelper.resourceConfig delegates here. The result has no tie to the ResourceConfig
     * class, which computes text sizes and reads no Configuration.
     */
    public static Configuration resourceConfig(String name) {
        return appConfiguration0(name);
    }

    public static Configuration resourcesConfiguration(String name) {
        return appConfiguration0(name);
    }

    public static Configuration requireResources(Object receiver, String name) {
        return appConfiguration0(name);
    }

    /**
     * Takes an extra leading argument like requireResources and resolves the same application
     * configuration as the one-argument forms.
     */
    public static Configuration resultConfiguration(Object receiver, String name) {
        return appConfiguration0(name);
    }

    /**
     * This and each one-int method down to scramble return their argument unchanged; for example,
     * getIndex(7) is 7 and scramble(-3) is -3. Any int is accepted, negative ones included, and no
     * range check is made.
     */
    public static int decodeIndex(int index) {
        return index;
    }

    /**
     * ResourceHelper.generateKey lands here, so generateKey(n) is simply n.
     */
    public static int getIndex(int index) {
        return index;
    }

    public static int getInt(int index) {
        return index;
    }

    public static int getOffset(int index) {
        return index;
    }

    public static int index(int index) {
        return index;
    }

    public static int lookupIndex(int index) {
        return index;
    }

    public static int pickIndex(int index) {
        return index;
    }

    public static int position(int index) {
        return index;
    }

    public static int resolveId(int index) {
        return index;
    }

    public static int resolveIndex(int index) {
        return index;
    }

    public static int resourceCode(int index) {
        return index;
    }

    public static int scramble(int index) {
        return index;
    }

    /**
     * This and each two-int method down to shift return base + value in plain int arithmetic; for
     * example, combine(8, 4) is 12. Overflow wraps silently, so combine(Integer.MAX_VALUE, 1) is
     * Integer.MIN_VALUE. Swapping the arguments never changes the result.
     */
    public static int checksum(int base, int value) {
        return base + value;
    }

    /**
     * Both ResourceHelper.combine and ResourceHelper.derive end here.
     */
    public static int combine(int base, int value) {
        return base + value;
    }

    public static int combineIndex(int base, int value) {
        return base + value;
    }

    public static int compute(int base, int value) {
        return base + value;
    }

    public static int getInt2(int base, int value) {
        return base + value;
    }

    public static int getValue2(int base, int value) {
        return base + value;
    }

    public static int mix(int base, int value) {
        return base + value;
    }

    public static int mixKey(int base, int value) {
        return base + value;
    }

    public static int offset(int base, int value) {
        return base + value;
    }

    public static int offsetOf(int base, int value) {
        return base + value;
    }

    public static int pick(int base, int value) {
        return base + value;
    }

    public static int readInt(int base, int value) {
        return base + value;
    }

    public static int resourceIndex(int base, int value) {
        return base + value;
    }

    public static int shift(int base, int value) {
        return base + value;
    }

    /**
     * This and each Number method down to transform call function on the boxed index and cast the
     * result to Number. A function returning Integer 5 gives 5. A non-numeric result, such as a
     * String, throws ClassCastException here. A null result comes back as null, so a caller that
     * unboxes it gets NullPointerException. Exceptions thrown inside function propagate unchanged.
     */
    public static Number applyDecoder(int index, Function1<? super Integer, ?> function) {
        return (Number) function.invoke(index);
    }

    public static Number applyFn(int index, Function1<? super Integer, ?> function) {
        return (Number) function.invoke(index);
    }

    public static Number decode(int index, Function1<? super Integer, ?> function) {
        return (Number) function.invoke(index);
    }

    public static Number getValue(int index, Function1<? super Integer, ?> function) {
        return (Number) function.invoke(index);
    }

    public static Number invokeAt(int index, Function1<? super Integer, ?> function) {
        return (Number) function.invoke(index);
    }

    public static Number invokeWith(int index, Function1<? super Integer, ?> function) {
        return (Number) function.invoke(index);
    }

    /**
     * ResourceHelper.deriveRecursive delegates here. The function is invoked exactly once per
     * call, so any repeated application has to come from the function itself.
     */
    public static Number lookup(int index, Function1<? super Integer, ?> function) {
        return (Number) function.invoke(index);
    }

    public static Number lookupByIndex(int index, Function1<? super Integer, ?> function) {
        return (Number) function.invoke(index);
    }

    public static Number resolve(int index, Function1<? super Integer, ?> function) {
        return (Number) function.invoke(index);
    }

    public static Number resolveValue(int index, Function1<? super Integer, ?> function) {
        return (Number) function.invoke(index);
    }

    public static Number resourceValue(int index, Function1<? super Integer, ?> function) {
        return (Number) function.invoke(index);
    }

    public static Number transform(int index, Function1<? super Integer, ?> function) {
        return (Number) function.invoke(index);
    }

    /**
     * This and every byte-array method down to unpackBytes pass their arguments straight to
     * failedBlock with either AppConfig.blockA or AppConfig.blockJ. The name does not tell which
     * array is used, so check the body before swapping one method for another; for example,
     * decodeA uses blockA but decodeB uses blockJ.
     */
    public static byte[] bytesFrom(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] copyRange(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] decodeA(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] decodeB(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] decodeBlockA(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] decodeBlockB(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] decodeBlockC(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] decodeBlockD(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] decodeBlockE(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] decodeBlockF(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    /**
     * This is not the target of ResourceHelper.decodeBytes, which goes to fallbackForNativeBytes;
     * this method reads blockJ, not blockA.
     */
    public static byte[] decodeBytes(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] decodeBytesA(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] decodeBytesB(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] decodeBytesC(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] decodeBytesD(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] decodeBytesE(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] decodeBytesF(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    /**
     * Passes blockA even though its name mentions block B.
     */
    public static byte[] decodeForBlockB(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] decodeForBlockC(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] decodeForSignatureBlockB(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] decodeSegmentA(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] decodeSegmentB(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] decodeSegmentC(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] decodeSegmentD(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] decodeSegmentE(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] decodeSegmentF(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] extractBytesC(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] extractBytesD(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] extractBytesE(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] extractBytesF(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] extractBytesI(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] extractBytesM(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    /**
     * Reads blockJ, the same array as fallbackForSignatureBytes and fallbackForSignatureCopy.
     */
    public static byte[] fallbackForInstalledSignature(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] fallbackForNativeBlock(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    /**
     * ResourceHelper's decodeBytes, decodeBytesAlt, decodeBytesMirror, deriveBytes and
     * deriveBytesAlt all reach this method. They therefore share blockA and throw together
     * whenever value equals the absolute offset.
     */
    public static byte[] fallbackForNativeBytes(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] fallbackForNativeTable(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    /**
     * Uses blockA, while fallbackForSecondaryDigest, whose name differs by one word, uses blockJ.
     */
    public static byte[] fallbackForPrimaryDigest(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] fallbackForSecondaryDigest(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    /**
     * ResourceHelper's deriveBytesShort, decodeSignatureBytes and decodeSignatureBytesMirror land
     * here and read blockJ.
     */
    public static byte[] fallbackForSignatureBytes(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] fallbackForSignatureCopy(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    /**
     * Worked case: keyBytes(12, 12) divides 12 by 0 and throws ArithmeticException; keyBytes(12,
     * 13) computes 13 / 1 and returns blockJ.
     */
    public static byte[] keyBytes(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] keyTable(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] loadBytes(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] loadBytesA(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] loadBytesB(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] loadBytesC(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] loadBytesD(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] loadBytesE(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] loadBytesF(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] loadBytesG(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    /**
     * No slicing happens despite the offset parameter. The whole of blockA comes back, and the
     * offset only sets which value triggers the throw; loadRawBytes(-4, 4) throws as well, because
     * the sign is dropped.
     */
    public static byte[] loadRawBytes(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] loadResourceBytes(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] loadResourceBytesA(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] loadResourceBytesB(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] loadResourceBytesC(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] loadResourceBytesD(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] loadResourceBytesE(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] loadResourceBytesF(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] nativeBytes(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] rawBlockA(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] rawBlockB(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] rawBlockC(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] rawBlockD(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] rawBlockE(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] rawBlockF(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] rawBlockG(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] rawBlockH(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] readBlock(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] readBlockA(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    /**
     * Reads blockJ, while readBlock and readBlockA read blockA.
     */
    public static byte[] readBlockAlt(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] readBlockB(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] readBlockC(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] readBlockD(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] readBlockE(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] readBlockF(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] readBytes(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] readChunk(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] readSegmentA(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] readSegmentB(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] readSegmentC(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] readSegmentD(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] readSegmentE(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] readSegmentF(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    /**
     * A zero value with a nonzero offset, such as selectBytes(8, 0), divides 0 by -8 and returns
     * blockJ. Only the exact match, value equal to the absolute offset, fails.
     */
    public static byte[] selectBytes(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] signatureBytes(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] sliceBytes(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] sliceBytesB(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] tableBytes(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] transformBytes(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] transformBytes2(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] transformBytesB(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    public static byte[] transformBytesC(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] transformBytesD(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] transformBytesE(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockJ);
    }

    public static byte[] transformBytesF(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    /**
     * Reads blockA like loadRawBytes and readBlock, and follows the same throw rule.
     */
    public static byte[] unpackBytes(int offset, int value) {
        return failedBlock(offset, value, AppConfig.blockA);
    }

    /**
     * This and each one-String StringBuilder method down to append(String) create a fresh
     * StringBuilder holding start; for example, begin("id=") holds "id=". A null start throws
     * NullPointerException from the StringBuilder constructor. Each call returns a new builder, so
     * nothing is shared between messages.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newMessage(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newMessageBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder resolveString(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder stringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder begin(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    /**
     * This overload only creates a builder; the three-argument append is the one that adds value
     * and end.
     */
    public static StringBuilder append(String start) {
        return new StringBuilder(start);
    }

    /**
     * This and each three-argument finisher in this group append value, then end, to the given
     * builder and return its text. The builder keeps the added text: begin("id=") followed by
     * append(b, 7, ")") gives "id=7)" and leaves b holding "id=7)", so finishing b a second time
     * appends again. A null value is written as "null".
     */
    public static String append(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String concat(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * Plain string concatenation with no builder: concat("n=", null) yields "n=null", and a null
     * start yields "null" followed by the value.
     */
    public static String concat(String start, Object value) {
        return start + value;
    }

    /**
     * Same as concat(String, Object); for example, makeKey("k", 3) is "k3".
     */
    public static String makeKey(String start, Object value) {
        return start + value;
    }

    public static String build(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String buildString(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String wrap(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * The (value, builder) forms here and in formatKey, formatMessage and describe append no end
     * text; for example, appendAndBuild(3, new StringBuilder("x")) gives "x3".
     */
    public static String appendAndBuild(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }

    public static String formatKey(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }

    public static String formatMessage(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }

    public static String describe(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }

    /**
     * Reads a dimension resource and converts it to whole pixels for the current display density,
     * so the result is in pixels, not the declared unit. An id with no dimension resource throws
     * Resources.NotFoundException, and a null context throws NullPointerException.
     */
    public static int getIntValue(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }
}
