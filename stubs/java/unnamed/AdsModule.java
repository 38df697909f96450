package unnamed;

/**
 * Stand-in for the ads SDK's injection module object (Google Mobile Ads internals, not available
 * here). Its providers take it as an argument; none of them reads anything from it.
 */
public class AdsModule {
}
