// Stand-in for the host platform.
package kd.bos.dataentity.entity

import java.math.BigDecimal

/**
 * getPkValue reads key id; the platform reads the primary-key property.
 */
class DynamicObject : HashMap<String, Any?>() {
    fun getString(property: String) = get(property) as String?
    fun getBigDecimal(property: String) = get(property) as BigDecimal?
    fun getDynamicObject(property: String) = get(property) as DynamicObject?
    fun getPkValue() = get("id")
}

class DynamicObjectCollection : ArrayList<DynamicObject>()
