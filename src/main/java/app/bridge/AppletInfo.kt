/*
 * Marker type bounding the info that AppletLauncher implementations accept.
 */
package app.bridge

interface AppletInfo
