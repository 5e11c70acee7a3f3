/*
 * Three install states; declaration order fixes each ordinal value.
 */
package app.arcore.install;

/**
 * Install status.
 */
public enum InstallStatus {

    ACCEPTED,

    CANCELLED,

    COMPLETED;
}
