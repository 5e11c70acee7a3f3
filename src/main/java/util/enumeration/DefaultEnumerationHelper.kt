/*
 * A concrete subclass of BaseEnumerationHelper that adds no members, so it keeps only the
 * inherited behavior.
 */
package util.enumeration

class DefaultEnumerationHelper : BaseEnumerationHelper()
