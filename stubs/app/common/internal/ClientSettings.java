// Stand-in for Play services' ClientSettings: the settings a service client is built with (none are read here).
package app.common.internal;

public final class ClientSettings {
}
