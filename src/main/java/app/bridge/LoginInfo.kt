/*
 * Empty marker interface bounding the type parameter of LoginLauncher.
 */
package app.bridge

interface LoginInfo {
}
