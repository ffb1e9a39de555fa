// Stand-in for the Tag Manager runtime's task dispatcher type (only passed along here).
package app.tasks;

public interface Dispatcher {
}
