package unnamed;

/**
 * Stand-in for the ads SDK's shared per-process state object (Google Mobile Ads internals, not
 * available here), handed out by the zzp stand-in. Public because zzp names it.
 */
public class AdsContext {
}
