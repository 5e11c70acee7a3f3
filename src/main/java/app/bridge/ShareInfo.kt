/*
 * Marker type bounding the share data that ShareLauncher accepts.
 */
package app.bridge

interface ShareInfo
