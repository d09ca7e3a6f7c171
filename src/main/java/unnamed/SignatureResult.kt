package unnamed

/** Outcome of one comparison of the native signature data. */
enum class SignatureResult {
    SUCCESS,
    FAILURE
}
