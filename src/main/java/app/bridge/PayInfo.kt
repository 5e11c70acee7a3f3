/*
 * Marker type bounding the payment data that PayLauncher accepts.
 */
package app.bridge

interface PayInfo
