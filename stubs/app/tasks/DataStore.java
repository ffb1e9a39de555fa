// Stand-in for the Tag Manager runtime's data store type (only passed along here).
package app.tasks;

public interface DataStore {
}
