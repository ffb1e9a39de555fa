/*
 * Two loading modes that a ProcessRequest carries in its mode field.
 */
package app.enums;

public enum DataLoadMode {
    REFRESH_DATA,
    MORE_DATA,
}
