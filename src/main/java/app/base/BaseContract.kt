/*
 * Empty marker interface at the root of these base contract types.
 */
package app.base

interface BaseContract
