package unnamed;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Request options that load a channel logo at a fixed square size.
 */
public final class LogoSizeOptions extends BaseRequestOptions<LogoSizeOptions> {
    public LogoSizeOptions withSize(int size) {
        return override(size);
    }
}
