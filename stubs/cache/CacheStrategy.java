// Stand-in for Glide's DiskCacheStrategy: the stand-in keeps no disk cache.
package cache;

public enum CacheStrategy {
    NONE
}
