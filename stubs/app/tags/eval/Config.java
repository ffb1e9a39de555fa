// Stand-in for the Tag Manager container configuration type (Play services internal.gtm): passed along only.
package app.tags.eval;

public final class Config {
}
