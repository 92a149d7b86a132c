// Stand-in for the host's shared utilities.
package kd.tmc.fbp.common.util

object EmptyUtil {
    /** Null or an empty string; a zero is not empty. */
    @JvmStatic
    fun isEmpty(value: Any?) = value == null || value == ""

    @JvmStatic
    fun isAnyoneEmpty(vararg values: Any?) = values.any { isEmpty(it) }
}
