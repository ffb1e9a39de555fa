/*
 * Four deployment targets; ProcessRequest carries one and returns it from getEnvironment.
 */
package app.enums;

public enum Environment {
    DEV_DEFT,
    DEV,
    QA,
    PROD
}
