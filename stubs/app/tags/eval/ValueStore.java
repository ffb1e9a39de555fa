// Stand-in for the Tag Manager store of macro values (Play services internal.gtm): the type only.
package app.tags.eval;

public interface ValueStore {
}
