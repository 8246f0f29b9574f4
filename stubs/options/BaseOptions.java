// Stand-in for Glide's BaseRequestOptions: the load options, each one that is set marked in flags.
package options;

import bitmap.CropTransformation;
import bitmap.DownsampleMode;

import cache.CacheStrategy;

@SuppressWarnings("unchecked")
public abstract class BaseOptions<T extends BaseOptions<T>> implements Cloneable {
    public static final int DISK_CACHE_STRATEGY = 4;
    public static final int ERROR_ID = 32;
    public static final int PLACEHOLDER_ID = 128;
    public static final int SKIP_MEMORY_CACHE = 256;
    public static final int TRANSFORMATION = 2048;

    protected int flags;
    protected int placeholderId;
    protected int errorId;
    protected DownsampleMode downsampleMode;
    protected CropTransformation transformation;
    private boolean autoClone;

    public boolean isSet(int flag) {
        return (this.flags & flag) != 0;
    }

    // There are no caches, so the cache options are only marked as set.
    public T diskCacheStrategy(CacheStrategy strategy) {
        T result = edit();
        result.flags |= DISK_CACHE_STRATEGY;
        return result;
    }

    /**
     * Ignores skip in this stub, so even false sets the flag; Glide records whether the memory
     * cache is skipped.
     */
    public T skipMemoryCache(boolean skip) {
        T result = edit();
        result.flags |= SKIP_MEMORY_CACHE;
        return result;
    }

    /**
     * Ignores both arguments in this stub, whereas Glide stores the value under that option for
     * the request.
     */
    public T set(Object option, Object value) {
        return edit();
    }

    public T transform(DownsampleMode mode, CropTransformation transformation) {
        T result = edit();
        result.downsampleMode = mode;
        result.transformation = transformation;
        result.flags |= TRANSFORMATION;
        return result;
    }

    public T placeholder(int resId) {
        T result = edit();
        result.placeholderId = resId;
        result.flags |= PLACEHOLDER_ID;
        return result;
    }

    public T error(int resId) {
        T result = edit();
        result.errorId = resId;
        result.flags |= ERROR_ID;
        return result;
    }

    public T autoClone() {
        this.autoClone = true;
        return (T) this;
    }

    public T apply(BaseOptions<?> other) {
        T result = edit();
        result.flags |= other.flags;
        if (other.isSet(PLACEHOLDER_ID)) {
            result.placeholderId = other.placeholderId;
        }
        if (other.isSet(ERROR_ID)) {
            result.errorId = other.errorId;
        }
        if (other.isSet(TRANSFORMATION)) {
            result.downsampleMode = other.downsampleMode;
            result.transformation = other.transformation;
        }
        return result;
    }

    // After autoClone() every change goes to a copy, so a shared instance stays as it was.
    protected T edit() {
        if (!this.autoClone) {
            return (T) this;
        }
        try {
            BaseOptions<?> copy = (BaseOptions<?>) super.clone();
            copy.autoClone = false;
            return (T) copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
