// Stand-in for Glide's RequestOptions: options built apart from a request and applied to it.
package options;

import cache.CacheStrategy;

public class LoadOptions extends BaseOptions<LoadOptions> {
    public static LoadOptions skipMemoryCacheOptions;

    public static LoadOptions diskCacheStrategyOf(CacheStrategy strategy) {
        return new LoadOptions().diskCacheStrategy(strategy);
    }
}
